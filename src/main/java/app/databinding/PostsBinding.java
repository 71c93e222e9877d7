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

/**
 * Posts screen binding. Bits in mDirtyFlags are 0x1 resultCount, 0x2 searchText, 0x4 view model
 * and 0x8 full rebind.
 */
public class PostsBinding extends PostsBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    // Writes the text typed into the search box back to the view model.
    public b0.l.f searchBoxTextAttrChanged = new b0.l.f() {
        @Override
        public void a() {

            String searchBoxTextString = b0.i.b.e.R(searchBox);

            PostViewModel viewModel = PostsBinding.this.viewModel;

            if (viewModel != null) {

                b0.r.b0_2<java.lang.String> searchText = viewModel.searchText;

                if (searchText != null) {

                    searchText.l(searchBoxTextString);

                }
            }
        }
    };

    static {
        // Slots 0 to 2 are absent: the root, the search box and the result text, which are found
        // by tag instead.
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
     * All bits are set until j() runs, so h() reports dirty from the start.
     */
    public long mDirtyFlags = -1L;

    public PostsBinding(b0.l.d _bindingComponent, @NonNull View _root) {
        // 18 is the size of the bindings array, slots 0 to 17.
        this(_bindingComponent, _root, ViewDataBinding.m(_bindingComponent, _root, 18, null, sViewsWithIds));
    }

    private PostsBinding(b0.l.d _bindingComponent, View _root, Object[] bindings) {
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
        this.searchBox.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.resultText.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        // Schedules the first full bind; the constructor must finish setting tags before this.
        j();
    }

    @Override
    public void j() {
        synchronized(this) {
                // A full rebind uses bit 0x8, which every mask in d() includes.
                mDirtyFlags = 0x8L;
        }
        q();
    }

    @Override
    public boolean h() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean n(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the u(0, ...) and u(1, ...) calls in d().
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelResultCount((b0.r.b0_2<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchText((b0.r.b0_2<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelResultCount(b0.r.b0_2<java.lang.Integer> ViewModelResultCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(b0.r.b0_2<java.lang.String> ViewModelSearchText, int fieldId) {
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
            // A model change re-reads both LiveData values, so masks 0xd and 0xe include 0x4.
            mDirtyFlags |= 0x4L;
        }
        b(19);
        q();
    }

    @Override
    public void d() {
        long dirtyFlags;
        synchronized(this) {
            // Copy and reset under the lock, so updates made during binding set new bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PostViewModel viewModel = this.viewModel;
        String resultString = null;
        String searchText = null;
        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xd = full rebind, model or resultCount; a count of 7 gives "result: 7".
            if ((dirtyFlags & 0xdL) != 0L) {
                LiveData<Integer> resultCount = viewModel != null ? viewModel.resultCount : null;
                u(0, resultCount);
                resultString = l.b.c.a.a.r("result: ", String.valueOf(ViewDataBinding.r(resultCount != null ? resultCount.d() : null)));
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                LiveData<String> searchTextData = viewModel != null ? viewModel.searchText : null;
                // Observes the new LiveData in slot 1 and stops observing any previous one there.
                u(1, searchTextData);
                if (searchTextData != null) {
                    searchText = searchTextData.d();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            b0.i.b.e.x0(this.searchBox, searchText);
            // resultText receives the search text first; when 0xd is also dirty, resultString
            // below writes over it.
            BindingAdapters.applySearchText(this.resultText, searchText);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            // Adds the text listener only on a full rebind, so it is not added again on every
            // change.
            b0.i.b.e.z0(this.searchBox, null, null, null, searchBoxTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            b0.i.b.e.x0(this.resultText, resultString);
        }
    }
}
