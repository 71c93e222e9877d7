/*
 * Responds to a button's check change by launching a coroutine in the settings fragment's
 * lifecycle scope. That coroutine passes the new checked state and the fragment's view model to
 * setImportantPost. RadioSubscribeContinuation is the coroutine body: it carries isChecked, and
 * create copies that value into a new instance for each run. The scope is the fragment's lifecycle
 * scope, so pending work is cancelled when the fragment is destroyed.
 */
package app.settings;

import android.widget.CompoundButton;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import com.talvirel.methodisthymnbook.settings.DFragmentSettings;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RadioSubscribeCheckListener implements CompoundButton.OnCheckedChangeListener {
@DebugMetadata(
        f = "DFragmentSettings.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.talvirel.methodisthymnbook.settings.DFragmentSettings$radioButtonSubscribe$4$1"
)
final class RadioSubscribeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // The checked state captured when the listener fired; each launch gets its own copy, so quick
    // toggles don't overwrite one another's value.
    private final boolean isChecked;

    RadioSubscribeContinuation(boolean isChecked, Continuation $completion) {
        super(2, $completion);
        this.isChecked = isChecked;
    }

    @NotNull
    final public Continuation create(@Nullable Object value, @NotNull Continuation $completion) {
        Intrinsics.checkNotNullParameter($completion, "completion");
        // The incoming value is ignored, because the body needs only isChecked.
        return (Continuation)(new RadioSubscribeContinuation(isChecked, $completion));
    }

    final public Object invoke(Object p1, Object p2) {
        return ((RadioSubscribeContinuation)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    final public Object invokeSuspend(@NotNull Object $result) {
        // Rethrows if the coroutine resumed with a failure, before any setting is written.
        ResultKt.throwOnFailure($result);
        // The view model is looked up when the body runs, not when the listener fired.
        SettingsViewModel viewModel = RadioSubscribeCheckListener.this.settings.getViewModel();
        SetImportantPostContinuation2Kt.setImportantPost(viewModel, isChecked);
        return Unit.INSTANCE;
    }
}

    public final void onCheckedChanged(@NotNull CompoundButton buttonView, boolean isChecked) {
        // Launched with no extra context, so the body runs on the lifecycle scope's own
        // dispatcher. A null completion makes this the root instance that launch starts.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.settings), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RadioSubscribeContinuation(isChecked, null));
    }

    public RadioSubscribeCheckListener(DFragmentSettings $outer) {
        super();
        this.settings = $outer;
    }

    @NotNull
    final public DFragmentSettings settings;
}
