/*
 * Exposes the viewing history and records new views. The constructor obtains the single shared
 * DatabaseHistory, seeds history with an empty list and starts LoadHistoryCoroutine in
 * viewModelScope; save launches HymnModelSaveJob in the same scope. Both coroutines are cancelled
 * with that scope when the view model is cleared.
 */
package app.history;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.room.Room;

import app.hymn.model.HymnEntry;

import com.talvirel.methodisthymnbook.history.DatabaseHistory;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.List;

public final class HistoryViewModel extends AndroidViewModel {
    public final DatabaseHistory database;
    public final MutableStateFlow<List<HistoryItem>> history;

    @Override
    public void onCleared() {
    }

    /**
     * Records the hymn as viewed: a new row, or the stored row of the same number and type
     * replaced by one with the new date.
     */
    public void save(HymnEntry hymn) {
        // Returns at once; the write happens in the launched coroutine, so the caller gets no
        // signal when it finishes.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new HymnModelSaveJob(this, hymn).invoke((Continuation) continuation));
    }

    public HistoryViewModel(@NonNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        DatabaseHistory.Companion companion = DatabaseHistory.Companion;
        Intrinsics.checkNotNullParameter(application, "context");
        DatabaseHistory instance;
        // Checking and creating under the Companion lock makes concurrent constructions share one
        // Room database instead of building two.
        synchronized (companion) {
            instance = DatabaseHistory.instance;
            if (instance == null) {
                // The instance outlives this view model, so it is built from the application
                // context and stored in DatabaseHistory.instance for later calls.
                instance = (DatabaseHistory) Room.databaseBuilder(application.getApplicationContext(),
                        DatabaseHistory.class, "historyDb").build();
                DatabaseHistory.instance = instance;
            }
        }
        this.database = instance;
        // Starts as an empty list, which is the first value any collector sees.
        this.history = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadHistoryCoroutine(this).invoke((Continuation) continuation));
    }
}
