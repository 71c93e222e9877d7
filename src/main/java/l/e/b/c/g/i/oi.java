/*
 * Routes incoming transactions by integer code. Each handled code first passes the data parcel to
 * j3.a to get a request object, then reads a strong binder and turns it into an mi: either the
 * object in this process that queryLocalInterface returns, or a new ki built around the binder.
 * Some codes pass both straight to a method of ei. The rest check fields inline and build a
 * request that goes to the service's i field or its a_4 member, paired with an ai around the
 * callbacks. Codes 122, 130 and 133 also consult and update the service's j field, keyed by a
 * string from the request.
 */
package l.e.b.c.g.i;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Every handled case casts this to ei, so a subclass that is not an ei fails with
 * ClassCastException on the first handled code it receives. Only the default branch avoids that
 * cast.
 */
public abstract class oi extends k2 implements pi {
    public oi() {
        // The service descriptor goes to k2. It differs from the callbacks descriptor that every
        // case passes to queryLocalInterface when it resolves the callback binder.
        super("com.google.firebase.auth.api.internal.IFirebaseAuthService");
    }

    // Reads the request and the callback binder for each transaction code and hands them to the service.
    @Override
    public final boolean T(int code, Parcel data, Parcel reply, int flags) {
        // Declared once outside the switch and starting as null. Each case either assigns it or
        // leaves it null when the parcel carried a null binder. Only one case runs per call, so no
        // value carries over between codes. Codes 119 and 134 use a local of their own, with the
        // same resolution logic.
        mi callbacks = null;
        // The handled codes run from 101 to 135 with 110, 118 and 125 absent. For example, code
        // 118 matches no case, reaches default and returns false with nothing written to reply.
        switch (code) {
            case 101:
                {
                    // The parcel goes to j3.a before readStrongBinder runs. Parcel data is
                    // consumed in the order it was written, so swapping these two reads would
                    // misalign the request and the binder for every code.
                    xc request = j3.a(data, xc.CREATOR);
                    // readStrongBinder yields null when a null binder was written. The null test
                    // then skips resolution and callbacks stays null.
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        // queryLocalInterface returns an object only when the binder lives in this
                        // process and was registered under this exact descriptor. Otherwise it
                        // returns null, which fails the instanceof test and leads to the ki
                        // branch.
                        IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (local instanceof mi) {
                            callbacks = (mi) local;
                        } else {
                            // When no matching local object exists, each transaction builds a
                            // fresh ki around the raw binder. Nothing is cached between calls.
                            callbacks = new ki(binder);
                        }
                    }
                    ((ei) this).i4(request, callbacks);
                    // Control reaches this break only if the ei call above returned normally. An
                    // exception from that call leaves T before writeNoException at the end, so
                    // reply then carries no header.
                    break;
                }
            case 102:
                {
                    vd request = j3.a(data, vd.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (local instanceof mi) {
                            callbacks = (mi) local;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    // The cast is done once and reused. The inline path below reads the service's
                    // i field instead of calling an ei method.
                    ei service = (ei) this;
                    // A null request throws here before l.e.b.c.d.o.s.e sees any field. A null
                    // callbacks throws a few lines later. Either way nothing reaches the handler
                    // and reply gets no header.
                    if (request == null) {
                        throw new NullPointerException("null reference");
                    }
                    l.e.b.c.d.o.s.e(request.i);
                    if (callbacks == null) {
                        throw new NullPointerException("null reference");
                    }
                    // Only fields i and j of the request are copied into the rl that is sent.
                    // Field i went through l.e.b.c.d.o.s.e above, while j did not.
                    rl apiRequest = new rl(request.i, request.j);
                    mg handler = service.i;
                    // ai pairs the resolved callbacks with the static ei.k. Every inline case
                    // builds the same pairing before sending.
                    ai callback = new ai(callbacks, ei.k);
                    // This code goes directly to a_4.b instead of through handler.e. It passes a
                    // uf that keeps the handler alongside the callback.
                    handler.a_4.b(apiRequest, new uf(handler, callback));
                    break;
                }
            case 103:
                {
                    td request = j3.a(data, td.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (local instanceof mi) {
                            callbacks = (mi) local;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ((ei) this).e3(request, callbacks);
                    break;
                }
            case 104:
                {
                    ne request = j3.a(data, ne.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (local instanceof mi) {
                            callbacks = (mi) local;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    if (request == null) {
                        throw new NullPointerException("null reference");
                    }
                    // The string field j goes to l.e.b.c.d.o.s.e, while the object field i goes to
                    // the separate helper l.e.b.c.d.o.s.h.
                    l.e.b.c.d.o.s.e(request.j);
                    l.e.b.c.d.o.s.h(request.i);
                    if (callbacks == null) {
                        throw new NullPointerException("null reference");
                    }
                    mg handler = service.i;
                    String key = request.j;
                    l.e.e.q.c0_2 credential = request.i;
                    ai callback = new ai(callbacks, ei.k);
                    // The same key and credential go through the helper call and the null test a
                    // second time, this time via the locals rather than the request fields.
                    l.e.b.c.d.o.s.e(key);
                    if (credential == null) {
                        throw new NullPointerException("null reference");
                    }
                    // The credential is not passed to handler.e itself. It travels inside the hg
                    // along with the handler and callback, and handler.e receives only the key and
                    // that hg.
                    handler.e(key, new hg(handler, credential, callback));
                    break;
                }
            case 105:
                {
                    gc request = j3.a(data, gc.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (local instanceof mi) {
                            callbacks = (mi) local;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    if (request == null) {
                        throw new NullPointerException("null reference");
                    }
                    // Both strings go through l.e.b.c.d.o.s.e twice, once as request fields and
                    // again as locals below.
                    l.e.b.c.d.o.s.e(request.i);
                    l.e.b.c.d.o.s.e(request.j);
                    if (callbacks == null) {
                        throw new NullPointerException("null reference");
                    }
                    mg handler = service.i;
                    String key = request.i;
                    String value = request.j;
                    ai callback = new ai(callbacks, ei.k);
                    l.e.b.c.d.o.s.e(key);
                    l.e.b.c.d.o.s.e(value);
                    // Codes 105 and 106 follow the same steps and differ only in the request type
                    // decoded and the object handed to handler.e: ig for 105, jg for 106.
                    handler.e(key, new ig(handler, value, callback));
                    break;
                }
            case 106:
                {
                    ic request = j3.a(data, ic.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (local instanceof mi) {
                            callbacks = (mi) local;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    if (request == null) {
                        throw new NullPointerException("null reference");
                    }
                    l.e.b.c.d.o.s.e(request.i);
                    l.e.b.c.d.o.s.e(request.j);
                    if (callbacks == null) {
                        throw new NullPointerException("null reference");
                    }
                    mg handler = service.i;
                    String key = request.i;
                    String value = request.j;
                    ai callback = new ai(callbacks, ei.k);
                    l.e.b.c.d.o.s.e(key);
                    l.e.b.c.d.o.s.e(value);
                    // jg is built from the same handler, value and callback as ig in code 105, so
                    // only the jg type separates the two outcomes.
                    handler.e(key, new jg(handler, value, callback));
                    break;
                }
            case 107:
                {
                    // Codes 101, 103, 107, 108, 111, 112, 123, 124 and 129 only decode the request
                    // and resolve the callbacks, then hand both to an ei method. No null test runs
                    // in these cases before that call.
                    pc request = j3.a(data, pc.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (local instanceof mi) {
                            callbacks = (mi) local;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ((ei) this).B0(request, callbacks);
                    break;
                }
            case 108:
                {
                    xd request = j3.a(data, xd.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (local instanceof mi) {
                            callbacks = (mi) local;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ((ei) this).M0(request, callbacks);
                    break;
                }
            case 109:
                {
                    zc request = j3.a(data, zc.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (local instanceof mi) {
                            callbacks = (mi) local;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    if (request == null) {
                        throw new NullPointerException("null reference");
                    }
                    // Only field i goes through l.e.b.c.d.o.s.e. Field j is placed into tj as it
                    // arrived.
                    l.e.b.c.d.o.s.e(request.i);
                    mg handler = service.i;
                    String key = request.i;
                    String value = request.j;
                    ai callback = new ai(callbacks, ei.k);
                    l.e.b.c.d.o.s.e(key);
                    tj apiRequest = new tj(key, value);
                    // cf receives only the callback, not the handler, so any later handling stays
                    // within what the callback holds.
                    handler.a_4.i(apiRequest, new cf(callback));
                    break;
                }
            case 111:
                {
                    bd request = j3.a(data, bd.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (local instanceof mi) {
                            callbacks = (mi) local;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ((ei) this).J0(request, callbacks);
                    break;
                }
            case 112:
                {
                    dd request = j3.a(data, dd.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (local instanceof mi) {
                            callbacks = (mi) local;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ((ei) this).m4(request, callbacks);
                    break;
                }
            case 113:
                {
                    je request = j3.a(data, je.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (local instanceof mi) {
                            callbacks = (mi) local;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    if (request == null) {
                        throw new NullPointerException("null reference");
                    }
                    // Codes 113, 115 and 117 share one shape: check field i, build ai, then call
                    // handler.e with the key and an object built from handler and callback. That
                    // object is an of for 113, an ag for 115 and a cg for 117.
                    l.e.b.c.d.o.s.e(request.i);
                    if (callbacks == null) {
                        throw new NullPointerException("null reference");
                    }
                    mg handler = service.i;
                    String key = request.i;
                    ai callback = new ai(callbacks, ei.k);
                    l.e.b.c.d.o.s.e(key);
                    handler.e(key, new of(handler, callback));
                    break;
                }
            case 114:
                {
                    le request = j3.a(data, le.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (local instanceof mi) {
                            callbacks = (mi) local;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    if (request == null) {
                        throw new NullPointerException("null reference");
                    }
                    l.e.b.c.d.o.s.e(request.i);
                    l.e.b.c.d.o.s.e(request.j);
                    if (callbacks == null) {
                        throw new NullPointerException("null reference");
                    }
                    mg handler = service.i;
                    // The field roles are swapped relative to code 105. value comes from field i
                    // and key from field j, so field j is what handler.e receives first here.
                    String value = request.i;
                    String key = request.j;
                    ai callback = new ai(callbacks, ei.k);
                    l.e.b.c.d.o.s.e(value);
                    l.e.b.c.d.o.s.e(key);
                    // qf carries value, which came from field i, while handler.e is keyed by field
                    // j.
                    handler.e(key, new qf(handler, value, callback));
                    break;
                }
            case 115:
                {
                    hd request = j3.a(data, hd.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (local instanceof mi) {
                            callbacks = (mi) local;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    if (request == null) {
                        throw new NullPointerException("null reference");
                    }
                    l.e.b.c.d.o.s.e(request.i);
                    if (callbacks == null) {
                        throw new NullPointerException("null reference");
                    }
                    mg handler = service.i;
                    String key = request.i;
                    ai callback = new ai(callbacks, ei.k);
                    l.e.b.c.d.o.s.e(key);
                    handler.e(key, new ag(handler, callback));
                    break;
                }
            case 116:
                {
                    rd request = j3.a(data, rd.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (local instanceof mi) {
                            callbacks = (mi) local;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    if (request == null) {
                        throw new NullPointerException("null reference");
                    }
                    // Neither the request nor key passes through l.e.b.c.d.o.s.e in this case.
                    // Only the two null tests run before gl is built from key alone.
                    if (callbacks == null) {
                        throw new NullPointerException("null reference");
                    }
                    mg handler = service.i;
                    String key = request.i;
                    ai callback = new ai(callbacks, ei.k);
                    gl apiRequest = new gl(key);
                    // The request goes out on a_4.d with a gg that holds both handler and
                    // callback.
                    handler.a_4.d(apiRequest, new gg(handler, callback));
                    break;
                }
            case 117:
                {
                    rc request = j3.a(data, rc.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (local instanceof mi) {
                            callbacks = (mi) local;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    if (request == null) {
                        throw new NullPointerException("null reference");
                    }
                    l.e.b.c.d.o.s.e(request.i);
                    if (callbacks == null) {
                        throw new NullPointerException("null reference");
                    }
                    mg handler = service.i;
                    String key = request.i;
                    ai callback = new ai(callbacks, ei.k);
                    l.e.b.c.d.o.s.e(key);
                    handler.e(key, new cg(handler, callback));
                    break;
                }
            case 119:
                {
                    kc request = j3.a(data, kc.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    // A local takes the place of the shared callbacks, with the same three
                    // outcomes: null, the local mi, or a new ki.
                    mi binderCallbacks;
                    if (binder == null) {
                        binderCallbacks = null;
                    } else {
                        IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (local instanceof mi) {
                            binderCallbacks = (mi) local;
                        } else {
                            binderCallbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    if (request == null) {
                        throw new NullPointerException("null reference");
                    }
                    l.e.b.c.d.o.s.e(request.i);
                    if (binderCallbacks == null) {
                        throw new NullPointerException("null reference");
                    }
                    mg handler = service.i;
                    String key = request.i;
                    String value = request.j;
                    ai callback = new ai(binderCallbacks, ei.k);
                    l.e.b.c.d.o.s.e(key);
                    // yk gets null as its middle argument and field j as its last. Code 121 builds
                    // the same type with field j in the middle and field k last.
                    yk apiRequest = new yk(key, null, value);
                    // This code sends an ef, while code 121 sends a gf, so the two codes reach the
                    // same a_4.f with different response objects.
                    handler.a_4.f(apiRequest, new ef(callback));
                    break;
                }
            case 120:
                {
                    ec request = j3.a(data, ec.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (local instanceof mi) {
                            callbacks = (mi) local;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    if (request == null) {
                        throw new NullPointerException("null reference");
                    }
                    l.e.b.c.d.o.s.e(request.i);
                    if (callbacks == null) {
                        throw new NullPointerException("null reference");
                    }
                    mg handler = service.i;
                    String key = request.i;
                    String value = request.j;
                    ai callback = new ai(callbacks, ei.k);
                    l.e.b.c.d.o.s.e(key);
                    // el is created empty and then filled field by field: m takes the key and q
                    // takes value. value is assigned without going through l.e.b.c.d.o.s.e.
                    el apiRequest = new el();
                    l.e.b.c.d.o.s.e(key);
                    apiRequest.m = key;
                    apiRequest.q = value;
                    handler.a_4.h(apiRequest, new kg(callback));
                    break;
                }
            case 121:
                {
                    mc request = j3.a(data, mc.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (local instanceof mi) {
                            callbacks = (mi) local;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    if (request == null) {
                        throw new NullPointerException("null reference");
                    }
                    l.e.b.c.d.o.s.e(request.i);
                    l.e.b.c.d.o.s.e(request.j);
                    if (callbacks == null) {
                        throw new NullPointerException("null reference");
                    }
                    mg handler = service.i;
                    String key = request.i;
                    String value = request.j;
                    // extra, from field k, is the only one of the three strings that never passes
                    // through l.e.b.c.d.o.s.e.
                    String extra = request.k;
                    ai callback = new ai(callbacks, ei.k);
                    l.e.b.c.d.o.s.e(key);
                    l.e.b.c.d.o.s.e(value);
                    yk apiRequest = new yk(key, value, extra);
                    handler.a_4.f(apiRequest, new gf(callback));
                    break;
                }
            case 122:
                {
                    nd request = j3.a(data, nd.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (local instanceof mi) {
                            callbacks = (mi) local;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    // The callbacks test comes before the request test here, unlike most cases.
                    // Either null still throws before service.j is touched.
                    if (callbacks == null) {
                        throw new NullPointerException("null reference");
                    }
                    if (request == null) {
                        throw new NullPointerException("null reference");
                    }
                    // Field i of the request is itself the bl that gets sent, so the q assignment
                    // below changes the object that travels on a_4.k.
                    bl apiRequest = request.i;
                    l.e.b.c.d.o.s.h(apiRequest);
                    String key = apiRequest.i;
                    ai callback = new ai(callbacks, ei.k);
                    // When service.j.a(key) returns true, the bl's flag k decides the path. If k
                    // is false, the new callback goes to service.j.c and the case breaks without
                    // sending anything. If k is true, service.j.e(key) runs and the case continues
                    // as if the key were new. For example, a repeated key with k false returns
                    // true with only the no-exception header written, and handler.a_4 is never
                    // called.
                    if (service.j.a(key)) {
                        if (!apiRequest.k) {
                            service.j.c(callback, key);
                            break;
                        }
                        service.j.e(key);
                    }
                    // Duration comes from field j and the flag from field o. ei.i0 uses these two
                    // values to decide whether q receives an rj wrapping service.j.d().
                    long duration = apiRequest.j;
                    boolean enabled = apiRequest.o;
                    if (ei.i0(duration, enabled)) {
                        apiRequest.q = new rj(service.j.d());
                    }
                    // service.j.b records the key, callback, duration and flag before anything is
                    // sent. That record therefore exists even if the a_4.k call below throws.
                    service.j.b(key, callback, duration, enabled);
                    mg handler = service.i;
                    oj tracker = service.j;
                    // lj bundles service.j, the callback and the same key. hf wraps that lj rather
                    // than the ai itself, which the untracked cases pass directly.
                    lj trackingCallback = new lj(tracker, callback, key);
                    // The getClass call discards its result. Its only effect is a
                    // NullPointerException when service.i is null.
                    handler.getClass();
                    // apiRequest.i goes through l.e.b.c.d.o.s.e only at this point, after the same
                    // string has already been used as a key for service.j.
                    l.e.b.c.d.o.s.e(apiRequest.i);
                    handler.a_4.k(apiRequest, new hf(trackingCallback));
                    break;
                }
            case 123:
                {
                    be request = j3.a(data, be.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (local instanceof mi) {
                            callbacks = (mi) local;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ((ei) this).j1(request, callbacks);
                    break;
                }
            case 124:
                {
                    fd request = j3.a(data, fd.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (local instanceof mi) {
                            callbacks = (mi) local;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ((ei) this).P0(request, callbacks);
                    break;
                }
            case 126:
                {
                    jd request = j3.a(data, jd.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (local instanceof mi) {
                            callbacks = (mi) local;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    if (request == null) {
                        throw new NullPointerException("null reference");
                    }
                    // Field i is checked through the request before the callbacks null test, then
                    // again through the local key.
                    l.e.b.c.d.o.s.e(request.i);
                    if (callbacks == null) {
                        throw new NullPointerException("null reference");
                    }
                    mg handler = service.i;
                    String key = request.i;
                    l.e.e.q.a settings = request.j;
                    ai callback = new ai(callbacks, ei.k);
                    l.e.b.c.d.o.s.e(key);
                    // lk is built with the literal 4 and then given the key in field l. settings
                    // is copied into m only when non-null, so a null settings leaves m as the
                    // constructor set it.
                    lk apiRequest = new lk(4);
                    l.e.b.c.d.o.s.e(key);
                    apiRequest.l = key;
                    if (settings != null) {
                        apiRequest.m = settings;
                    }
                    // handler.h receives the ai directly rather than inside a response object,
                    // unlike the a_4 calls.
                    handler.h(apiRequest, callback);
                    break;
                }
            case 127:
                {
                    pd request = j3.a(data, pd.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (local instanceof mi) {
                            callbacks = (mi) local;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    if (request == null) {
                        throw new NullPointerException("null reference");
                    }
                    if (callbacks == null) {
                        throw new NullPointerException("null reference");
                    }
                    mg handler = service.i;
                    String key = request.i;
                    ai callback = new ai(callbacks, ei.k);
                    // a_4.n takes the raw string from field i with no request object built. The
                    // string never goes through l.e.b.c.d.o.s.e.
                    handler.a_4.n(key, new dg(callback));
                    break;
                }
            case 128:
                {
                    ld request = j3.a(data, ld.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (local instanceof mi) {
                            callbacks = (mi) local;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    if (request == null) {
                        throw new NullPointerException("null reference");
                    }
                    l.e.b.c.d.o.s.e(request.i);
                    if (callbacks == null) {
                        throw new NullPointerException("null reference");
                    }
                    mg handler = service.i;
                    String key = request.i;
                    l.e.e.q.a settings = request.j;
                    String extra = request.k;
                    ai callback = new ai(callbacks, ei.k);
                    l.e.b.c.d.o.s.e(key);
                    // The lk constructor argument here comes from settings.q. The key goes into
                    // field j rather than field l as in code 126, and field n gets extra from
                    // request field k.
                    lk apiRequest = new lk(settings.q);
                    l.e.b.c.d.o.s.e(key);
                    apiRequest.j = key;
                    apiRequest.m = settings;
                    apiRequest.n = extra;
                    // Unlike code 126, the request goes out on a_4.j with a df instead of through
                    // handler.h.
                    handler.a_4.j(apiRequest, new df(callback));
                    break;
                }
            case 129:
                {
                    zd request = j3.a(data, zd.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (local instanceof mi) {
                            callbacks = (mi) local;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ((ei) this).v1(request, callbacks);
                    break;
                }
            case 130:
                {
                    de request = j3.a(data, de.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (local instanceof mi) {
                            callbacks = (mi) local;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    if (request == null) {
                        throw new NullPointerException("null reference");
                    }
                    if (callbacks == null) {
                        throw new NullPointerException("null reference");
                    }
                    // The key for service.j is field j of the request. The request's field m plays
                    // the role that the bl's field k plays in code 122.
                    String key = request.j;
                    ai callback = new ai(callbacks, ei.k);
                    if (service.j.a(key)) {
                        if (!request.m) {
                            service.j.c(callback, key);
                            break;
                        }
                        service.j.e(key);
                    }
                    // Duration is read from l_3 and the flag from q, then passed to ei.i0 and
                    // service.j.b just as in code 122.
                    long duration = request.l_3;
                    boolean enabled = request.q;
                    String first = request.i;
                    String second = request.j;
                    String third = request.k;
                    String fourth = request.p;
                    String fifth = request.o;
                    // second holds the same field j as key. It is the only string of the five that
                    // goes through l.e.b.c.d.o.s.e before il is built.
                    l.e.b.c.d.o.s.e(second);
                    il apiRequest = new il(first, second, third, fourth, fifth);
                    if (ei.i0(duration, enabled)) {
                        // The rj lands in il field o, the counterpart of bl field q in code 122.
                        apiRequest.o = new rj(service.j.d());
                    }
                    service.j.b(key, callback, duration, enabled);
                    mg handler = service.i;
                    oj tracker = service.j;
                    lj trackingCallback = new lj(tracker, callback, key);
                    // tf wraps the tracking lj, and the request goes out on a_4.p.
                    handler.a_4.p(apiRequest, new tf(trackingCallback));
                    break;
                }
            case 131:
                {
                    he request = j3.a(data, he.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (local instanceof mi) {
                            callbacks = (mi) local;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    if (request == null) {
                        throw new NullPointerException("null reference");
                    }
                    if (callbacks == null) {
                        throw new NullPointerException("null reference");
                    }
                    mg handler = service.i;
                    String key = request.i;
                    String value = request.j;
                    ai callback = new ai(callbacks, ei.k);
                    // Unlike codes 105 and 106, the request fields are not checked first. Each
                    // string passes through l.e.b.c.d.o.s.e once, via the locals.
                    l.e.b.c.d.o.s.e(key);
                    l.e.b.c.d.o.s.e(value);
                    // sf takes the same handler, value and callback as ig and jg, so the object
                    // type is the only difference from those codes.
                    handler.e(key, new sf(handler, value, callback));
                    break;
                }
            case 132:
                {
                    tc request = j3.a(data, tc.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (local instanceof mi) {
                            callbacks = (mi) local;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    if (request == null) {
                        throw new NullPointerException("null reference");
                    }
                    if (callbacks == null) {
                        throw new NullPointerException("null reference");
                    }
                    mg handler = service.i;
                    // key and requestKey both hold field j. One goes into zj and the other is the
                    // key given to handler.e.
                    String key = request.j;
                    l.e.e.q.x info = request.i;
                    // The nested object's i and j fields become first and second, and second goes
                    // through l.e.b.c.d.o.s.e before first. A null info would throw at this
                    // dereference.
                    String first = info.i;
                    String second = info.j;
                    String extra = request.k;
                    l.e.b.c.d.o.s.e(second);
                    l.e.b.c.d.o.s.e(first);
                    zj apiRequest = new zj(key, first, second, extra);
                    String requestKey = request.j;
                    // ai is built only after zj exists. wf then carries handler, the zj and the
                    // callback, and handler.e receives only requestKey and the wf.
                    ai callback = new ai(callbacks, ei.k);
                    handler.e(requestKey, new wf(handler, apiRequest, callback));
                    break;
                }
            case 133:
                {
                    fe request = j3.a(data, fe.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (local instanceof mi) {
                            callbacks = (mi) local;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    if (request == null) {
                        throw new NullPointerException("null reference");
                    }
                    if (callbacks == null) {
                        throw new NullPointerException("null reference");
                    }
                    // The tracking key comes from the nested object's l_3 field, not from a
                    // top-level string as in codes 122 and 130.
                    String key = request.i.l_3;
                    ai callback = new ai(callbacks, ei.k);
                    if (service.j.a(key)) {
                        if (!request.m) {
                            service.j.c(callback, key);
                            break;
                        }
                        service.j.e(key);
                    }
                    // Duration and flag again come from l_3 and q and follow the same i0 and b
                    // steps as in code 130.
                    long duration = request.l_3;
                    boolean enabled = request.q;
                    String first = request.j;
                    l.e.e.q.y info = request.i;
                    String second = info.i;
                    String third = info.l_3;
                    // kl takes six strings: field j, then the nested object's i and l_3, then
                    // request fields k, p and o. Only third, which equals key, goes through
                    // l.e.b.c.d.o.s.e.
                    String fourth = request.k;
                    String fifth = request.p;
                    String sixth = request.o;
                    l.e.b.c.d.o.s.e(third);
                    kl apiRequest = new kl(first, second, third, fourth, fifth, sixth);
                    if (ei.i0(duration, enabled)) {
                        // The rj lands in kl field p.
                        apiRequest.p = new rj(service.j.d());
                    }
                    service.j.b(key, callback, duration, enabled);
                    mg handler = service.i;
                    oj tracker = service.j;
                    lj trackingCallback = new lj(tracker, callback, key);
                    // yf wraps the tracking lj, and the request goes out on a_4.s.
                    handler.a_4.s(apiRequest, new yf(trackingCallback));
                    break;
                }
            case 134:
                {
                    vc request = j3.a(data, vc.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    mi binderCallbacks;
                    if (binder == null) {
                        binderCallbacks = null;
                    } else {
                        IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (local instanceof mi) {
                            binderCallbacks = (mi) local;
                        } else {
                            binderCallbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    if (request == null) {
                        throw new NullPointerException("null reference");
                    }
                    if (binderCallbacks == null) {
                        throw new NullPointerException("null reference");
                    }
                    mg handler = service.i;
                    String key = request.j;
                    l.e.e.q.x info = request.i;
                    String first = info.i;
                    String second = info.j;
                    l.e.b.c.d.o.s.e(second);
                    l.e.b.c.d.o.s.e(first);
                    // bk is built from request field j and the nested object's two strings, like
                    // the zj of code 132 but without field k.
                    bk apiRequest = new bk(key, first, second);
                    ai callback = new ai(binderCallbacks, ei.k);
                    // a_4.t gets null as its first argument, followed by the bk and an xf holding
                    // handler and callback.
                    handler.a_4.t(null, apiRequest, new xf(handler, callback));
                    break;
                }
            case 135:
                {
                    pe request = j3.a(data, pe.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                        if (local instanceof mi) {
                            callbacks = (mi) local;
                        } else {
                            callbacks = new ki(binder);
                        }
                    }
                    ei service = (ei) this;
                    if (request == null) {
                        throw new NullPointerException("null reference");
                    }
                    // Here settings comes from field k. The lk constructor takes settings, then
                    // value from field j, then key from field i, in that order.
                    l.e.e.q.a settings = request.k;
                    String key = request.i;
                    String value = request.j;
                    l.e.b.c.d.o.s.e(key);
                    l.e.b.c.d.o.s.e(value);
                    // A null settings throws only after both strings have gone through
                    // l.e.b.c.d.o.s.e.
                    if (settings == null) {
                        throw new NullPointerException("null reference");
                    }
                    lk apiRequest = new lk(settings, value, key);
                    // The ai is built inline and handed to service.i.h, the same method code 126
                    // uses. No null test on callbacks runs before it.
                    service.i.h(apiRequest, new ai(callbacks, ei.k));
                    break;
                }
            default:
                // Unrecognised codes leave reply untouched and return false to the caller of T.
                return false;
        }
        // This line is reached only through a break. Any exception raised inside a case, such as
        // the NullPointerException tests, leaves T before this point, so reply then holds no
        // header.
        reply.writeNoException();
        // true marks the code as handled. That includes the early breaks in codes 122, 130 and
        // 133, where only service.j.c ran and no request was sent.
        return true;
    }
}
