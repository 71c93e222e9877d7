/*
 * Coroutine body that stores a string under PrefKeys.donateStringKey in a DataStore
 * MutablePreferences. create copies the captured string into a fresh instance bound to a
 * preferences receiver and a continuation. invokeSuspend then casts that receiver and sets the
 * key, returning Unit without suspending. invoke writes the same string directly to the receiver
 * passed in.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import app.settings.FirebaseSharedPref.PrefKeys;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Suspend block of setDonate: writes the donate string into the preferences.
 */
@DebugMetadata(c = "com.talvirel.methodisthymnbook.settings.SettingsRepository$setDonate$2", f = "SettingsRepository.kt", l = {}, m = "invokeSuspend")
public final class SetDonateBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    // Written exactly as given, with no trimming or checks, and copied into every instance create
    // makes.
    public final String donate;
    // Set only by create; invokeSuspend casts it, so create must run first.
    public Object receiver;

    public SetDonateBlock(String donate, Continuation completion) {
        // Arity 2 matches Function2: a receiver plus a continuation.
        super(2, completion);
        this.donate = donate;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        SetDonateBlock setDonateBlock = new SetDonateBlock(this.donate, completion);
        setDonateBlock.receiver = receiver;
        return (Continuation<Unit>) (Continuation) setDonateBlock;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        String donate = this.donate;
        completion.getContext();
        Unit unit = Unit.INSTANCE;
        // Unit is never a failure result, so this call never throws here.
        ResultKt.throwOnFailure(unit);
        MutablePreferences preferences = (MutablePreferences) receiver;
        PrefKeys prefKeys = PrefKeys.INSTANCE;
        preferences.set(PrefKeys.donateStringKey, donate);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before the write.
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) this.receiver;
        PrefKeys prefKeys = PrefKeys.INSTANCE;
        // Replaces any string stored earlier under this key.
        preferences.set(PrefKeys.donateStringKey, this.donate);
        return Unit.INSTANCE;
    }
}
