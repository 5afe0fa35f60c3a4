/*
 * Shows MessageListBean.DataBean entries in a RecyclerView with the adapter_find_dynamic_zone row
 * layout, leaving all binding to DynamicZoneViewHolder.setData. The list starts empty and is
 * filled by callers through getDataBeanList.
 */
package com.ixtevan.shao.view.adapter.discover;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.holder.zone.DynamicZoneViewHolder;
import com.ixtevan.tt.retrofit.model.find.MessageListBean;

import java.util.ArrayList;
import java.util.List;

public class ZoneDynamicAdapter extends RecyclerView.Adapter<DynamicZoneViewHolder> {
    private Context context;
    private List<MessageListBean.DataBean> dataBeanList = new ArrayList<>();

    public ZoneDynamicAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live backing list. Callers that change it must notify the adapter for the rows
     * to update.
     */
    public List<MessageListBean.DataBean> getDataBeanList() {
        return dataBeanList;
    }

    @Override
    public DynamicZoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DynamicZoneViewHolder holder = new DynamicZoneViewHolder(LayoutInflater
                .from(context).inflate(R.layout.adapter_find_dynamic_zone,
                        parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(DynamicZoneViewHolder holder, int position) {
        // The adapter passes itself along with the context and the item, so the holder can call
        // back into this adapter.
        holder.setData(context,dataBeanList.get(position),this);
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

}
