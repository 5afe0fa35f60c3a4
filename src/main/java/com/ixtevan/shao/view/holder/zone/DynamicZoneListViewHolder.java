/*
 * Row holder that shows a horizontally scrolling list of hot zones. setData replaces the inner
 * adapter's list with the bean's data and refreshes it, and the holder keeps one ZoneAdapter
 * across rebinds.
 */
package com.ixtevan.shao.view.holder.zone;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.adapter.discover.ZoneAdapter;
import com.ixtevan.tt.retrofit.model.find.ZoneHotsBean;

public class DynamicZoneListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.adapter_dynamic_zonelist_recyclerview)
    RecyclerView recyclerview;
    /**
     * Created on the first setData and then reused for this holder's lifetime.
     */
    private ZoneAdapter adapter;

    public DynamicZoneListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setData(Context context, ZoneHotsBean zoneHotsBean) {
        recyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        if (adapter == null) {
            adapter = new ZoneAdapter(context);
            recyclerview.setAdapter(adapter);
        }
        // The list is cleared before it is refilled so a recycled row never keeps the previous
        // zones. A null bean or null data leaves the list empty.
        adapter.getZoneBeanList().clear();
        if (zoneHotsBean != null && zoneHotsBean.getData() != null) {
            adapter.getZoneBeanList().addAll(zoneHotsBean.getData());
        }
        adapter.notifyDataSetChanged();
    }
}
