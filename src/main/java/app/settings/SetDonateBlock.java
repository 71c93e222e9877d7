package app.settings;

import e0.r.c.j;

/**
 * Suspend block of setDonate: writes the donate string into the preferences.
 */
@e0.p.j.a.e(c = "com.talvirel.methodisthymnbook.settings.SettingsRepository$setDonate$2", f = "SettingsRepository.kt", l = {}, m = "invokeSuspend")
public final class SetDonateBlock extends e0.p.j.a.h implements e0.r.b.p {
    // Written as given; the shown code adds no null or empty check before it reaches
    // donateStringKey.
    public final String donate;
    public Object receiver;

    public SetDonateBlock(String donate, e0.p.d completion) {
        super(2, completion);
        this.donate = donate;
    }

    @Override
    public final e0.p.d<e0.m> h(Object receiver, e0.p.d<?> completion) {
        // Copies donate into a new block bound to this receiver, so concurrent runs do not share a
        // receiver field.
        j.e(completion, "completion");
        SetDonateBlock setDonateBlock = new SetDonateBlock(this.donate, completion);
        setDonateBlock.receiver = receiver;
        return (e0.p.d<e0.m>) (e0.p.d) setDonateBlock;
    }

    @Override
    public final Object k(Object receiver, Object continuation) {
        e0.p.d completion = (e0.p.d) continuation;
        j.e(completion, "completion");
        String donate = this.donate;
        completion.getContext();
        e0.m unit = e0.m.a;
        c0.c.z.a.s0(unit);
        b0.m.b.h.a preferences = (b0.m.b.h.a) receiver;
        PrefKeys prefKeys = PrefKeys.INSTANCE;
        // k and r both write to donateStringKey; keep them in step when changing the key.
        preferences.d(PrefKeys.donateStringKey, donate);
        return unit;
    }

    @Override
    public final Object r(Object result) {
        c0.c.z.a.s0(result);
        // Relies on the receiver field set by h, unlike k which takes it as an argument.
        b0.m.b.h.a preferences = (b0.m.b.h.a) this.receiver;
        PrefKeys prefKeys = PrefKeys.INSTANCE;
        preferences.d(PrefKeys.donateStringKey, this.donate);
        return e0.m.a;
    }
}
