/*
 * Binds a Bible-details layout to a BibleViewModel, writing the verse count, search text,
 * highlighted verse, chapter and book name from its LiveData into three text views and a search
 * box. The three LiveData values, the view model and a full reset each own one bit of mDirtyFlags.
 * Change callbacks and setters set bits and request a rebind. executeBindings then takes and
 * clears the bits under the lock, recomputes only the values whose bits are set, and writes only
 * the views those values feed. Text typed into the search box flows back to the view model's
 * search-text LiveData through searchBoxTextAttrChanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirel.MethodistHymnBookOffline.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.bible.BibleViewModel;
import app.sort.BindingAdapters;

public class BibleDetailsBinding extends AbstractMainBinding  {
    // The tagged views under the names this class's code uses.
    private final TextInputEditText searchBox;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;

    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by a binding
     * tag; slots 0 to 4 are the tagged views.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.app_bar, 5);
        viewsWithIds.put(R.id.collapsed_layout, 6);
        viewsWithIds.put(R.id.main_constraint, 7);
        viewsWithIds.put(R.id.search_boxx, 8);
        viewsWithIds.put(R.id.bibleDetailsCard, 9);
        viewsWithIds.put(R.id.coordinatorLayout, 10);
        viewsWithIds.put(R.id.bibleDetailsRV, 11);
        sViewsWithIds = viewsWithIds;
    }

    // Writes the text typed into the search box back to the view model.
    public androidx.databinding.InverseBindingListener searchBoxTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {

            String searchBoxTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);

            BibleViewModel viewModel = BibleDetailsBinding.this.viewModel;

            // With no view model set yet, the typed text is dropped.
            if (viewModel != null) {

                // Setting the value notifies local field 1, which sets bit 0x2 and rebinds the box
                // with the same text; TextViewBindingAdapter.setText leaves the view alone when
                // the text is unchanged, so the round trip stops there.
                androidx.lifecycle.MutableLiveData<String> searchText = viewModel.repository.getSearchText();

                if (searchText != null) {

                    searchText.setValue(searchBoxTextString);

                }
            }
        }
    };

    /**
     * Bits: 0x1 verse count, 0x2 search text, 0x4 verse, 0x8 chapter, 0x10 book name, 0x20 view
     * model, 0x40 full reset. Starting at -1 marks everything dirty until the constructor's
     * invalidateAll replaces it with 0x40.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    public BibleDetailsBinding(androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root) {
        // Twelve slots: 0 is the root coordinator, 1 to 4 the tagged text views and search box, 5
        // to 11 the views listed in sViewsWithIds.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 12, null, sViewsWithIds));
    }

    private BibleDetailsBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // A local field count of 5 gives one slot for each LiveData registered in executeBindings,
        // ids 0 to 4.
        super(_bindingComponent, _root, 5, (AppBarLayout) bindings[5]
            , (MaterialCardView) bindings[9]
            , (RecyclerView) bindings[11]
            , (CollapsingToolbarLayout) bindings[6]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[7]
            , (TextInputEditText) bindings[4]
            , (TextInputLayout) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
        );
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Clears the tags mapBindings used to find these views; the root is then tagged with this
        // binding so it can be looked up from the view.
        this.coordinatorLayout.setTag(null);
        // These aliases read inherited fields that the superclass constructor has just filled, so
        // they must follow the super call.
        this.searchBox = this.searchInput;
        this.mboundView1 = this.footerView;
        this.mboundView2 = this.contentView;
        this.mboundView3 = this.titleView;
        this.searchBox.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        // Schedules the first full bind instead of binding at once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies inside every mask tested in executeBindings, so the next pass
                // recomputes all values and installs the text watcher.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 9 is the variable id this binding also reports through notifyPropertyChanged when the
        // view model is set; any other id is declined with false.
        if (9 == variableId) {
            setViewModel((BibleViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings, so 0 is
        // the verse count and 4 the book name; unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVerseCount((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelVerse((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelChapter((LiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelBookName((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVerseCount(LiveData<Integer> ViewModelVerseCount, int fieldId) {
        // A fieldId of 0 means the whole LiveData value changed; returning true asks the framework
        // to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(androidx.lifecycle.MutableLiveData<String> ViewModelSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerse(androidx.lifecycle.MutableLiveData<Integer> ViewModelVerse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChapter(LiveData<Integer> ViewModelChapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBookName(LiveData<String> LiveDataBookName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable BibleViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every value mask, so a new view model re-reads all five LiveData and
            // moves each registration to the new instances.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets changes that arrive during this
            // pass set fresh bits for the next one instead of being lost.
            mDirtyFlags = 0L;
        }
        BibleViewModel viewModel = this.viewModel;
        String resultString = null;
        String searchText = null;
        String chapterString = null;
        String bookName = null;
        // 0x7f covers all seven bits, and each inner mask joins one value's bits with 0x20 and
        // 0x40. For example, a chapter change sets only 0x8, which passes 0x6c alone, so only the
        // chapter line is rebuilt.
        if ((dirtyFlags & 0x7fL) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData<Integer> verseCount = viewModel != null ? viewModel.verseCount : null;
                // Registering under id 0 observes this LiveData and replaces any earlier
                // registration for that id; a null argument removes it.
                updateLiveDataRegistration(0, verseCount);
                // safeUnbox turns a missing count into 0, so a view model without a value shows
                // "result: 0".
                resultString = ("result: " + String.valueOf(ViewDataBinding.safeUnbox(verseCount != null ? verseCount.getValue() : null)));
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                LiveData<String> searchTextData = viewModel != null ? viewModel.repository.getSearchText() : null;
                updateLiveDataRegistration(1, searchTextData);
                if (searchTextData != null) {
                    searchText = searchTextData.getValue();
                }
            }
            if ((dirtyFlags & 0x6cL) != 0L) {
                LiveData<Integer> verse = viewModel != null ? viewModel.verseHighlight : null;
                LiveData<Integer> chapter = viewModel != null ? viewModel.selectedChapter : null;
                updateLiveDataRegistration(2, verse);
                updateLiveDataRegistration(3, chapter);
                Integer verseValue = verse != null ? verse.getValue() : null;
                // Chapter 3 with verse 16 gives "chapter 3 vs 16".
                chapterString = "chapter " + String.valueOf(chapter != null ? chapter.getValue() : null) + " vs " + verseValue;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                LiveData<String> bookNameData = viewModel != null ? viewModel.bookName : null;
                updateLiveDataRegistration(4, bookNameData);
                if (bookNameData != null) {
                    bookName = bookNameData.getValue();
                }
            }
        }
        // The search text only shows or hides mboundView1 (the footer); the 0x61 block below
        // writes the footer's text, the result count.
        if ((dirtyFlags & 0x62L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, searchText);
            BindingAdapters.applySearchText(this.mboundView1, searchText);
        }
        // Set only on a full reset, so the watcher is installed once and not on every search
        // change.
        if ((dirtyFlags & 0x40L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchBoxTextAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, resultString);
        }
        if ((dirtyFlags & 0x6cL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, chapterString);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, bookName);
        }
    }
}
