/*
 * Drives a mixed feed in a RecyclerView from one list of plain objects, where each entry's runtime
 * class picks its row. An Integer gives the top header, a MessageListBean.DataBean a post row, and
 * a ZoneHotsBean a hot-zone list row. getItemViewType maps the entry to a type constant,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder hands the entry
 * to that holder's setData. Callers fill the list through getObjectList and then notify the
 * adapter.
 */
package com.ixtevan.zenbenix.view.adapter.discover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.holder.zone.DynamicTopViewHolder;
import com.ixtevan.zenbenix.view.holder.zone.DynamicViewHolder;
import com.ixtevan.zenbenix.view.holder.zone.DynamicZoneListViewHolder;
import com.ixtevan.tt.retrofit.model.find.MessageListBean;
import com.ixtevan.tt.retrofit.model.find.ZoneHotsBean;

import java.util.ArrayList;
import java.util.List;

public class DynamicMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The entry's class, not its position, decides its row kind, so any Integer becomes a header
     * row whatever its value.
     */
    private List<Object> objectList = new ArrayList<>();

    /**
     * These type codes are shared by getItemViewType and onCreateViewHolder and must stay
     * distinct.
     */
    private final int DYNAMIC_VIEW = 0;
    private final int ZONE_VIEW = 1;
    private final int TOP_VIEW = 2;

    public DynamicMainAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live list, so edits through it change what the adapter shows. The adapter is not
     * notified automatically.
     */
    public List<Object> getObjectList() {
        return objectList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == DYNAMIC_VIEW) {
            return new DynamicViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_find_dynamic, parent, false));
        } else if (viewType == ZONE_VIEW) {
            return new DynamicZoneListViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_dynamic_zonelist_layout, parent, false));
        } else if (viewType == TOP_VIEW) {
            return new DynamicTopViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_dynamic_main_top, parent, false));
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // The instanceof checks run in order and the first match decides the type. A header entry
        // carries no data beyond its class.
        if (objectList.get(position) instanceof Integer) {
            return TOP_VIEW;
        } else if (objectList.get(position) instanceof MessageListBean.DataBean) {
            return DYNAMIC_VIEW;
        } else if (objectList.get(position) instanceof ZoneHotsBean) {
            return ZONE_VIEW;
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than by list entry. This stays consistent because
        // each holder class comes from a single type code. The casts assume the entry at this
        // position still has the class that chose the holder. The post holder also receives this
        // adapter.
        if (holder instanceof DynamicTopViewHolder) {
            ((DynamicTopViewHolder)holder).setData(context);
        } else if (holder instanceof DynamicZoneListViewHolder) {
            ((DynamicZoneListViewHolder)holder).setData(context, (ZoneHotsBean) objectList.get(position));
        } else if (holder instanceof DynamicViewHolder) {
            ((DynamicViewHolder)holder).setData(context, (MessageListBean.DataBean) objectList.get(position), this);
        }
    }

    @Override
    public int getItemCount() {
        return objectList.size();
    }
}
