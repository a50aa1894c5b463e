/*
 * Reports changes of the snapped item's adapter position in a RecyclerView. LinearSnapHelper is
 * used only to find the view that would snap, not attached to the list. Depending on Behavior, the
 * position is checked on every scroll or when scrolling settles. The listener receives the old and
 * new positions only when they differ.
 */
package com.valnoria.app.util;

import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SnapOnScrollListener extends RecyclerView.OnScrollListener {
    private final LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
    private final Behavior behavior;
    private final OnSnapPositionChangeListener listener;
    /**
     * Starts as NO_POSITION, so the first snap found is reported as coming from NO_POSITION.
     */
    private  int snapPosition = RecyclerView.NO_POSITION;

    public SnapOnScrollListener(OnSnapPositionChangeListener listener, Behavior behavior) {
        this.listener = listener;
        this.behavior = behavior;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (behavior == Behavior.NOTIFY_ON_SCROLL) {
            dispatchSnapPositionChange(recyclerView);
        } else if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE && dx == 0) {
            dispatchSnapPositionChange(recyclerView);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            dispatchSnapPositionChange(recyclerView);
        }
    }

    private void dispatchSnapPositionChange(RecyclerView recyclerView) {
        int position = getSnapPosition(recyclerView);
        // Reports only real changes. For example, with a stored position of 2, finding 3 calls the
        // listener with (2, 3) and stores 3, and finding 3 again does nothing. The position is
        // stored even when no listener is set.
        if (snapPosition != position) {
            if (listener != null) {
                listener.onPositionChanged(snapPosition, position);
            }
            snapPosition = position;
        }
    }

    private int getSnapPosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // NO_POSITION is returned when there is no layout manager or no snap view, and it is
        // reported like any other position change.
        if (layoutManager == null) return RecyclerView.NO_POSITION;
        View snapView = linearSnapHelper.findSnapView(layoutManager);
        if (snapView == null) return RecyclerView.NO_POSITION;
        return layoutManager.getPosition(snapView);
    }

    public enum Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    public interface OnSnapPositionChangeListener {
        void onPositionChanged(int fromPosition, int toPosition);
    }
}
