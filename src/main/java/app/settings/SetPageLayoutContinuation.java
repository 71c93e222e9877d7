/*
 * Writes one string into the MutablePreferences handed in as the receiver. invoke calls create,
 * which copies value into a new instance and stores the receiver there. invokeSuspend then casts
 * the receiver and sets pageLayoutKey to value. The body has no suspension point, so it finishes
 * and returns Unit in one call.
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
        c = "com.talvirel.methodisthymnbook.settings.SettingsRepository$setPageLayout$2"
)
public final class SetPageLayoutContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // The MutablePreferences given as the first argument of invoke; only copies made by create
    // have it set, so the body must be entered through invoke.
    public Object receiver;

    public SetPageLayoutContinuation(String $value, Continuation $completion) {
        super(2, $completion);
        this.value = $value;
    }

    final public Continuation create(Object value, Continuation $completion) {
        Intrinsics.checkNotNullParameter($completion, "completion");
        // A new instance per call keeps each run's receiver apart, so the same object can be
        // invoked again.
        SetPageLayoutContinuation continuation = new SetPageLayoutContinuation(this.value, $completion);
        continuation.receiver = value;
        return (Continuation) continuation;
    }

    final public Object invoke(Object p1, Object p2) {
        return ((SetPageLayoutContinuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    final public Object invokeSuspend(@NotNull Object $result) {
        ResultKt.throwOnFailure($result);
        MutablePreferences prefs = (MutablePreferences)this.receiver;
        FirebaseSharedPref.PrefKeys keys = FirebaseSharedPref.PrefKeys.INSTANCE;
        // Overwrites any layout already stored under pageLayoutKey.
        prefs.set(FirebaseSharedPref.PrefKeys.pageLayoutKey, this.value);
        return Unit.INSTANCE;
    }

    // The layout text written on each run; create passes it on to every copy.
    final public String value;
}
