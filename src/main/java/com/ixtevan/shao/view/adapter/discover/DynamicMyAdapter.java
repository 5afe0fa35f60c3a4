/*
 * Recycler adapter for the user's own dynamic posts, with one row layout per
 * MessageListBean.DataBean. Callers fill the list returned by getDataBeanList() and notify the
 * adapter. Each row is bound by handing its bean and this adapter to DynamicMyViewHolder.
 */
package com.ixtevan.shao.view.adapter.discover;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.holder.zone.DynamicMyViewHolder;
import com.ixtevan.tt.retrofit.model.find.MessageListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的动态
 */

public class DynamicMyAdapter extends RecyclerView.Adapter<DynamicMyViewHolder> {
    private Context context;
    /**
     * Starts empty and is never replaced, so the reference from getDataBeanList() stays valid for
     * the adapter's whole life.
     */
    private List<MessageListBean.DataBean> dataBeanList = new ArrayList<>();

    public DynamicMyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Gives out the live list; edits reach the screen only after a notify call.
     */
    public List<MessageListBean.DataBean> getDataBeanList() {
        return dataBeanList;
    }

    @Override
    public DynamicMyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DynamicMyViewHolder holder = new DynamicMyViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.adapter_find_dynamic_my, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(DynamicMyViewHolder holder, int position) {
        // Passes this adapter along with the row's bean and the context, so the holder can act on
        // the adapter.
        holder.setData(context, dataBeanList.get(position), DynamicMyAdapter.this);
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }
}
