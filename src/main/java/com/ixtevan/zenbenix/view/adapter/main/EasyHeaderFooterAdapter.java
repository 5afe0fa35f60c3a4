/*
 * Maps positions so that the header, when set, takes position 0, the inner items are shifted by
 * headerCount, and the footer, when set, takes the last position. Header and footer rows get an
 * empty FrameLayout holder, and the stored view is moved into that frame when it is bound. Changes
 * reported by the inner adapter are passed on as full refreshes, because its positions differ from
 * the outer ones by the header offset.
 */
package com.ixtevan.zenbenix.view.adapter.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a RecyclerView adapter and adds an optional header row before its items and an optional
 * footer row after them.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class EasyHeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Extreme values serve as the two extra view types; the inner adapter must not use them
    // itself.
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    private final RecyclerView.Adapter inner;
    private View header;
    private View footer;

    public EasyHeaderFooterAdapter(RecyclerView.Adapter adapter) {
        this.inner = adapter;
        // Every inner change becomes notifyDataSetChanged, so shifted positions and the footer's
        // position are always recomputed.
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public void setHeader(View header) {
        this.header = header;
        notifyDataSetChanged();
    }

    public void removeHeader() {
        header = null;
        notifyDataSetChanged();
    }

    public void setFooter(View footer) {
        this.footer = footer;
        notifyDataSetChanged();
    }

    public void removeFooter() {
        footer = null;
        notifyDataSetChanged();
    }

    private int headerCount() {
        return header == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (header != null && position == 0) {
            return TYPE_HEADER;
        }
        // The footer is checked before the inner adapter. With both extra rows and 3 inner items
        // the count is 5: position 4 is the footer, and positions 1 to 3 map to inner 0 to 2.
        if (footer != null && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return inner.getItemViewType(position - headerCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            // A plain frame lets the single header or footer view be reattached to whichever
            // holder RecyclerView hands out.
            FrameLayout holderView = new FrameLayout(parent.getContext());
            holderView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(holderView) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_HEADER || type == TYPE_FOOTER) {
            View view = type == TYPE_HEADER ? header : footer;
            FrameLayout frame = (FrameLayout) holder.itemView;
            // A view can have only one parent, so it is detached from its old frame first;
            // otherwise addView would throw.
            if (view.getParent() != frame) {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                frame.removeAllViews();
                frame.addView(view);
            }
            return;
        }
        inner.onBindViewHolder(holder, position - headerCount());
    }

    @Override
    public int getItemCount() {
        // Adds 1 for each extra row that is set to the inner item count.
        return headerCount() + inner.getItemCount() + (footer == null ? 0 : 1);
    }
}
