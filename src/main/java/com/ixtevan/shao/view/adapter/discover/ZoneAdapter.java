/*
 * Shows ZoneBean items in a RecyclerView using the adapter_zone_dynamic_main row layout, with all
 * row binding delegated to ZoneViewHolder.setData. Callers fill the list returned by
 * getZoneBeanList and issue the change notifications themselves.
 */
package com.ixtevan.shao.view.adapter.discover;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.holder.zone.ZoneViewHolder;
import com.ixtevan.tt.retrofit.base.find.ZoneBean;

import java.util.ArrayList;
import java.util.List;

public class ZoneAdapter extends RecyclerView.Adapter<ZoneViewHolder> {
    private Context context;
    private List<ZoneBean> zoneBeanList = new ArrayList<>();

    public ZoneAdapter(Context context) {
        this.context = context;
    }

    public List<ZoneBean> getZoneBeanList() {
        return zoneBeanList;
    }

    @Override
    public ZoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ZoneViewHolder viewHolder = new ZoneViewHolder(LayoutInflater
                .from(context).inflate(R.layout.adapter_zone_dynamic_main,
                        parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ZoneViewHolder holder, int position) {
        // Passes true as the flag and this adapter as the last argument. ZoneFirstAdapter uses the
        // same holder with a different layout and passes false.
        holder.setData(context, zoneBeanList.get(position), true,this);
    }

    @Override
    public int getItemCount() {
        return zoneBeanList.size();
    }
}
