package app.about;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemListAboutBinding;

import b0.w.b.q;

import com.talvirel.MethodistHymnBookOffline.R;

import e0.r.c.j;

/**
 * Provide the RecyclerView adapter and view holder for the About page.
 *
 * @see RecyclerView.e
 * @see RecyclerView.b0
 */
public final class AboutListAdapter extends RecyclerView.e<RecyclerView.b0> {
    /**
     * Items are plain strings, so the differ compares them by value through AboutItemDiffCallback.
     */
    public final q.d<String> diffCallback = new AboutItemDiffCallback();
    /**
     * The differ owns the current list; count and binding both read differ.f, so updates must go
     * through the differ to keep them in step.
     */
    public final b0.w.b.e<String> differ = new b0.w.b.e<>(this, diffCallback);

    @Override
    public int c() {
        return this.differ.f.size();
    }

    @Override
    public void g(RecyclerView.b0 holder, int position) {
        j.e(holder, "holder");
        // Holders of any other type are left unbound.
        if (holder instanceof AboutViewHolder) {
            AboutViewHolder aboutViewHolder = (AboutViewHolder) holder;
            Object item = this.differ.f.get(position);
            j.d(item, "differ.currentList[position]");
            String pageName = (String) item;
            j.e(pageName, "item");
            aboutViewHolder.binding.setPageName(pageName);
            // Flushes the pending binding now so the row shows the new page name before it is
            // drawn, not on the next frame.
            aboutViewHolder.binding.f();
        }
    }

    @Override
    public RecyclerView.b0 h(ViewGroup parent, int viewType) {
        j.e(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Reads the binding class' static field before inflating
        int ignored = ItemListAboutBinding.w;
        b0.l.c defaultComponent = b0.l.e.a;
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        ItemListAboutBinding binding = (ItemListAboutBinding) ViewDataBinding.i(inflater, R.layout.item_list_about, parent, false, (Object) null);
        j.d(binding, "ItemListAboutBinding.inf…tInflater, parent, false)");
        return new AboutViewHolder(binding);
    }

    public static final class AboutViewHolder extends RecyclerView.b0 {
        public final ItemListAboutBinding binding;

        public AboutViewHolder(ItemListAboutBinding binding) {
            j.e(binding, "binding");
            // The holder's item view is the binding's root view, so the binding and the row stay
            // paired for the holder's life.
            super(binding.f);
            this.binding = binding;
        }
    }
}
