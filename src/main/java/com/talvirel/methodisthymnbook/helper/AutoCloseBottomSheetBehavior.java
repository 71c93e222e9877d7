/*
 * Bottom sheet behavior that collapses its sheet when a touch starts outside the sheet while it is
 * expanded or half expanded. Every event still goes on to the normal BottomSheetBehavior handling
 * afterwards.
 */
package com.talvirel.methodisthymnbook.helper;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Objects;

public final class AutoCloseBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V view, MotionEvent event) {
        // Only ACTION_DOWN is checked, so a gesture is judged by where it starts.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int state = getState();
            if (state == BottomSheetBehavior.STATE_EXPANDED || state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                Rect rect = new Rect();
                view.getGlobalVisibleRect(rect);

                // A touch outside the sheet collapses it
                if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        }
        return super.onTouchEvent(parent, view, event);
    }

    /**
     * This two-argument constructor lets the behavior be named in a layout's layout_behavior
     * attribute; a null context throws NullPointerException at once.
     */
    public AutoCloseBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(Objects.requireNonNull(context), attrs);
    }
}
