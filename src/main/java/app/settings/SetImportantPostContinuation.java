/*
 * Sets one boolean in the MutablePreferences handed in as the receiver. invoke calls create, which
 * builds a new instance that keeps enabled and stores the receiver. invokeSuspend then casts the
 * receiver and writes enabled under importantPostKey. The body never suspends, so it returns Unit
 * at once.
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
import org.jetbrains.annotations.NotNull;

@DebugMetadata(
        f = "SettingsRepository.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.talvirel.methodisthymnbook.settings.SettingsRepository$setImportantPost$2"
)
public final class SetImportantPostContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // The MutablePreferences passed as the first argument of invoke; it is set only on copies made
    // by create, so the body has to be entered through invoke.
    public Object receiver;

    public SetImportantPostContinuation(boolean $enabled, Continuation $completion) {
        super(2, $completion);
        this.enabled = $enabled;
    }

    final public Continuation create(Object value, Continuation $completion) {
        Intrinsics.checkNotNullParameter($completion, "completion");
        // A new instance per run keeps each call's receiver separate, so this object can be
        // invoked more than once.
        SetImportantPostContinuation continuation = new SetImportantPostContinuation(this.enabled, $completion);
        continuation.receiver = value;
        return (Continuation) continuation;
    }

    final public Object invoke(Object p1, Object p2) {
        return ((SetImportantPostContinuation) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    final public Object invokeSuspend(@NotNull Object $result) {
        ResultKt.throwOnFailure($result);
        MutablePreferences prefs = (MutablePreferences)this.receiver;
        FirebaseSharedPref.PrefKeys keys = FirebaseSharedPref.PrefKeys.INSTANCE;
        // A later read of importantPostKey from the same store returns this value.
        prefs.set(FirebaseSharedPref.PrefKeys.importantPostKey, this.enabled);
        return Unit.INSTANCE;
    }

    // The flag written on every run; create copies it into each new instance.
    final public boolean enabled;
}
