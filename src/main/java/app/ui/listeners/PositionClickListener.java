/*
 * A click listener that forwards a fixed list position and the clicked view to an
 * OnItemClickListener.
 */
package app.ui.listeners;

import android.view.View;

import androidx.annotation.NonNull;

public final class PositionClickListener implements View.OnClickListener {
    /**
     * Captured at construction, so a click reports this value even if the item has since moved.
     */
    public final int position;
    @NonNull
    public final PositionClickListener.OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, @NonNull View view);
    }

    @Override
    public void onClick(@NonNull View view) {
        this.onItemClickListener.onItemClick(this.position, view);
    }

    public PositionClickListener(@NonNull PositionClickListener.OnItemClickListener listener, int position) {
        super();
        this.onItemClickListener = listener;
        this.position = position;
    }
}
