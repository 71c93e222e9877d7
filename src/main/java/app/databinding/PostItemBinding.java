/*
 * Fills a post card from a PostModel and forwards card clicks to a PostClickListener. setPost and
 * setPresenter store their values, set a dirty bit and request a rebind. executeBindings copies
 * the post's sub-body, title, date, passage and type into the text views through BindingExtensions
 * and TextViewBindingAdapter, and on a full rebind it attaches mCallback9 to the card. A click
 * then reaches onItemClick, which hands the clicked view and the current post to the presenter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.binding.BindingExtensions;
import app.posts.PostsAdapter.PostClickListener;
import app.ui.listeners.PositionClickListener;

import com.talvirel.MethodistHymnBookOffline.R;
import com.talvirel.methodisthymnbook.posts.PostModel;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class PostItemBinding extends PostItemBaseBinding implements PositionClickListener.OnItemClickListener {

  public static final SparseIntArray sViewIdMap = new SparseIntArray();

  static
  {
    // Only the post image needs an id mapping, at slot 6; slot 0 is the card root and slots 1 to 5
    // are the tagged text views.
    PostItemBinding.sViewIdMap.put(R.id.postImage, 6);
  }

  public final View.OnClickListener mCallback9;

  // 1: presenter set, 2: post set, 4: full rebind
  public long mDirtyFlags = -1L;

  public PostItemBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root,
                         ViewDataBinding.mapBindings(bindingComponent, root, 7, null, PostItemBinding.sViewIdMap));
  }

  private PostItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // By slot, 1 is the title, 2 the date, 3 the sub-body, 4 the passage and 5 the type; the base
    // constructor takes them in its own parameter order.
    super(bindingComponent, root, 0, (MaterialTextView) bindings[4], (MaterialCardView) bindings[0],
        (MaterialTextView) bindings[2], (MaterialTextView) bindings[3], (ImageView) bindings[6],
        (MaterialTextView) bindings[5], (MaterialTextView) bindings[1]);
    this.passageView.setTag(null);
    this.cardView.setTag(null);
    this.dateView.setTag(null);
    this.subBodyView.setTag(null);
    this.typeView.setTag(null);
    this.titleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    this.mCallback9 = new PositionClickListener(this, 1);
    invalidateAll();
    return;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    PostModel post = mPost;

    // All five stay null when the post is null, so a null post writes null into every text view.
    String title = null;
    String type = null;
    String modelPassage = null;
    String modelDate = null;
    String modelBody = null;

    // Mask 6 covers the post bit and the full rebind bit but not the presenter bit, because the
    // presenter is read only at click time.
    if( (dirtyFlags & 6L) != 0L && post != null ) {
      // read post.getSubBody()
      modelBody = post.getSubBody();
      // read post.getTitle()
      title = post.getTitle();
      // read post.getDate()
      modelDate = post.getDate();
      // read post.getBiblePassage()
      modelPassage = post.getBiblePassage();
      // read post.getType()
      type = post.getType();
    }
    if( (dirtyFlags & 6L) != 0L ) {
      // The passage is written to passageView and the title to titleView; the views get the values
      // as passed here.
      BindingExtensions.setBiblePassage(this.passageView, modelPassage);
      BindingExtensions.setPostDate(this.dateView, modelDate);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subBodyView, modelBody);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeView, type);
      BindingExtensions.setPostTitle(this.titleView, title);
    }
    // Only invalidateAll sets bit 4, so the listener is attached once after construction or after
    // an explicit invalidateAll.
    if ((dirtyFlags & 4L) != 0) {
      this.cardView.setOnClickListener(this.mCallback9);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, Object variable) {
    // Id 1 sets the presenter and id 3 sets the post; any other id returns false.
    if (1 == variableId) {
      setPresenter((PostClickListener) variable);
      return true;
    }
    if (3 == variableId) {
      setPost((PostModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public void setPresenter(final PostClickListener Presenter) {
    this.mPresenter = Presenter;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setPost(final PostModel Post) {
    this.mPost = Post;
    synchronized (this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(final int sourceId, final View __internalCallbackContentView) {
    // localize variables for thread safety
    // presenter
    final PostClickListener presenter = mPresenter;
    // post
    final PostModel post = mPost;
    // not null
    final boolean presenterNotNull = presenter != null;
    // presenter.onPostClick(view, post)
    if (presenterNotNull) {
      // The post is read at click time, so it is null here if setPost was never called. A null
      // presenter means the click goes nowhere.
      presenter.onPostClick(__internalCallbackContentView, post);
    }
  }

}
