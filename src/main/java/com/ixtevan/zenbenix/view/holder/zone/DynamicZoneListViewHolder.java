/*
 * Shows a horizontally scrolling row of zones inside one list item. setData gives the inner list a
 * horizontal layout manager, creates one ZoneAdapter the first time, and replaces that adapter's
 * list with the given data before refreshing it.
 */
package com.ixtevan.zenbenix.view.holder.zone;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.adapter.discover.ZoneAdapter;
import com.ixtevan.tt.retrofit.model.find.ZoneHotsBean;

public class DynamicZoneListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.adapter_dynamic_zonelist_recyclerview)
    RecyclerView recyclerview;
    private ZoneAdapter adapter;

    public DynamicZoneListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    /**
     * May be called again on a recycled holder; the adapter is kept and only its content is
     * replaced each time.
     */
    public void setData(Context context, ZoneHotsBean zoneHostBeanList) {
        recyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        // Created once per holder, so rebinding reuses the same adapter instead of attaching a new
        // one.
        if (adapter == null) {
            adapter = new ZoneAdapter(context);
            recyclerview.setAdapter(adapter);
        }
        // Cleared first so that a null bean or null data leaves the row empty rather than showing
        // the previous item's zones.
        adapter.getZoneBeanList().clear();
        if (zoneHostBeanList!=null&&zoneHostBeanList.getData()!=null){
            adapter.getZoneBeanList().addAll(zoneHostBeanList.getData());
        }
        // Full refresh, because the whole list was replaced.
        adapter.notifyDataSetChanged();

    }

}
