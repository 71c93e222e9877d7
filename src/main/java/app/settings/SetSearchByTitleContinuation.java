/*
 * Writes one boolean into the MutablePreferences handed in as the receiver. invoke calls create,
 * which makes a new instance with enabled and stores the receiver on it. invokeSuspend then casts
 * the receiver and sets searchByTitleKey to enabled. There is no suspension point, so the work
 * ends within the single call and returns Unit.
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
        c = "com.talvirel.methodisthymnbook.settings.SettingsRepository$setSearchByTitle$2"
)
public final class SetSearchByTitleContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Takes the MutablePreferences given as the first argument of invoke; only copies built by
    // create hold it, so the body is entered through invoke.
    public Object receiver;

    public SetSearchByTitleContinuation(boolean $enabled, Continuation $completion) {
        super(2, $completion);
        this.enabled = $enabled;
    }

    final public Continuation create(Object value, Continuation $completion) {
        Intrinsics.checkNotNullParameter($completion, "completion");
        // A new instance per call keeps each run's receiver separate, so one object can be invoked
        // repeatedly.
        SetSearchByTitleContinuation continuation = new SetSearchByTitleContinuation(this.enabled, $completion);
        continuation.receiver = value;
        return (Continuation) continuation;
    }

    final public Object invoke(Object p1, Object p2) {
        return ((SetSearchByTitleContinuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    final public Object invokeSuspend(@NotNull Object $result) {
        ResultKt.throwOnFailure($result);
        MutablePreferences prefs = (MutablePreferences)this.receiver;
        FirebaseSharedPref.PrefKeys keys = FirebaseSharedPref.PrefKeys.INSTANCE;
        // Replaces whatever flag was stored under searchByTitleKey before.
        prefs.set(FirebaseSharedPref.PrefKeys.searchByTitleKey, this.enabled);
        return Unit.INSTANCE;
    }

    // The flag written on every run; create carries it into each copy.
    final public boolean enabled;

}
