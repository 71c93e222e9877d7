/*
 * Abstract base for a post detail layout's binding. It holds the layout's views as final fields
 * and declares three model setters. A subclass such as PostDetailBinding passes the mapped views
 * to the constructor. It implements the setters by storing each model in the public fields below,
 * setting a dirty bit and requesting a rebind, and it reads those fields once per executeBindings
 * pass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.hymn.viewmodel.HymnViewModel;
import app.posts.PostViewModel;
import app.settings.SettingsViewModel;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class PostDetailBaseBinding extends ViewDataBinding {
    public final FrameLayout adFrame;
    public final View adsDivider;
    public final MaterialCardView cardView;
    public final MaterialTextView titleText;
    public final MaterialTextView dateText;
    public final MaterialTextView bibleRefText;
    public final ConstraintLayout mainContainer;
    public final View divider;
    public final ImageView postIcon;
    public final ConstraintLayout detailsContainer;
    public final MaterialTextView sourceText;
    public final ConstraintLayout shareContainer;
    public final MaterialTextView authorText;
    public final  ImageView shareIcon;
    public final  ImageView postImage;
    public final  MaterialTextView bodyText;
    /**
     * These fields are not final because the setters replace them whenever a new model is given.
     * They stay null until the matching setter runs.
     */
    public HymnViewModel mViewModel;
    public SettingsViewModel mHeaderModel;
    public PostViewModel mPostModel;

    /**
     * Views are matched by parameter position, which does not follow the field order. A subclass
     * must therefore pass them in exactly this sequence. n is handed to ViewDataBinding as the
     * number of observed fields.
     */
    public PostDetailBaseBinding(final  Object component, final  View  root, final int n, final FrameLayout adFrame, final View  adsDivider, final MaterialCardView cardView, final MaterialTextView titleText, final MaterialTextView dateText, final MaterialTextView bibleRefText, final ConstraintLayout mainContainer, final View  divider, final ImageView postIcon, final ConstraintLayout detailsContainer, final MaterialTextView sourceText, final  ImageView postImage, final  ImageView shareIcon, final  ImageView imageView, final ConstraintLayout shareContainer, final  MaterialTextView authorText, final MaterialTextView textView, final MaterialTextView bodyText, final  ImageView imageView1) {
        super(component, root, n);
        this.adFrame = adFrame;
        this.adsDivider = adsDivider;
        this.cardView = cardView;
        this.titleText = titleText;
        this.dateText = dateText;
        this.bibleRefText = bibleRefText;
        this.mainContainer = mainContainer;
        this.divider = divider;
        this.postIcon = postIcon;
        this.detailsContainer = detailsContainer;
        this.sourceText = sourceText;
        this.postImage = postImage;
        this.shareIcon = shareIcon;
        this.shareContainer = shareContainer;
        this.authorText = authorText;
        this.bodyText = bodyText;
    }

    /**
     * In PostDetailBinding this receives the settings model whose font size LiveData drives the
     * body text size.
     */
    public abstract void setHeader(final SettingsViewModel p0);

    /**
     * In PostDetailBinding this receives the model whose current post LiveData fills the title,
     * date, passage, source, image and body.
     */
    public abstract void setPost(final PostViewModel p0);

    /**
     * In PostDetailBinding this receives the model whose stats LiveData is read as the ads value.
     */
    public abstract void setViewModel(final HymnViewModel p0);
}
