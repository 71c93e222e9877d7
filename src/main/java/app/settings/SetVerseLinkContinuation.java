/*
 * Puts one fixed string under VerseOfTheDayKeys.link in a MutablePreferences, packaged as a
 * suspend block taking the preferences and a completion. There are two ways in: invoke writes to
 * its preferences argument at once, while create copies the block and parks the preferences in
 * result so invokeSuspend can write the same value from there.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.talvirel.methodisthymnbook.settings.FirebaseSharedPref$setVerseLink$2", f = "FirebaseSharedPref.kt", l = {}, m = "invokeSuspend")
public final class SetVerseLinkContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $value;

    // Set by create to the preferences argument; invokeSuspend casts it to MutablePreferences, so
    // it must already be assigned.
    public Object result;

    // Writes the link key on the given preferences right away, without a copy or result; the
    // completion is null-checked first.
    @Override
    public final Object invoke(Object preferencesArg, Object completionArg) {
        MutablePreferences preferences = (MutablePreferences) preferencesArg;
        Continuation completion = (Continuation) completionArg;
        Intrinsics.checkNotNullParameter(completion, "completion");
        String value = this.$value;
        completion.getContext();
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        VerseOfTheDayRepository.VerseOfTheDayKeys keys = VerseOfTheDayRepository.VerseOfTheDayKeys.INSTANCE;
        preferences.set(VerseOfTheDayRepository.VerseOfTheDayKeys.link, value);
        return unit;
    }

    // Any failure in the resume result is rethrown before the write; on success link is set to
    // $value.
    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        MutablePreferences preferences = (MutablePreferences) this.result;
        VerseOfTheDayRepository.VerseOfTheDayKeys keys = VerseOfTheDayRepository.VerseOfTheDayKeys.INSTANCE;
        preferences.set(VerseOfTheDayRepository.VerseOfTheDayKeys.link, this.$value);
        return Unit.INSTANCE;
    }

    public SetVerseLinkContinuation(String value, Continuation completion) {
        super(2, completion);
        this.$value = value;
    }

    // Creates a fresh block for the given completion, carrying $value over and storing the
    // preferences in its result.
    @Override
    public final Continuation<Unit> create(Object result, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        SetVerseLinkContinuation setVerseLinkContinuation = new SetVerseLinkContinuation(this.$value, completion);
        setVerseLinkContinuation.result = result;
        return (Continuation<Unit>) (Continuation) setVerseLinkContinuation;
    }
}
