/*
 * Binds a post detail screen to three view models: a HymnViewModel supplying ads data, a
 * SettingsViewModel supplying the font size and a PostViewModel supplying the current post. Each
 * setter stores its model, sets dirty bit 8, 16 or 32 and requests a rebind. Each live data the
 * pass reads is observed in its own slot (font size 0, post 1, ads 2), so a change in its value
 * sets bit 1, 2 or 4. executeBindings takes the flags, reads only the groups whose masks match,
 * and pushes the values into the views through the static PostAdapters and BindingAdapters
 * helpers. invalidateAll sets bit 64, which every mask includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.talvirel.MethodistHymnBookOffline.R;
import com.talvirel.methodisthymnbook.posts.PostModel;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.ads.AdsModel;
import app.common.binding.PostAdapters;
import app.hymn.viewmodel.HymnViewModel;
import app.posts.PostViewModel;
import app.settings.SettingsViewModel;
import app.sort.BindingAdapters;

public class PostDetailBinding2 extends PostDetailBaseBinding {
   // The ads view under the name this class's code uses.
   private final MaterialTextView adsText;
   /**
    * Ids for slots 8 to 18; slots 0 to 7 are the tagged views the constructor reads.
    */
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public long dirtyFlags = -1L;
   public final NestedScrollView scrollView;


   static {
      VIEW_IDS.put(R.id.mainConPost, 8);
      VIEW_IDS.put(R.id.ad_frame, 9);
      VIEW_IDS.put(R.id.cardView13, 10);
      VIEW_IDS.put(R.id.detailsCon, 11);
      VIEW_IDS.put(R.id.divider, 12);
      VIEW_IDS.put(R.id.shareCon, 13);
      VIEW_IDS.put(R.id.textView11, 14);
      VIEW_IDS.put(R.id.whatsAppShare, 15);
      VIEW_IDS.put(R.id.share, 16);
      VIEW_IDS.put(R.id.postImg, 17);
      VIEW_IDS.put(R.id.adsDivider, 18);
   }

   public PostDetailBinding2(DataBindingComponent component, View view) {
      // Nineteen slots cover indexes 0 to 18, with no included layouts.
      this(component, view, ViewDataBinding.mapBindings(component, view, 19, null, VIEW_IDS));
   }

   private PostDetailBinding2(DataBindingComponent component, View view, Object[] bindings) {
      // Three observed fields, one for each live data the pass reads.
      super(component, view, 3, (FrameLayout)bindings[9], (View)bindings[18], (MaterialCardView)bindings[10], (MaterialTextView)bindings[5], (MaterialTextView)bindings[7], (MaterialTextView)bindings[3], (ConstraintLayout)bindings[11], (View)bindings[12], null, (ConstraintLayout)bindings[8], (MaterialTextView)bindings[4], (ImageView)bindings[1], (ImageView)bindings[17], (ImageView)bindings[16], (ConstraintLayout)bindings[13], (MaterialTextView)bindings[6], (MaterialTextView)bindings[14], (MaterialTextView)bindings[2], (ImageView)bindings[15]);
      this.bodyText.setTag(null);
      // adsText is the same view as the base class's authorText, so the ads text is written into
      // that view.
      this.adsText = this.authorText;
      this.adsText.setTag(null);
      this.dateText.setTag(null);
      this.scrollView = (NestedScrollView)bindings[0];
      this.scrollView.setTag(null);
      this.bibleRefText.setTag(null);
      this.postImage.setTag(null);
      this.sourceText.setTag(null);
      this.titleText.setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   /**
    * Field id 0 from the font-size live data sets bit 1; other ids are ignored.
    */
   private boolean onChangeFontSize(LiveData fontSizeData, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }
   }

   /**
    * Field id 0 from the current-post live data sets bit 2.
    */
   private boolean onChangeCurrentPost(LiveData currentPost, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      }
   }

   /**
    * Field id 0 from the ads live data sets bit 4.
    */
   private boolean onChangeAds(LiveData adsData, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 4L;
            return true;
         }
      }
   }

   @Override
   public void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // The pass works from these local copies; a setter called meanwhile sets new bits and
      // requests another pass.
      HymnViewModel viewModel = this.mViewModel;
      SettingsViewModel headerModel = this.mHeaderModel;
      PostViewModel postModel = this.mPostModel;
      // 76 = 64 + 8 + 4: a full invalidation, a new hymn view model or a change in the ads live
      // data.
      long adsFlags = 76L & flags;
      String body = null;
      AdsModel ads;
      if(adsFlags != 0L) {
         LiveData<AdsModel> adsData;
         if(viewModel != null) {
            adsData = viewModel.getStats();
         } else {
            adsData = null;
         }

         // Registering on each pass follows the model currently set; with no model, slot 2
         // observes nothing.
         this.updateLiveDataRegistration(2, adsData);
         if(adsData != null) {
            ads = adsData.getValue();
         } else {
            ads = null;
         }
      } else {
         ads = null;
      }

      // 81 = 64 + 16 + 1: a full invalidation, a new settings model or a font-size change.
      long fontFlags = 81L & flags;
      Integer fontSize;
      if(fontFlags != 0L) {
         LiveData<Integer> fontSizeData;
         if(headerModel != null) {
            fontSizeData = headerModel.fontSizeData;
         } else {
            fontSizeData = null;
         }

         this.updateLiveDataRegistration(0, fontSizeData);
         if(fontSizeData != null) {
            fontSize = fontSizeData.getValue();
         } else {
            fontSize = null;
         }
      } else {
         fontSize = null;
      }

      // 98 = 64 + 32 + 2: a full invalidation, a new post model or a new current post.
      long postFlags = flags & 98L;
      String date;
      String biblePassage;
      String imgUrl;
      String title;
      String source;
      // The labelled block lets a found post skip the nulling below, so with no post model, live
      // data or post every field ends up null; body already starts as null above.
      readPost: {
         if(postFlags != 0L) {
            LiveData currentPost;
            if(postModel != null) {
               currentPost = postModel.currentPost;
            } else {
               currentPost = null;
            }

            this.updateLiveDataRegistration(1, currentPost);
            PostModel post;
            if(currentPost != null) {
               post = (PostModel)currentPost.getValue();
            } else {
               post = null;
            }

            if(post != null) {
               body = post.getBody();
               date = post.getDate();
               title = post.getTitle();
               biblePassage = post.getBiblePassage();
               source = post.getSource();
               imgUrl = post.getImgUrl();
               break readPost;
            }
         }

         title = null;
         imgUrl = null;
         date = null;
         source = null;
         biblePassage = null;
      }

      // Each view is written only when its group's bits are set, so a font-size change (bit 1)
      // resizes the body without rewriting its text.
      if(fontFlags != 0L) {
         BindingAdapters.setTextSize(this.bodyText, fontSize);
      }

      // When no post is found, these adapters receive nulls for every field.
      if(postFlags != 0L) {
         PostAdapters.setBody(this.bodyText, body);
         PostAdapters.setDate(this.dateText, date);
         PostAdapters.setBiblePassage(this.bibleRefText, biblePassage);
         PostAdapters.setImage(this.postImage, imgUrl);
         PostAdapters.setSource(this.sourceText, source);
         PostAdapters.setTitle(this.titleText, title);
      }

      if(adsFlags != 0L) {
         PostAdapters.setAds(this.adsText, ads);
      }

   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Ids 13, 16 and 17 select the three models, matching the ids their setters announce.
      if (13 == variableId) {
         setPostViewModel((HymnViewModel) variable);
         return true;
      }
      if (16 == variableId) {
         setPostData((PostViewModel) variable);
         return true;
      }
      if (17 == variableId) {
         setCounter((SettingsViewModel) variable);
         return true;
      }
      return false;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if(localFieldId != 0) {
         if(localFieldId != 1) {
            if(localFieldId != 2) {
               return false;
            } else {
               return this.onChangeAds((LiveData)object, fieldId);
            }
         } else {
            return this.onChangeCurrentPost((LiveData)object, fieldId);
         }
      } else {
         return this.onChangeFontSize((LiveData)object, fieldId);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // 64 is in all three masks, so this one value refreshes every view.
         this.dirtyFlags = 64L;
      }

      this.requestRebind();
   }

   /**
    * Stores the hymn view model whose stats live data feeds the ads text, and sets bit 8.
    */
   public void setPostViewModel(HymnViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(13);
      this.requestRebind();
   }

   /**
    * Stores the post model whose current post fills the text and image views, and sets bit 32.
    */
   public void setPostData(PostViewModel postModel) {
      this.mPostModel = postModel;
      synchronized(this) {
         this.dirtyFlags |= 32L;
      }

      this.notifyPropertyChanged(16);
      this.requestRebind();
   }

   /**
    * Stores the settings model read for the font size and sets bit 16.
    */
   public void setCounter(SettingsViewModel headerModel) {
      this.mHeaderModel = headerModel;
      synchronized(this) {
         this.dirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(17);
      this.requestRebind();
   }

   // The base class's setter names, handed to this class's own setters.
   @Override
   public void setViewModel(HymnViewModel viewModel) {
      setPostViewModel(viewModel);
   }

   @Override
   public void setPost(PostViewModel postModel) {
      setPostData(postModel);
   }

   @Override
   public void setHeader(SettingsViewModel headerModel) {
      setCounter(headerModel);
   }
}
