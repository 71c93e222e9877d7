/*
 * Binds the posts screen layout to a PostViewModel. The result-count LiveData becomes "result: N"
 * in resultText, and the search-text LiveData fills the search box and is handed to
 * BindingAdapters.applySearchText for resultText. Text typed in the search box writes back to the
 * view model's searchText. Each value, the view model and a full reset own one bit of mDirtyFlags;
 * LiveData callbacks and setViewModel set bits and request a rebind, and executeBindings clears
 * the bits under the lock and updates only what they touch.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvirel.MethodistHymnBookOffline.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.posts.PostViewModel;
import app.sort.BindingAdapters;

public class PostsBinding extends PostsBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    // Writes the text typed into the search box back to the view model.
    public androidx.databinding.InverseBindingListener searchBoxTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {

            String searchBoxTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchBox);

            PostViewModel viewModel = PostsBinding.this.viewModel;

            if (viewModel != null) {

                androidx.lifecycle.MutableLiveData<java.lang.String> searchText = viewModel.searchText;

                if (searchText != null) {

                    // This write notifies local field 1, which sets 0x2 and rebinds the box with
                    // the same text; TextViewBindingAdapter.setText skips that when unchanged, so
                    // typing does not loop.
                    searchText.setValue(searchBoxTextString);

                }
            }
        }
    };

    static {
        // Views found by id fill slots 3 to 17; slots 0 to 2 are the tagged coordinator, search
        // box and result text.
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.app_bar, 3);
        viewsWithIds.put(R.id.toolbar_layout, 4);
        viewsWithIds.put(R.id.searchContainer, 5);
        viewsWithIds.put(R.id.search_box, 6);
        viewsWithIds.put(R.id.mainLayout, 7);
        viewsWithIds.put(R.id.swipeRefresh, 8);
        viewsWithIds.put(R.id.postsRV, 9);
        viewsWithIds.put(R.id.noData, 10);
        viewsWithIds.put(R.id.emptyContainer, 11);
        viewsWithIds.put(R.id.guideline4, 12);
        viewsWithIds.put(R.id.guideline5, 13);
        viewsWithIds.put(R.id.textView12, 14);
        viewsWithIds.put(R.id.imageView7, 15);
        viewsWithIds.put(R.id.textView13, 16);
        viewsWithIds.put(R.id.scrollUpImg, 17);
        sViewsWithIds = viewsWithIds;
    }

    /**
     * Bits: 0x1 result count, 0x2 search text, 0x4 view model, 0x8 full reset. -1 marks everything
     * dirty until invalidateAll sets 0x8.
     */
    public long mDirtyFlags = -1L;

    public PostsBinding(androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root) {
        // Eighteen slots: the highest index in sViewsWithIds, 17, plus one.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 18, null, sViewsWithIds));
    }

    private PostsBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // A local field count of 2 gives one slot for the result count (id 0) and one for the
        // search text (id 1).
        super(_bindingComponent, _root, 2, (AppBarLayout) bindings[3]
            , (ConstraintLayout) bindings[11]
            , (Guideline) bindings[12]
            , (Guideline) bindings[13]
            , (ImageView) bindings[15]
            , (TextInputEditText) bindings[1]
            , (CoordinatorLayout) bindings[0]
            , (ConstraintLayout) bindings[7]
            , (MaterialTextView) bindings[10]
            , (RecyclerView) bindings[9]
            , (ImageView) bindings[17]
            , (TextInputLayout) bindings[6]
            , (ConstraintLayout) bindings[5]
            , (MaterialTextView) bindings[2]
            , (SwipeRefreshLayout) bindings[8]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            , (CollapsingToolbarLayout) bindings[4]
        );
        // Clears the binding tags on the three tagged views, then tags the root with this binding.
        this.searchBox.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.resultText.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // 19 is the variable id reported by notifyPropertyChanged in setViewModel; other ids
        // return false.
        if (19 == variableId) {
            setViewModel((app.posts.PostViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelResultCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelResultCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelResultCount, int fieldId) {
        // A fieldId of 0 means the whole value changed; returning true requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.posts.PostViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both value masks, so a new view model re-reads both LiveData and moves the
            // observers to the new instances.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PostViewModel viewModel = this.viewModel;
        String resultString = null;
        String searchText = null;
        // 0xd is the count bit plus 0x4 and 0x8, and 0xe the search bit plus 0x4 and 0x8. A count
        // change alone (0x1) passes only 0xd, so the search box is left untouched.
        if ((dirtyFlags & 0xfL) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                LiveData<Integer> resultCount = viewModel != null ? viewModel.resultCount : null;
                updateLiveDataRegistration(0, resultCount);
                // A count of 12 gives "result: 12"; a missing value unboxes to 0.
                resultString = ("result: " + String.valueOf(ViewDataBinding.safeUnbox(resultCount != null ? resultCount.getValue() : null)));
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                LiveData<String> searchTextData = viewModel != null ? viewModel.searchText : null;
                updateLiveDataRegistration(1, searchTextData);
                if (searchTextData != null) {
                    searchText = searchTextData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchBox, searchText);
            BindingAdapters.applySearchText(this.resultText, searchText);
        }
        // Installed only on a full reset, so the watcher is added once.
        if ((dirtyFlags & 0x8L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchBox, null, null, null, searchBoxTextAttrChanged);
        }
        // Runs after applySearchText, so in a pass where both are dirty the count text written
        // here is what resultText ends with.
        if ((dirtyFlags & 0xdL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultText, resultString);
        }
    }
}
