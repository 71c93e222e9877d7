/*
 * Backs the hymn list with an AsyncListDiffer that uses HymnDiffCallback. Both getItemCount and
 * binding read the differ's current list, so whatever list is submitted to the differ decides what
 * the rows show. Rows are inflated from item_list_brinetix. Each bind restarts the row animation,
 * attaches a click listener for that entry and sets the number text.
 */
package app.hymn.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.hymn.model.HymnEntry;

import com.talvirel.MethodistHymnBookOffline.R;

public final class HymnListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final OnHymnClickListener clickListener;
   public final DiffUtil.ItemCallback<HymnEntry> diffCallback;
   public final AsyncListDiffer<HymnEntry> differ;

   public HymnListAdapter(OnHymnClickListener clickListener) {
      this.clickListener = clickListener;
      this.diffCallback = new HymnDiffCallback();
      // The differ compares lists off the main thread and then posts the resulting change events
      // to this adapter.
      this.differ = new AsyncListDiffer<>(this, this.diffCallback);
   }

   @Override
   public int getItemCount() {
      // Before any list has been submitted, the current list is empty, so this returns 0.
      return this.differ.getCurrentList().size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // onCreateViewHolder only builds HymnViewHolder, so this branch is taken for every row this
      // adapter creates.
      if(holder instanceof HymnListAdapter.HymnViewHolder) {
         View itemView = holder.itemView;
         // The animation is loaded again on every bind, so recycled rows replay it when they
         // scroll back in.
         itemView.setAnimation(AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.recycler_anims));
         HymnListAdapter.HymnViewHolder hymnHolder = (HymnListAdapter.HymnViewHolder)holder;
         Object item = this.differ.getCurrentList().get(position);
         HymnEntry entry = (HymnEntry)item;
         // The listener is replaced on each bind, so a recycled row reports the entry it shows
         // now, not the one it showed before.
         hymnHolder.itemView.setOnClickListener(new ItemClickListener(hymnHolder, entry));
         View hymnView = hymnHolder.itemView;
         TextView hymnNumber = (TextView)hymnView.findViewById(R.id.hymnNumber);
         hymnNumber.setText(entry.hymnNumber);
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // The row is inflated with attachToRoot false; RecyclerView attaches it itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_brinetix, parent, false);
      HymnListAdapter.OnHymnClickListener listener = this.clickListener;
      return new HymnListAdapter.HymnViewHolder(view, listener);
   }

   public interface OnHymnClickListener {
      /**
       * Receives the row's position together with the entry it was bound to.
       */
      void onItemClick(int position, HymnEntry entry);
   }

   public static final class HymnViewHolder extends RecyclerView.ViewHolder {
      public final HymnListAdapter.OnHymnClickListener clickListener;

      public HymnViewHolder(View itemView, HymnListAdapter.OnHymnClickListener clickListener) {
         super(itemView);
         this.clickListener = clickListener;
      }
   }
}
