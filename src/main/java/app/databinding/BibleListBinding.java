/*
 * Keeps a Bible list screen's search box in two-way sync with the view model's search query
 * LiveData. Values come in through setViewModel and through LiveData change callbacks. Each of
 * these sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits and pushes the query text into the box. Text typed into the box goes back out through
 * mSearchCallback, which writes it into the same LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.bible.BibleViewModel;

import com.talvirel.MethodistHymnBookOffline.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class BibleListBinding extends BibleDetailsBindingBase {
    /**
     * Maps view ids to slots in the array built by mapBindings. Slots 0 and 1 are not listed here
     * and hold the two views found by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.collapsed_layout, 3);
        sViewsWithIds.put(R.id.main_constraint, 4);
        sViewsWithIds.put(R.id.search_boxx, 5);
        sViewsWithIds.put(R.id.coordinatorLayout, 6);
        sViewsWithIds.put(R.id.bibleListRecyclerView, 7);
    }

    // Writes the edited search text back into the view model's query.
    public androidx.databinding.InverseBindingListener mSearchCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after edits once the watcher is installed in executeBindings. It does nothing
            // if the view model or its query LiveData is null.
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(BibleListBinding.this.searchBox);
            BibleViewModel viewModel = BibleListBinding.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> searchQuery = viewModel.repository.getSearchQuery();
                if (searchQuery != null) {
                    searchQuery.setValue(text);
                }
            }
        }
    };
    
    /**
     * Dirty bits: 0x1 means the query LiveData changed, 0x2 means a new view model was set, and
     * 0x4 means full invalidation. The field starts as all ones, and the constructor's
     * invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public BibleListBinding(androidx.databinding.DataBindingComponent bindingComponent, View  root) {
        // The slot count 8 covers indices 0 to 7, which the private constructor reads.
        this(bindingComponent, root, ViewDataBinding. mapBindings(bindingComponent, root, 8, (ViewDataBinding.IncludedLayouts ) null, sViewsWithIds));
    }

    private BibleListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observed fields. Slot 0 is the search query, which
        // executeBindings registers.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[2], (CoordinatorLayout) bindings[0], (RecyclerView) bindings[7], (CollapsingToolbarLayout) bindings[3], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[4], (TextInputEditText) bindings[1], (TextInputLayout) bindings[5]);
        coordinatorLayout.setTag(null);
        searchBox.setTag(null);
        // Lets the binding be looked up again from its root view.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first pass, which sets the text and installs the watcher.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Takes and clears the bits under the lock, so bits set by another thread during this pass
        // survive for the next one.
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final BibleViewModel mViewModel = this.viewModel;
        // Any of the three bits makes the query be read again. For example, after setViewModel the
        // flags are 0x2, and 7 & 2 = 2, so the text is refreshed while the 0x4 watcher step is
        // skipped.
        final long n = 7L & dirty;
        String value = null;
        if (n != 0L) {
            androidx.lifecycle.MutableLiveData<String> mSearchQuery = null;
            if (mViewModel != null) {
                mSearchQuery = mViewModel.repository.getSearchQuery();
            }
            // Points observer slot 0 at the current query LiveData, or drops the old one when
            // there is none. Later changes then arrive through onFieldChange case 0.
            updateLiveDataRegistration(0, mSearchQuery);
            if (mSearchQuery != null) {
                value = (String)mSearchQuery.getValue();
            }
        }
        if (n != 0x0L) {
            // With no view model or no query value, the box is given null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(searchBox, value);
        }
        // Only a full invalidation installs the watcher, so it is added on the first pass rather
        // than on every query change.
        if ((dirty & 0x4L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(searchBox, null, null, null, mSearchCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        // Setting the flags to 4 alone still refreshes the text, because 7 & 4 is nonzero.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 9 is the one setViewModel reports through notifyPropertyChanged. Any other id is
        // declined with false.
        if (9 == variableId) {
            setViewModel((BibleViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case  0: {
                return onChangeViewModelSearchQuery((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    protected boolean onChangeViewModelSearchQuery(final androidx.lifecycle.MutableLiveData object, final int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the LiveData listener marks the query bit; other ids return
            // false.
            case  0: {
                synchronized (this) {
                    mDirtyFlags |=  0x1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void setViewModel(final BibleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 falls inside the 7 mask, so the next pass reads the new model's query and
            // re-registers slot 0.
            this.mDirtyFlags |=  0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
}
