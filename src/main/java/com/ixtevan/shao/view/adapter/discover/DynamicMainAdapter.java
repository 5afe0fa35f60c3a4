/*
 * Mixed-type recycler adapter for the dynamic main list. Each element's Java type picks its row
 * layout: an Integer gives the top header, a MessageListBean.DataBean gives a dynamic post row,
 * and a ZoneHotsBean gives a zone list row. Callers fill the shared list via getObjectList() and
 * then notify the adapter. Binding casts each element to the type its holder expects.
 */
package com.ixtevan.shao.view.adapter.discover;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.holder.zone.DynamicTopViewHolder;
import com.ixtevan.shao.view.holder.zone.DynamicViewHolder;
import com.ixtevan.shao.view.holder.zone.DynamicZoneListViewHolder;
import com.ixtevan.tt.retrofit.model.find.MessageListBean;
import com.ixtevan.tt.retrofit.model.find.ZoneHotsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态主界面
 */

public class DynamicMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Elements of any other type map to view type -1, for which onCreateViewHolder creates no
     * holder.
     */
    private List<Object> objectList = new ArrayList<>();

    /**
     * Row type codes; getItemViewType and onCreateViewHolder must agree on these three values.
     */
    private final int DYNAMIC_VIEW = 0;
    private final int ZONE_VIEW = 1;

    private final int TOP_VIEW = 2;

    public DynamicMainAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live list rather than a copy, so changes made by callers show up only after they
     * notify the adapter.
     */
    public List<Object> getObjectList() {
        return objectList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == DYNAMIC_VIEW) {
            holder = new DynamicViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.adapter_find_dynamic, parent, false));
        } else if (viewType == ZONE_VIEW) {
            holder = new DynamicZoneListViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.adapter_dynamic_zonelist_layout, parent, false));
        } else if (viewType == TOP_VIEW) {
            holder = new DynamicTopViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.adapter_dynamic_main_top, parent, false));
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        Object object = objectList.get(position);
        // Dispatch is by the element's runtime class; an Integer's value is never read, only its
        // presence.
        if (object instanceof Integer) {
            return TOP_VIEW;
        } else if (object instanceof MessageListBean.DataBean) {
            return DYNAMIC_VIEW;
        } else if (object instanceof ZoneHotsBean) {
            return ZONE_VIEW;
        }
        return -1;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding picks the branch by holder class, which onCreateViewHolder fixed from the same
        // element type. The top row receives only the context, not its list element.
        if (holder instanceof DynamicTopViewHolder) {
            DynamicTopViewHolder viewHolder = (DynamicTopViewHolder) holder;
            viewHolder.setData(context);
        } else if (holder instanceof DynamicZoneListViewHolder) {
            DynamicZoneListViewHolder zoneListViewHolder = (DynamicZoneListViewHolder) holder;
            zoneListViewHolder.setData(context, (ZoneHotsBean) objectList.get(position));
        } else if (holder instanceof DynamicViewHolder) {
            DynamicViewHolder dynamicViewHolder = (DynamicViewHolder) holder;
            // The adapter is passed in so the row holder can reach it.
            dynamicViewHolder.setData(context, (MessageListBean.DataBean) objectList.get(position), DynamicMainAdapter.this);
        }
    }

    @Override
    public int getItemCount() {
        return objectList.size();
    }


}
