package app.settings;

@e0.p.j.a.e(c = "com.talvirel.methodisthymnbook.settings.FirebaseSharedPref$setVerseTitle$2", f = "FirebaseSharedPref.kt", l = {}, m = "invokeSuspend")
public final class SetVerseTitleContinuation extends e0.p.j.a.h implements e0.r.b.p {
    public final String $value;

    public Object result;

    @Override
    public final Object k(Object preferencesArg, Object completionArg) {
        b0.m.b.h.a preferences = (b0.m.b.h.a) preferencesArg;
        e0.p.d completion = (e0.p.d) completionArg;
        e0.r.c.j.e(completion, "completion");
        String value = this.$value;
        completion.getContext();
        e0.m unit = e0.m.a;
        c0.c.z.a.s0(unit);
        VerseSharedPref.VerseKeys keys = VerseSharedPref.VerseKeys.INSTANCE;
        preferences.d(VerseSharedPref.VerseKeys.titleKey, value);
        return unit;
    }

    @Override
    public final Object r(Object $result) {
        c0.c.z.a.s0($result);
        // result is set in h; r relies on it being the editable preferences object.
        b0.m.b.h.a preferences = (b0.m.b.h.a) this.result;
        VerseSharedPref.VerseKeys keys = VerseSharedPref.VerseKeys.INSTANCE;
        preferences.d(VerseSharedPref.VerseKeys.titleKey, this.$value);
        return e0.m.a;
    }

    public SetVerseTitleContinuation(String value, e0.p.d completion) {
        super(2, completion);
        this.$value = value;
    }

    @Override
    public final e0.p.d<e0.m> h(Object result, e0.p.d<?> completion) {
        e0.r.c.j.e(completion, "completion");
        SetVerseTitleContinuation setVerseTitleContinuation = new SetVerseTitleContinuation(this.$value, completion);
        setVerseTitleContinuation.result = result;
        return (e0.p.d<e0.m>) (e0.p.d) setVerseTitleContinuation;
    }
}
