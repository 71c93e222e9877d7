/*
 * Coroutine body that stores an int under PrefKeys.detailsTextSizeKey in a DataStore
 * MutablePreferences. create copies the captured size into a fresh instance bound to a preferences
 * receiver and a continuation. invokeSuspend then casts that receiver and writes the value,
 * returning Unit without suspending. invoke writes the same value directly to the receiver passed
 * in, without making a new instance.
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
 * Suspend block of setDetailsTextSize: writes the text size into the preferences.
 */
@DebugMetadata(c = "com.talvirel.methodisthymnbook.settings.SettingsRepository$setDetailsTextSize$2", f = "SettingsRepository.kt", l = {}, m = "invokeSuspend")
public final class SetDetailsTextSizeBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    // Copied into each instance create makes; it is stored as given, with no range check.
    public final int textSize;
    // Set only by create and read by invokeSuspend, so create must run before invokeSuspend.
    public Object receiver;

    public SetDetailsTextSizeBlock(int textSize, Continuation completion) {
        // Arity 2 matches Function2: a receiver plus a continuation.
        super(2, completion);
        this.textSize = textSize;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        SetDetailsTextSizeBlock setDetailsTextSizeBlock = new SetDetailsTextSizeBlock(this.textSize, completion);
        setDetailsTextSizeBlock.receiver = receiver;
        return (Continuation<Unit>) (Continuation) setDetailsTextSizeBlock;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        int textSize = this.textSize;
        completion.getContext();
        Unit unit = Unit.INSTANCE;
        // Unit is never a failure result, so this call never throws here.
        ResultKt.throwOnFailure(unit);
        MutablePreferences preferences = (MutablePreferences) receiver;
        PrefKeys prefKeys = PrefKeys.INSTANCE;
        // Boxes the size, for example 18, as the Integer value the key stores.
        preferences.set(PrefKeys.detailsTextSizeKey, new Integer(textSize));
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before anything is written.
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) this.receiver;
        PrefKeys prefKeys = PrefKeys.INSTANCE;
        Preferences.Key key = PrefKeys.detailsTextSizeKey;
        int textSize = this.textSize;
        // Replaces any size stored earlier under the same key.
        preferences.set(key, new Integer(textSize));
        return Unit.INSTANCE;
    }
}
