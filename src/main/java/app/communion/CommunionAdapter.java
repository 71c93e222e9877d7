/*
 * Shows a list of CommunionModel rows, each labelled with its page. The rows are held in an
 * AsyncListDiffer, so a newly submitted list is compared with the current one before the
 * RecyclerView is told what changed. onCreateViewHolder inflates a row and gives it the listener
 * passed to the constructor. onBindViewHolder reads the item at the position from the differ's
 * current list, sets its title and attaches a CommunionClickHandler that reports taps through that
 * listener.
 */
package app.communion;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.talvirel.MethodistHymnBookOffline.R;

public final class CommunionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final DiffUtil.ItemCallback<CommunionModel> diffCallback = new CommunionDiffCallback();
    /**
     * The differ is built with this adapter, so it sends the insert, remove, move and change
     * notifications it computes straight here. getItemCount and onBindViewHolder must both read
     * the differ's current list so that counts and positions agree.
     */
    public final AsyncListDiffer<CommunionModel> differ = new AsyncListDiffer<>(this, diffCallback);
    /**
     * May be null; CommunionClickHandler checks it before calling, so with no listener taps are
     * simply ignored.
     */
    public final CommunionItemClickListener clickListener;

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof CommunionViewHolder) {
            // Loaded again on every bind, so each bound row gets a fresh animation instance.
            holder.itemView.setAnimation(AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.recycler_anims));
            CommunionViewHolder viewHolder = (CommunionViewHolder) holder;
            final CommunionModel item = this.differ.getCurrentList().get(position);
            Intrinsics.checkNotNullExpressionValue(item, "differ.currentList[position]");
            Intrinsics.checkNotNullParameter(item, "item");
            // A new handler replaces the one from the holder's previous item on each bind, so a
            // tap always reports the item shown now.
            viewHolder.itemView.setOnClickListener(new CommunionClickHandler(viewHolder, item));
            View view = viewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            TextView titleInLayout = (TextView) view.findViewById(R.id.title);
            Intrinsics.checkNotNullExpressionValue(titleInLayout, "itemView.title");
            // A page of "12" shows as "Page 12"; a null page shows as "Page null", because Java
            // string concatenation prints null.
            titleInLayout.setText("Page " + item.page);
        }
    }

    public CommunionAdapter(CommunionItemClickListener clickListener) {
        super();
        this.clickListener = clickListener;
    }

    /**
     * Receives the tapped view, the holder's adapter position read at tap time, and the bound
     * model.
     */
    public interface CommunionItemClickListener {
        void onItemClick(View anchor, int position, CommunionModel model);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_list_communion,
                parent,
                false
        );
        Intrinsics.checkNotNullExpressionValue(inflatedView, "LayoutInflater.from(pare\u2026      false\n            )");
        return new CommunionViewHolder(inflatedView, this.clickListener);
    }

    public static final class CommunionViewHolder extends RecyclerView.ViewHolder {

        /**
         * Copied from the adapter when the holder is created; it can be null.
         */
        public final CommunionAdapter.CommunionItemClickListener clickListener;

        public CommunionViewHolder(View itemView, CommunionAdapter.CommunionItemClickListener clickListener) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.clickListener = clickListener;
        }

    }
}
