/*
 * Shows the About page's list of page names in a RecyclerView. The list lives in an
 * AsyncListDiffer, which uses the String diff callback to work out changes and supplies both the
 * item count and the item for each bind. Every row is inflated from the item_list_about layout
 * into a data binding held by its view holder, and binding a row sets its page name and applies it
 * at once.
 */
package app.about;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TitleBaseBinding;

import com.talvirel.MethodistHymnBookOffline.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Provide the RecyclerView adapter and view holder for the About page.
 *
 * @see RecyclerView.e
 * @see RecyclerView.b0
 */
public final class AboutListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be initialized before the differ on the next line, since field initializers run in
     * order and the differ is built with this callback.
     */
    public final DiffUtil.ItemCallback<String> diffCallback = new AboutItemDiffCallback();
    /**
     * Holds the current list; a newly submitted list is diffed off the main thread and the adapter
     * is then told which rows changed.
     */
    public final AsyncListDiffer<String> differ = new AsyncListDiffer<>(this, diffCallback);

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Holders of any other type are left unbound.
        if (holder instanceof AboutViewHolder) {
            AboutViewHolder aboutViewHolder = (AboutViewHolder) holder;
            Object item = this.differ.getCurrentList().get(position);
            Intrinsics.checkNotNullExpressionValue(item, "differ.currentList[position]");
            String pageName = (String) item;
            Intrinsics.checkNotNullParameter(pageName, "item");
            aboutViewHolder.binding.setPageName(pageName);
            // Applies the new page name now rather than on the next frame, so a recycled row does
            // not briefly show its previous name.
            aboutViewHolder.binding.executePendingBindings();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row view to the parent itself.
        TitleBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_list_about, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemListAboutBinding.inf…tInflater, parent, false)");
        return new AboutViewHolder(binding);
    }

    public static final class AboutViewHolder extends RecyclerView.ViewHolder {
        public final TitleBaseBinding binding;

        public AboutViewHolder(TitleBaseBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }
}
