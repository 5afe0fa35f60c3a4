/*
 * Subclasses supply the item count and create and bind each view; the click and selection hooks do
 * nothing unless overridden. notifyDataSetChanged forwards to the single registered listener.
 */
package com.ixtevan.zenbenix.widget.flowlayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies and binds the tag views of a TagFlowLayout and hears their clicks and selection.
 */
public abstract class TagAdapter {
    private OnDataSetChangedListener onDataSetChangedListener;

    public abstract int getItemCount();

    public abstract View createView(LayoutInflater inflater, ViewGroup parent, int position);

    public abstract void bindView(View view, int position);

    public void onItemClickListener(View view, int position) {
    }

    public void onItemSelected(View view, int position) {
    }

    public void onItemUnSelected(View view, int position) {
    }

    public void tipForSelectMax(View view, int maxSelectedCount) {
    }

    public void setOnDataSetChangedListener(OnDataSetChangedListener listener) {
        // Replaces any earlier listener; null turns notifications off.
        onDataSetChangedListener = listener;
    }

    public void notifyDataSetChanged() {
        // With no listener set, the call has no effect.
        if (onDataSetChangedListener != null) {
            onDataSetChangedListener.onDataSetChanged();
        }
    }

    public interface OnDataSetChangedListener {
        void onDataSetChanged();
    }
}
