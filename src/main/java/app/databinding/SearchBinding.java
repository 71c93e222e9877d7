/*
 * Binds the search screen: the subtitle text follows the view model's search-results LiveData and
 * the search input follows its query LiveData. executeBindings registers the two LiveData objects
 * in observed-field slots 0 and 1. A change to either comes back through onFieldChange and sets
 * only its own dirty bit, so only the matching view is rewritten on the next rebind. Setting a new
 * SearchViewModel (0x4) or calling invalidateAll (0x8) re-reads and re-registers both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.search.SearchViewModel;

import com.talvirel.MethodistHymnBookOffline.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public class SearchBinding extends PostBindingBase {
    // The views under the names this class's code uses.
    private final com.google.android.material.textview.MaterialTextView dateView;
    /**
     * dateView and this field alias subtitleText and coordinator; the constructor uses them to
     * clear those views' tags.
     */
    private final androidx.coordinatorlayout.widget.CoordinatorLayout searchParentCon;

    /**
     * The listed ids fill slots 3 to 14. Slot 0 is the root CoordinatorLayout, and slots 1 and 2
     * hold a MaterialTextView and a TextInputEditText, which are not listed.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.toolbar_layout, 4);
        sViewsWithIds.put(R.id.searchContainer, 5);
        sViewsWithIds.put(R.id.selectCon, 6);
        sViewsWithIds.put(R.id.dropDown, 7);
        sViewsWithIds.put(R.id.search_box, 8);
        sViewsWithIds.put(R.id.rootCard, 9);
        sViewsWithIds.put(R.id.coordinatorLayout, 10);
        sViewsWithIds.put(R.id.filterIcon, 11);
        sViewsWithIds.put(R.id.headText, 12);
        sViewsWithIds.put(R.id.searchResultRV, 13);
        sViewsWithIds.put(R.id.scrollUpImg, 14);
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.searchResultsLiveData
        flag 1 (0x2L): viewModel.query
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    public long mDirtyFlags = -1L;

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 15, null, sViewsWithIds)
        );
    }

    private SearchBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 2 reserves the observed-field slots for the results LiveData (0) and the query
        // LiveData (1).
        super(
                bindingComponent,
                root,
                2,
                (AppBarLayout) bindings[3],
                (ConstraintLayout) bindings[10],
                (ImageView) bindings[7],
                (ImageView) bindings[11],
                (MaterialTextView) bindings[12],
                (MaterialTextView) bindings[1],
                (TextInputEditText) bindings[2],
                (CoordinatorLayout) bindings[0],
                (MaterialCardView) bindings[9],
                (ImageView) bindings[14],
                (TextInputLayout) bindings[8],
                (ConstraintLayout) bindings[5],
                (RecyclerView) bindings[13],
                (ConstraintLayout) bindings[6],
                (CollapsingToolbarLayout) bindings[4]
        );
        // Taken after the base constructor has stored the views, so the aliases reference the same
        // objects.
        this.dateView = this.subtitleText;
        this.searchParentCon = this.coordinator;
        this.dateView.setTag(null);
        this.input.setTag(null);
        this.searchParentCon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the initial flag and is present in both masks, 0xd and 0xe, so the first rebind
            // writes both texts.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 8 is the viewModel variable id, the same one that setViewModel passes to
        // notifyPropertyChanged.
        if (8 == variableId) {
            setViewModel((SearchViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the results LiveData and slot 1 the query LiveData, as registered in
        // executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeSearchViewModelSearchResultsLiveData((LiveData) object, fieldId);
            case 1:
                return onChangeSearchViewModelQuery((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSearchViewModelSearchResultsLiveData(LiveData SearchViewModelSearchResultsLiveData, int fieldId) {
        // LiveData changes arrive with fieldId 0; returning true makes the binding schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchViewModelQuery(androidx.lifecycle.MutableLiveData SearchViewModelQuery, int fieldId) {
        // Sets the query bit 0x2, which only the 0xe mask includes, so only the search input is
        // refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SearchViewModel ViewModel) {
        // The field is assigned before the bit is set, so a rebind that sees 0x4 reads the new
        // model.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelSearchResultsLiveDataGetValue = null;
        LiveData<String> viewModelSearchResultsLiveData = null;
        LiveData viewModelQuery = null;
        String viewModelQueryGetValue = null;
        SearchViewModel viewModel = this.viewModel;

        // 0xd is results (0x1), view model (0x4) and initial (0x8); 0xe is query (0x2), view model
        // and initial. E.g. a query change alone gives 0x2 & 0xd = 0 and 0x2 & 0xe = 2, so only
        // the query is re-read.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.searchResultsLiveData
                    viewModelSearchResultsLiveData = viewModel.getSearchResultsLiveData();
                }
                // Runs even with a null view model, passing null, which drops any LiveData
                // observed in slot 0 before.
                updateLiveDataRegistration(0, viewModelSearchResultsLiveData);

                if (viewModelSearchResultsLiveData != null) {
                    // read viewModel.searchResultsLiveData.getValue()
                    viewModelSearchResultsLiveDataGetValue = viewModelSearchResultsLiveData.getValue();
                }
            }

            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.query
                    viewModelQuery = viewModel.getQuery();
                }
                // Same as above for slot 1: re-registering follows a replaced view model's query
                // LiveData.
                updateLiveDataRegistration(1, viewModelQuery);

                if (viewModelQuery != null) {
                    // read viewModel.query.getValue()
                    viewModelQueryGetValue = (String) viewModelQuery.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null view model or a LiveData without a value writes null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSearchResultsLiveDataGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // TextViewBindingAdapter.setText returns without touching the view when the text is
            // unchanged, so writing the query back into the input being typed in does not reset
            // it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelQueryGetValue);
        }
    }
}
