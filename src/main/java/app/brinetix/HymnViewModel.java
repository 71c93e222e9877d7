/*
 * Holds UI state for the hymn screens and routes hymn lookups to the repository's DAO. Three
 * boolean state flows for loading, error and dual pane all start false, and a LiveData holds the
 * current fragment type, starting at the all-hymns fragment. getHymn chooses a DAO query from the
 * type string and parses the number as an int, and onCleared cancels the repository fetch when the
 * ViewModel is discarded.
 */
package app.brinetix;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.hymn.model.HymnEntry;
import app.hymn.repo.HymnRepository;
import app.sort.FragmentType;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class HymnViewModel extends AndroidViewModel {
    public final HymnRepository repository;

    // Loading and error state are exposed as flows
    public final MutableStateFlow<Boolean> isLoading;
    public final MutableLiveData<FragmentType> title;
    public final MutableStateFlow<Boolean> hasError;
    public final MutableStateFlow<Boolean> isDualPane;

    public HymnViewModel(@NonNull Application application) {
        super(application);
        this.repository = HymnRepository.Companion.getInstance(application);

        isLoading = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        hasError = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        isDualPane = StateFlowKt.MutableStateFlow(Boolean.FALSE);

        // Init the non-state LiveData objects
        title = new MutableLiveData<>(FragmentType.FRAGMENT_ALLHYMNS);
        new MutableLiveData<>("Methodist Brinetix");
    }

    /**
     * Returns the same LiveData that setTitle writes, so observers see each setTitle call as a
     * fragment change.
     */
    public MutableLiveData<FragmentType> getCurrentFragment() {
        return title;
    }

    public void setTitle(FragmentType fragmentType) {
        // LiveData.setValue must run on the main thread and throws if it is called from another
        // thread.
        title.setValue(fragmentType);
    }

    @Override
    public void onCleared() {
        repository.cancelFetch();
    }

    @NonNull
    public Flow<HymnEntry> getHymn(String number, String type) {
        // Matching is exact and case-sensitive, so "mhb" falls to the default lookup. A null type
        // throws NullPointerException in the string switch, and a non-numeric number such as "12a"
        // throws NumberFormatException from parseInt. For example, type "MHB" with number "12"
        // queries getMhbHymn(12, "MHB").
        switch (type) {
            case "CANTICLES":
                return repository.hymnDao.getCanticle(Integer.parseInt(number), type);
            case "AKOKUNS":
                return repository.hymnDao.getAkokunHymn(Integer.parseInt(number), type);
            case "MHB":
                return repository.hymnDao.getMhbHymn(Integer.parseInt(number), type);
            case "YMHB":
                return repository.hymnDao.getYmhbHymn(Integer.parseInt(number), type);
            default:
                // "WHB" and any other type use the general lookup
                return repository.hymnDao.getHymn(Integer.parseInt(number), type);
        }
    }
}
