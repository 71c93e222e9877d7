/*
 * Coroutine body that stores a boolean under PrefKeys.dailyReflectionKey in a DataStore
 * MutablePreferences. create copies the captured flag into a fresh instance bound to a preferences
 * receiver and a continuation. invokeSuspend then casts that receiver and sets the key, returning
 * Unit without suspending. invoke performs the same write directly on the receiver it is given,
 * without making a new instance.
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
 * Suspend block of setDReflection: writes the flag into the preferences.
 */
@DebugMetadata(c = "com.talvirel.methodisthymnbook.settings.SettingsRepository$setDReflection$2", f = "SettingsRepository.kt", l = {}, m = "invokeSuspend")
public final class SetDReflectionBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    // Copied into every instance create makes, so each run writes the same flag.
    public final boolean enabled;
    // Set only by create; invokeSuspend needs it to hold the MutablePreferences, so create must
    // run before invokeSuspend.
    public Object receiver;

    public SetDReflectionBlock(boolean enabled, Continuation completion) {
        // Arity 2 matches Function2: a receiver plus a continuation.
        super(2, completion);
        this.enabled = enabled;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        SetDReflectionBlock setDReflectionBlock = new SetDReflectionBlock(this.enabled, completion);
        setDReflectionBlock.receiver = receiver;
        return (Continuation<Unit>) (Continuation) setDReflectionBlock;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        boolean enabled = this.enabled;
        completion.getContext();
        Unit unit = Unit.INSTANCE;
        // Unit is never a failure result, so this call never throws here.
        ResultKt.throwOnFailure(unit);
        MutablePreferences preferences = (MutablePreferences) receiver;
        PrefKeys prefKeys = PrefKeys.INSTANCE;
        // Boxed to Boolean because the key takes an object value; passing true switches the
        // setting on.
        preferences.set(PrefKeys.dailyReflectionKey, Boolean.valueOf(enabled));
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any write happens.
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) this.receiver;
        PrefKeys prefKeys = PrefKeys.INSTANCE;
        preferences.set(PrefKeys.dailyReflectionKey, Boolean.valueOf(this.enabled));
        return Unit.INSTANCE;
    }
}
