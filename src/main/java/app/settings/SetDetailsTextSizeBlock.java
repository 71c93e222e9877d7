package app.settings;

import e0.r.c.j;

/**
 * Suspend block of setDetailsTextSize: writes the text size into the preferences.
 */
@e0.p.j.a.e(c = "com.talvirel.methodisthymnbook.settings.SettingsRepository$setDetailsTextSize$2", f = "SettingsRepository.kt", l = {}, m = "invokeSuspend")
public final class SetDetailsTextSizeBlock extends e0.p.j.a.h implements e0.r.b.p {
    // Stored as int and boxed as Integer on write, so readers of detailsTextSizeKey must expect an
    // Integer, not a Float or String.
    public final int textSize;
    public Object receiver;

    public SetDetailsTextSizeBlock(int textSize, e0.p.d completion) {
        super(2, completion);
        this.textSize = textSize;
    }

    @Override
    public final e0.p.d<e0.m> h(Object receiver, e0.p.d<?> completion) {
        // Each call gets a new block carrying the same textSize, leaving this instance unchanged.
        j.e(completion, "completion");
        SetDetailsTextSizeBlock setDetailsTextSizeBlock = new SetDetailsTextSizeBlock(this.textSize, completion);
        setDetailsTextSizeBlock.receiver = receiver;
        return (e0.p.d<e0.m>) (e0.p.d) setDetailsTextSizeBlock;
    }

    // Same write as r, but uses the receiver argument rather than the field set by h.
    @Override
    public final Object k(Object receiver, Object continuation) {
        e0.p.d completion = (e0.p.d) continuation;
        j.e(completion, "completion");
        int textSize = this.textSize;
        completion.getContext();
        e0.m unit = e0.m.a;
        c0.c.z.a.s0(unit);
        b0.m.b.h.a preferences = (b0.m.b.h.a) receiver;
        PrefKeys prefKeys = PrefKeys.INSTANCE;
        preferences.d(PrefKeys.detailsTextSizeKey, new Integer(textSize));
        return unit;
    }

    @Override
    public final Object r(Object result) {
        c0.c.z.a.s0(result);
        b0.m.b.h.a preferences = (b0.m.b.h.a) this.receiver;
        PrefKeys prefKeys = PrefKeys.INSTANCE;
        // r reads the receiver field, so it depends on h having set it; a block made only by the
        // constructor leaves it null and the cast value fails on use.
        b0.m.b.h.d.a key = PrefKeys.detailsTextSizeKey;
        int textSize = this.textSize;
        preferences.d(key, new Integer(textSize));
        return e0.m.a;
    }
}
