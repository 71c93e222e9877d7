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

/**
 * Responds to a button's check change by launching a coroutine in the settings fragment's
 * lifecycle scope. That coroutine passes the new checked state and the fragment's view model to
 * setDReflection. SubscribeContinuation is the coroutine body: it carries isChecked, and create
 * copies that value into a new instance for each run. The scope is the fragment's lifecycle scope,
 * so pending work is cancelled when the fragment is destroyed.
 */
public final class SubscribeCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The fragment that supplies both the lifecycle scope for launching and the view model the
     * body writes to.
     */
    public final DFragmentSettings settings;
    @DebugMetadata(
            f = "DFragmentSettings.kt",
            l = {},
            m = "invokeSuspend",
            c = "com.talvirel.methodisthymnbook.settings.DFragmentSettings$radioButtonSubscribe$2$1"
    )
    final class SubscribeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
        // The checked state captured when the listener fired; each launch keeps its own copy, so
        // rapid toggles don't overwrite one another's value.
        private final boolean isChecked;

        SubscribeContinuation(boolean isChecked, Continuation $completion) {
            super(2, $completion);
            this.isChecked = isChecked;
        }

        @NotNull
        final public Continuation create(@Nullable Object value, @NotNull Continuation $completion) {
            Intrinsics.checkNotNullParameter($completion, "completion");
            // The incoming value is dropped, because the body needs only isChecked.
            return (Continuation)(new SubscribeContinuation(isChecked, $completion));
        }

        final public Object invoke(Object p1, Object p2) {
            return ((SubscribeContinuation)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Nullable
        final public Object invokeSuspend(@NotNull Object $result) {
            // Rethrows if the coroutine resumed with a failure, before anything is written.
            ResultKt.throwOnFailure($result);
            // Resolved when the body runs rather than when the listener fired, through the outer
            // listener's fragment.
            SettingsViewModel viewModel = SubscribeCheckListener.this.settings.getViewModel();
            SetDReflectionContinuationKt.setDReflection(viewModel, isChecked);
            return Unit.INSTANCE;
        }
    }

    public final void onCheckedChanged(@NotNull CompoundButton buttonView, boolean isChecked) {
        // No extra context is added, so the body runs on the lifecycle scope's own dispatcher. A
        // null completion makes this instance the root that launch starts.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.settings), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubscribeContinuation(isChecked, null));
    }

    public SubscribeCheckListener(DFragmentSettings $outer) {
        super();
        this.settings = $outer;
    }
}
