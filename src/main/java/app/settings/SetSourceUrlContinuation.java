/*
 * Writes one string into the MutablePreferences handed in as the receiver. invoke calls create,
 * which builds a new instance holding value and stores the receiver. invokeSuspend then casts the
 * receiver and sets chbVersionLinkKey to value. With no suspension point, the body completes in
 * one call and returns Unit.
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
        c = "com.talvirel.methodisthymnbook.settings.SettingsRepository$setSourceUrl$2"
)
public final class SetSourceUrlContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // The MutablePreferences given as the first argument of invoke; only instances made by create
    // have it, so the body is entered through invoke.
    public Object receiver;

    public SetSourceUrlContinuation(String $value, Continuation $completion) {
        super(2, $completion);
        this.value = $value;
    }

    final public Continuation create(Object value, Continuation $completion) {
        Intrinsics.checkNotNullParameter($completion, "completion");
        // Each run gets a separate instance, so its receiver never leaks into another call.
        SetSourceUrlContinuation continuation = new SetSourceUrlContinuation(this.value, $completion);
        continuation.receiver = value;
        return (Continuation) continuation;
    }

    final public Object invoke(Object p1, Object p2) {
        return ((SetSourceUrlContinuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    final public Object invokeSuspend(@NotNull Object $result) {
        ResultKt.throwOnFailure($result);
        MutablePreferences prefs = (MutablePreferences)this.receiver;
        FirebaseSharedPref.PrefKeys keys = FirebaseSharedPref.PrefKeys.INSTANCE;
        // Replaces any text previously stored under chbVersionLinkKey.
        prefs.set(FirebaseSharedPref.PrefKeys.chbVersionLinkKey, this.value);
        return Unit.INSTANCE;
    }

    // The text written on each run; create copies it into every new instance.
    final public String value;
}
