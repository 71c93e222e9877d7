/*
 * Holds the state of the Bible reader screen and forwards user choices to a BibleRepository built
 * over a process-wide Room database. The constructor opens or reuses that database and then
 * exposes the repository's LiveData and flows directly, so the UI observes repository state
 * through this object. Choosing a book sets the repository's book number and start flow. Choosing
 * a chapter sets the chapter number and end flow and relaunches the data load, and choosing a
 * verse updates the highlight and the selected-verse flow. Jobs started here are stored on the
 * repository and cancelled before being replaced.
 */
package app.bible;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.List;

import com.talvirel.methodisthymnbook.bible.BibleDb;

import app.favorites.BibleVerse;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.StateFlow;

public final class BibleViewModel extends AndroidViewModel {

    public final BibleDb bibleDb;

    public BibleVerse verse;
    public final MutableLiveData<Integer> selectedChapter = new MutableLiveData<>();
    public final MutableLiveData<String> bookName = new MutableLiveData<>();

    public MutableLiveData<Integer> verseHighlight;

    public int selectedIndex;
    public ShareModel selectedBook;
    public final BibleRepository repository;
    public final StateFlow<Integer> selectedVerseFlow;

    public final LiveData<Integer> verseCount;
    public final LiveData<List<BibleListModel>> filteredSongs;
    public final MutableLiveData<List<Integer>> chapterList;
    public final MutableLiveData<List<Integer>> chapters;

    public BibleViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        BibleDb.Companion companion = BibleDb.Companion;
        BibleDb db;
        // the database is built once from the bundled asset and then shared
        synchronized (companion) {
            // INSTANCE is checked inside the lock on the companion, so two view models created at
            // the same time cannot each build a database.
            db = BibleDb.INSTANCE;
            if (db == null) {
                RoomDatabase.Builder<BibleDb> builder =
                        Room.databaseBuilder(application.getApplicationContext(), BibleDb.class, "ybible.db");
                // Room copies the packaged file when the database does not yet exist, so the first
                // open starts with filled tables rather than empty ones.
                builder.createFromAsset("database/ybible.db");
                db = builder.build();
                BibleDb.INSTANCE = db;
            }
        }
        this.bibleDb = db;
        this.repository = new BibleRepository(bibleDb);
        this.verseCount = repository.verseCount;
        this.filteredSongs = repository.getFilteredSongs();
        this.chapterList = repository.getChapterList();
        this.chapters = repository.getChapters();
        // Placeholder verse and book with zero ids and empty text, so readers of these fields
        // never see null before a real selection is made.
        this.verse = new BibleVerse(0, 0, "", 0, 0, "");
        this.selectedBook  = new ShareModel("", "");
        // -1 means no verse is selected; the highlight LiveData starts at the same value, so both
        // agree until selectVerse runs.
        this.selectedIndex = -1;
        this.verseHighlight = new MutableLiveData<>(-1);
        this.selectedVerseFlow = repository.selectedVerseFlow;
    }

    /**
     * Fills the chapter list with 1..count for the chapter spinner; a newer call cancels an
     * unfinished one.
     */
    public final void updateChapterList(int count) {
        Job job = repository.chapterJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        // The job is kept on the repository so the next call, or onCleared, can cancel it; it runs
        // in viewModelScope, which is also cancelled when the view model is cleared.
        repository.chapterJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new ChapterListUpdater(this.repository, count).updateChapterList(continuation));
    }

    /**
     * Sets the book whose chapters and verses are read next.
     */
    public final void setStartChapter(int bookId) {
        // Both the plain field and the flow get the id, for code that reads the number directly
        // and for collectors of the flow.
        repository.bookNumber = bookId;
        repository.startChapterFlow.setValue(bookId);
    }

    /**
     * Loads the given chapter of the current book (the chapter spinner's choice).
     */
    public final void selectChapter(int i) {
        loadChapter(i);
    }

    /**
     * Only publishes the book name for display; the repository is not touched.
     */
    public final void selectBook(String name) {
        bookName.setValue(name);
    }

    public final void loadChapter(int i) {
        // The chapter number and end flow are set before the running load is cancelled and a new
        // one launched, so the new loader starts with the chosen chapter already on the
        // repository.
        repository.chapterNumber = i;
        repository.endChapterFlow.setValue(Integer.valueOf(i));
        // A load still running for an earlier chapter is cancelled, so its result cannot arrive
        // after the newer chapter's.
        Job job = repository.loadJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
        // The loader is launched on the main dispatcher in a scope of its own, and its job is
        // stored for the next call to cancel.
        repository.loadJob =
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new BibleDataLoader(this.repository).setCurrentBibleData(continuation));
        // selectedChapter is set synchronously after the launch, so observers hear of the chapter
        // once its load has started.
        this.selectedChapter.setValue(i);
    }

    /**
     * Selects the verse: the selected index, the highlight and the selected verse flow all take its
     * number.
     */
    public final void selectVerse(int i) {
        this.selectedIndex = i;
        MutableLiveData<Integer> mutableLiveData = this.verseHighlight;
        mutableLiveData.setValue(i);
        this.repository.selectedVerseFlow.setValue(i);
    }

    @Override
    public void onCleared() {
        Job job = this.repository.chapterJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        Job verseJob = this.repository.verseJob;
        if (verseJob != null) {
            verseJob.cancel((CancellationException) null);
        }
    }
}
