/*
 * DiffUtil callback for hymn lists. Two entries count as the same item when their order values are
 * equal, and as unchanged when equals holds.
 */
package app.hymn.ui;

import androidx.recyclerview.widget.DiffUtil;

import app.hymn.model.HymnEntry;

public final class HymnDiffCallback extends DiffUtil.ItemCallback<HymnEntry> {
   @Override
   public boolean areContentsTheSame(HymnEntry oldItem, HymnEntry newItem) {
      return oldItem.equals(newItem);
   }

   @Override
   public boolean areItemsTheSame(HymnEntry oldItem, HymnEntry newItem) {
      boolean same;
      if(newItem.order == oldItem.order) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }
}
