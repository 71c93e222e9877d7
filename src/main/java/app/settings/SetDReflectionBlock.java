package app.settings;

import e0.r.c.j;

/**
 * Suspend block of setDReflection: writes the flag into the preferences.
 */
@e0.p.j.a.e(c = "com.talvirel.methodisthymnbook.settings.SettingsRepository$setDReflection$2", f = "SettingsRepository.kt", l = {}, m = "invokeSuspend")
public final class SetDReflectionBlock extends e0.p.j.a.h implements e0.r.b.p {
    // Captured at construction and copied into each new block made by h, so every run writes the
    // same value.
    public final boolean enabled;
    public Object receiver;

    public SetDReflectionBlock(boolean enabled, e0.p.d completion) {
        super(2, completion);
        this.enabled = enabled;
    }

    @Override
    public final e0.p.d<e0.m> h(Object receiver, e0.p.d<?> completion) {
        // h builds a fresh block per call instead of reusing this one, so one instance can be
        // started more than once with its own receiver.
        j.e(completion, "completion");
        SetDReflectionBlock setDReflectionBlock = new SetDReflectionBlock(this.enabled, completion);
        setDReflectionBlock.receiver = receiver;
        return (e0.p.d<e0.m>) (e0.p.d) setDReflectionBlock;
    }

    @Override
    public final Object k(Object receiver, Object continuation) {
        e0.p.d completion = (e0.p.d) continuation;
        j.e(completion, "completion");
        boolean enabled = this.enabled;
        completion.getContext();
        e0.m unit = e0.m.a;
        c0.c.z.a.s0(unit);
        b0.m.b.h.a preferences = (b0.m.b.h.a) receiver;
        PrefKeys prefKeys = PrefKeys.INSTANCE;
        // Both k and r store the flag under dailyReflectionKey, so changing the key in one path
        // alone would split reads and writes.
        preferences.d(PrefKeys.dailyReflectionKey, Boolean.valueOf(enabled));
        return unit;
    }

    @Override
    public final Object r(Object result) {
        c0.c.z.a.s0(result);
        b0.m.b.h.a preferences = (b0.m.b.h.a) this.receiver;
        PrefKeys prefKeys = PrefKeys.INSTANCE;
        preferences.d(PrefKeys.dailyReflectionKey, Boolean.valueOf(this.enabled));
        return e0.m.a;
    }
}
