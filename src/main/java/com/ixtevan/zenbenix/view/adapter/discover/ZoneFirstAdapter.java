/*
 * Binds a list of ZoneBean items to RecyclerView rows inflated from adapter_zone_item. Each row is
 * handed to ZoneViewHolder.setData along with this adapter. Before that, the row's layout gets
 * margins that alternate with the position's parity. The adapter has no setter and its constructor
 * takes only a context, so callers fill the list through getZoneBeanList.
 */
package com.ixtevan.zenbenix.view.adapter.discover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.view.holder.zone.ZoneViewHolder;
import com.ixtevan.tt.retrofit.base.find.ZoneBean;

import java.util.ArrayList;
import java.util.List;

public class ZoneFirstAdapter extends RecyclerView.Adapter<ZoneViewHolder> {

    /**
     * Live backing list returned as is by getZoneBeanList. Callers change it in place and must
     * notify the adapter afterwards for rows to update.
     */
    private List<ZoneBean> zoneBeanList = new ArrayList<>();
    private Context context;

    public ZoneFirstAdapter(Context context) {
        this.context = context;
    }

    public List<ZoneBean> getZoneBeanList() {
        return zoneBeanList;
    }

    @Override
    public ZoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ZoneViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_zone_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ZoneViewHolder holder, int position) {
        // Margins are rewritten on every bind because a recycled holder can move between even and
        // odd positions. The cast requires the layout's params to be RelativeLayout.LayoutParams.
        // Example: position 0 gets 20dp left and 7dp right, position 1 gets 7dp left and 20dp
        // right, and both get 15dp top.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.layout.getLayoutParams();
        if (position % 2 == 0) {//偶数
            if (layoutParams != null) {
                layoutParams.setMargins(ScreenUtil.instance(context).dip2px(20), ScreenUtil.instance(context).dip2px(15), ScreenUtil.instance(context).dip2px(7), 0);
                holder.layout.setLayoutParams(layoutParams);
            }
        } else {//奇数
            if (layoutParams != null) {
                layoutParams.setMargins(ScreenUtil.instance(context).dip2px(7), ScreenUtil.instance(context).dip2px(15), ScreenUtil.instance(context).dip2px(20), 0);
                holder.layout.setLayoutParams(layoutParams);
            }
        }
        holder.setData(context, zoneBeanList.get(position),false,this);
    }

    @Override
    public int getItemCount() {
        return zoneBeanList.size();
    }
}
