/*
 * Lists MessageListBean.DataBean posts in a RecyclerView using DynamicZoneViewHolder rows from
 * adapter_find_dynamic_zone. It has the same shape as DynamicMyAdapter but uses its own holder and
 * layout. Callers fill the list from getDataBeanList and then notify the adapter.
 */
package com.ixtevan.zenbenix.view.adapter.discover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.holder.zone.DynamicZoneViewHolder;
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
     * Returns the live list; the item count and the positions bound follow its current size.
     */
    public List<MessageListBean.DataBean> getDataBeanList() {
        return dataBeanList;
    }

    @Override
    public DynamicZoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DynamicZoneViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_find_dynamic_zone, parent, false));
    }

    @Override
    public void onBindViewHolder(DynamicZoneViewHolder holder, int position) {
        // The holder receives this adapter along with the context and the item at this position.
        holder.setData(context, dataBeanList.get(position),this);
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }
}
