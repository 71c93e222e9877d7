/*
 * Writes one boolean into the MutablePreferences handed in as the receiver. invoke calls create,
 * which builds a copy holding enabled and that receiver. invokeSuspend then casts the receiver and
 * stores enabled under searchByBodyKey. Nothing in the body suspends, so a single call completes
 * it and returns Unit.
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
import org.jetbrains.annotations.Nullable;

@DebugMetadata(
        f = "SettingsRepository.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.talvirel.methodisthymnbook.settings.SettingsRepository$setSearchByLyrics$2"
)
public final class SetSearchByLyricsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Filled with the MutablePreferences passed as the first argument of invoke; it is set only on
    // copies from create, so the body must run through invoke, not on the original object.
    public Object receiver;

    public SetSearchByLyricsContinuation(boolean $enabled, Continuation $completion) {
        super(2, $completion);
        this.enabled = $enabled;
    }

    @NotNull
    final public Continuation create(@Nullable Object value, @NotNull Continuation $completion) {
        Intrinsics.checkNotNullParameter($completion, "completion");
        // Each run gets its own instance, so receivers from separate calls never mix.
        SetSearchByLyricsContinuation continuation = new SetSearchByLyricsContinuation(this.enabled, $completion);
        continuation.receiver = value;
        return (Continuation)continuation;
    }

    final public Object invoke(Object p1, Object p2) {
        return ((SetSearchByLyricsContinuation)create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    final public Object invokeSuspend(@NotNull Object $result) {
        ResultKt.throwOnFailure($result);
        MutablePreferences prefs = (MutablePreferences)this.receiver;
        FirebaseSharedPref.PrefKeys keys = FirebaseSharedPref.PrefKeys.INSTANCE;
        // The key written here is searchByBodyKey; any reader of that key sees this flag.
        prefs.set(FirebaseSharedPref.PrefKeys.searchByBodyKey, this.enabled);
        return Unit.INSTANCE;
    }

    // The flag stored on each run; copied into every new instance by create.
    final public boolean enabled;
}
