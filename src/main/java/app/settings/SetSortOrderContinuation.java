/*
 * Writes one string into the MutablePreferences handed in as the receiver. invoke calls create,
 * which copies value into a new instance and stores the receiver. invokeSuspend then casts the
 * receiver and sets sortOrderKey to value. The body does not suspend, so it returns Unit directly.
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
        c = "com.talvirel.methodisthymnbook.settings.SettingsRepository$setSortOrder$2"
)
public final class SetSortOrderContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // The MutablePreferences passed as the first argument of invoke; it is set only on copies made
    // by create, so the body must be entered through invoke.
    public Object receiver;

    public SetSortOrderContinuation(String $value, Continuation $completion) {
        super(2, $completion);
        this.value = $value;
    }

    final public Continuation create(Object value, Continuation $completion) {
        Intrinsics.checkNotNullParameter($completion, "completion");
        // Building a new instance per run keeps receivers from different calls apart.
        SetSortOrderContinuation continuation = new SetSortOrderContinuation(this.value, $completion);
        continuation.receiver = value;
        return (Continuation) continuation;
    }

    final public Object invoke(Object p1, Object p2) {
        return ((SetSortOrderContinuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    final public Object invokeSuspend(@NotNull Object $result) {
        ResultKt.throwOnFailure($result);
        MutablePreferences prefs = (MutablePreferences)this.receiver;
        FirebaseSharedPref.PrefKeys keys = FirebaseSharedPref.PrefKeys.INSTANCE;
        // Overwrites any sort order already stored under sortOrderKey.
        prefs.set(FirebaseSharedPref.PrefKeys.sortOrderKey, this.value);
        return Unit.INSTANCE;
    }

    // The sort order text written on each run; create hands it to every copy.
    final public String value;
}
