/*
 * Tells ItemTouchHelper which rows may move and passes each gesture on to an ItemTouchListener.
 * getMovementFlags allows a leftward swipe only, and only for rows at or after firstSwipeItem.
 * onSwiped then reports the row's adapter position. firstSwipeItem starts at 0, so every row can
 * be swiped until setFirstSwipeItem is called.
 */
package com.ixtevan.zenbenix.widget.recycleview;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe-left-to-remove for list rows from position firstSwipeItem on; the listener does the work.
 */
public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private final ItemTouchListener listener;
    private int firstSwipeItem;

    public ItemTouchHelperCallback(Context context, ItemTouchListener listener) {
        this.listener = listener;
    }

    public void setFirstSwipeItem(int firstSwipeItem) {
        this.firstSwipeItem = firstSwipeItem;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // With firstSwipeItem 2, rows 0 and 1 get no flags and ignore swipes, while row 2 and
        // later can be swiped left.
        if (viewHolder.getAdapterPosition() < firstSwipeItem) {
            return 0;
        }
        return makeMovementFlags(0, ItemTouchHelper.LEFT);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        listener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onItemDissmiss(viewHolder.getAdapterPosition());
    }

    public interface ItemTouchListener {
        void onItemDissmiss(int position);

        void onItemMove(int fromPosition, int toPosition);
    }
}
