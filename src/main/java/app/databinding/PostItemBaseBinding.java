/*
 * Base for a post list item binding. It keeps the card, the five text views, and the
 * PostClickListener and PostModel that a subclass reads when it binds and when the card is
 * clicked. The subclass supplies setPresenter and setPost, which fill mPresenter and mPost.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.posts.PostsAdapter.PostClickListener;

import com.talvirel.methodisthymnbook.posts.PostModel;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class PostItemBaseBinding extends ViewDataBinding {

  public static final int NONE = 0;

  public final MaterialCardView cardView;

  public final MaterialTextView typeView;

  public final MaterialTextView dateView;

  public final MaterialTextView titleView;

  public final MaterialTextView passageView;

  public final MaterialTextView subBodyView;

  public PostClickListener mPresenter;

  public PostModel mPost;

  /**
   * The ImageView argument is accepted but kept in no field. The views must arrive in passage,
   * card, date, sub-body, image, type, title order.
   */
  public PostItemBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
      final MaterialTextView passageView, final MaterialCardView cardView, final MaterialTextView dateView,
      final MaterialTextView subBodyView, final ImageView postImage, final MaterialTextView typeView,
      final MaterialTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passageView = passageView;
    this.cardView = cardView;
    this.dateView = dateView;
    this.subBodyView = subBodyView;
    this.typeView = typeView;
    this.titleView = titleView;
  }

  public abstract void setPresenter(final PostClickListener presenter);

  public abstract void setPost(final PostModel post);
}
