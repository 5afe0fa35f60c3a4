/*
 * Serves any list through one item layout: each row inflates layoutId, builds a holder of
 * holderClass by reflection and passes the row's item to its setData.
 */
package com.ixtevan.zenbenix.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.zenbenix.view.holder.BaseHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter that inflates one item layout and binds each item through a BaseHolder
 * subclass (built with its (View) constructor).
 */
public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {
    private List<T> mDatas;
    private final int layoutId;
    private final Class<? extends BaseHolder> holderClass;

    public BaseRecyclerAdapter(List<T> datas, int layoutId, Class<? extends BaseHolder> holderClass) {
        // A null list becomes an empty one so the count and addAll work; a non-null list is kept
        // by reference, so later changes by the caller show up after a notify call.
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
        this.layoutId = layoutId;
        this.holderClass = holderClass;
    }

    public List<T> getmDatas() {
        return mDatas;
    }

    public void setmDatas(List<T> datas) {
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored and no refresh is sent.
     */
    public void addAll(List<T> datas) {
        if (datas != null) {
            mDatas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public BaseHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        try {
            // getConstructor sees only public constructors, so a holder without a public (View)
            // constructor, such as a non-static inner class, fails here with an
            // IllegalStateException when the first row is created.
            return holderClass.getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + holderClass.getName(), e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder<T> holder, int position) {
        holder.setData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
