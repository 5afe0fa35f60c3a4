/*
 * Hosts a horizontal RecyclerView that is created in the constructor, fills the width and wraps
 * its content height, and fills it through load. Each load installs a fresh adapter. The creator
 * supplies the item layout and wraps each inflated view in a Holder. Binding passes the holder the
 * context, the whole list, the item and its position. A null list shows no items.
 */
package com.ixtevan.zenbenix.widget.transformerslayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.zenbenix.widget.transformerslayout.holder.Holder;
import com.ixtevan.zenbenix.widget.transformerslayout.holder.TransformersHolderCreator;

import java.util.List;

/**
 * A horizontally scrolling row of items, each built and bound by the Holder its creator makes.
 */
public class TransformersLayout extends FrameLayout {
    private final RecyclerView recyclerView;

    public TransformersLayout(Context context) {
        this(context, null);
    }

    public TransformersLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public <T> void load(final List<T> data, final TransformersHolderCreator<T> creator) {
        // A new adapter per call replaces the old one, so calling load again rebinds every item
        // from scratch.
        recyclerView.setAdapter(new RecyclerView.Adapter<Holder<T>>() {
            @NonNull
            @Override
            public Holder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return creator.createHolder(LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull Holder<T> holder, int position) {
                // The list is read at bind time, so changes made to it show up only after rows
                // rebind.
                holder.onBind(getContext(), data, data.get(position), position);
            }

            @Override
            public int getItemCount() {
                return data == null ? 0 : data.size();
            }
        });
    }
}
