/*
 * Lists ZoneBean zones in a RecyclerView, each bound by a ZoneViewHolder inflated from
 * adapter_zone_dynamic_main. Callers fill the list returned by getZoneBeanList and then notify the
 * adapter.
 */
package com.ixtevan.zenbenix.view.adapter.discover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.holder.zone.ZoneViewHolder;
import com.ixtevan.tt.retrofit.base.find.ZoneBean;

import java.util.ArrayList;
import java.util.List;

public class ZoneAdapter extends RecyclerView.Adapter<ZoneViewHolder> {

    private Context context;
    private List<ZoneBean> zoneBeanList = new ArrayList<>();

    /**
     * Returns the backing list itself, so edits through it need a notify call to show.
     */
    public List<ZoneBean> getZoneBeanList() {
        return zoneBeanList;
    }

    public ZoneAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ZoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ZoneViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_zone_dynamic_main, parent, false));
    }

    @Override
    public void onBindViewHolder(ZoneViewHolder holder, int position) {
        // Every bind passes true as the third argument and this adapter as the fourth; their
        // effect is decided inside ZoneViewHolder.
        holder.setData(context, zoneBeanList.get(position), true, this);
    }

    @Override
    public int getItemCount() {
        return zoneBeanList.size();
    }
}
