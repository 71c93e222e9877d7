/*
 * Builds and sends a one-field update to the document that firestore.a("users").h(email) returns.
 * The phoneNumber and number pair is validated, parsed into update data plus a field mask, and
 * written with the k.a(true) precondition through the client's c(). The returned task gets
 * ErrorLoggingListener.INSTANCE through g(...) and a PhoneUpdateListener holding the old and new
 * numbers through e(...).
 */
package app.contactus;

import android.content.Context;
import android.view.View;

import com.talvirel.MethodistHymnBookOffline.R;
import com.talvirel.methodisthymnbook.authentication.UserModel;
import com.talvirel.methodisthymnbook.contactus.MessageModel;
import com.talvirel.methodisthymnbook.contactus.SendMessageFragment;

import app.auth.AuthViewModel;
import app.auth.ErrorLoggingListener;
import app.auth.PhoneUpdateListener;
import app.utils.AppUtils;

import f0.a.g1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executor;

import l.e.b.c.l.f0_2;
import l.e.e.y.g0_2;
import l.e.e.y.j0.a0_2;
import l.e.e.y.j0.u0;
import l.e.e.y.j0.v0;
import l.e.e.y.j0.x0;
import l.e.e.y.l_2;
import l.e.e.y.m;
import l.e.e.y.o0.v;
import l.e.f.a.s;

/**
 * Cloud Firestore library internals (DocumentReference.update) that were inlined into
 * SendMessageClickListener.onClick; kept verbatim, out of the build: the listener calls
 * document(email).update("phoneNumber", number) instead.
 */
final class SendMessageClickListenerInternals {
   static void updatePhoneNumber(AuthViewModel hostViewModel, String email, String number, String oldPhoneNumber) {
                     l.e.e.y.h docRef = hostViewModel.firestore.a("users").h(email);
                     // With no extra pairs, fieldsAndValues holds exactly phoneNumber and number.
                     Object[] moreFieldsAndValues = new Object[0];
                     g0_2 dataReader = docRef.b.f;
                     Random random = v.a_4;
                     ArrayList<Object> fieldsAndValues = new ArrayList<>();
                     fieldsAndValues.add("phoneNumber");
                     fieldsAndValues.add(number);
                     Collections.addAll(fieldsAndValues, moreFieldsAndValues);
                     // Only even indexes are checked, and each needs a String or an l_2; here that
                     // is index 0, the string phoneNumber.
                     for (int index = 0; index < fieldsAndValues.size(); index += 2) {
                        Object field = fieldsAndValues.get(index);
                        if (!(field instanceof String) && !(field instanceof l_2)) {
                           throw new IllegalArgumentException("Excepted field name at argument position "
                                   + (++index + 1) + " but got " + field
                                   + " in call to update.  The arguments to update should alternate between field names and values");
                        }
                     }
                     // The loop below takes two items per step, so it depends on the even count
                     // handed to this check; here the size is 2.
                     l.e.e.y.o0.a.c(fieldsAndValues.size() % 2 == 0,
                             "Expected fieldAndValues to contain an even number of elements");
                     // Its b and c are read after the loop as the mask path set and the transform
                     // list.
                     u0 accumulator = new u0(x0.Update);
                     v0 rootContext = accumulator.a();
                     l.e.e.y.l0.l_2 updateData = new l.e.e.y.l0.l_2();
                     Iterator<Object> iterator = fieldsAndValues.iterator();
                     while (iterator.hasNext()) {
                        Object field = iterator.next();
                        Object value = iterator.next();
                        boolean isString = field instanceof String;
                        l.e.e.y.o0.a.c(isString || field instanceof l_2, "Expected argument to be String or FieldPath.");
                        // phoneNumber takes the String branch: it is converted by l_2.a, and a_4
                        // is taken as the path.
                        l.e.e.y.l0.j fieldPath = (isString ? l_2.a((String) field) : (l_2) field).a_4;
                        // An m.c value records the path in the context but writes nothing into
                        // updateData.
                        if (value instanceof m.c) {
                           rootContext.a(fieldPath);
                        } else {
                           l.e.e.y.l0.a rootPath = rootContext.b;
                           l.e.e.y.l0.j childPath;
                           // With no root path, the child context gets a null path and the segment
                           // loop is skipped.
                           if (rootPath == null) {
                              childPath = null;
                           } else {
                              childPath = (l.e.e.y.l0.j) rootPath.c(fieldPath);
                           }
                           v0 childContext = new v0(rootContext.a_4, childPath, false);
                           if (childPath != null) {
                              for (int index = 0; index < childContext.b.q(); index++) {
                                 childContext.e(childContext.b.l(index));
                              }
                           }
                           // Only a non-null parse result both records the path and goes into
                           // updateData, so a null result leaves the field out of the write.
                           s parsedValue = dataReader.b(value, childContext);
                           if (parsedValue != null) {
                              rootContext.a(fieldPath);
                              updateData.h(fieldPath, parsedValue);
                           }
                        }
                     }
                     // The mask covers each path recorded above, so for this call it holds
                     // phoneNumber once the value parses.
                     Set<l.e.e.y.l0.j> maskPaths = accumulator.b;
                     l.e.e.y.l0.p.c fieldMask = new l.e.e.y.l0.p.c(maskPaths);
                     List fieldTransforms = Collections.unmodifiableList(accumulator.c);
                     a0_2 firestoreClient = docRef.b.h;
                     l.e.e.y.l0.g documentKey = docRef.a_4;
                     l.e.e.y.l0.p.k precondition = l.e.e.y.l0.p.k.a(true);
                     // The write reaches the client's c() as a one-item list of l.e.e.y.l0.p.j
                     // built from the document key, data, mask, precondition and transforms, and
                     // i(...) is applied to the task it returns.
                     l.e.b.c.l.i task = firestoreClient.c(Collections.singletonList(
                             new l.e.e.y.l0.p.j(documentKey, updateData, fieldMask, precondition, fieldTransforms)))
                             .i(l.e.e.y.o0.m.b, v.c);
                     ErrorLoggingListener failureListener = ErrorLoggingListener.INSTANCE;
                     f0_2 updateTask = (f0_2) task;
                     // Both listeners are registered on the executor from l.e.b.c.l.k.a.
                     Executor mainExecutor = l.e.b.c.l.k.a;
                     updateTask.g(mainExecutor, failureListener);
                     updateTask.e(mainExecutor, new PhoneUpdateListener(hostViewModel, oldPhoneNumber, number));
   }
}
