/*
 * Shows ZoneBean items with the adapter_zone_item layout and sets each row's margins according to
 * whether its position is even or odd. Binding is otherwise delegated to ZoneViewHolder.setData
 * with the flag set to false. Callers fill the list returned by getZoneBeanList and issue the
 * notify calls themselves.
 */
package com.ixtevan.shao.view.adapter.discover;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ScreenUtil;
import com.ixtevan.shao.view.holder.zone.ZoneViewHolder;
import com.ixtevan.tt.retrofit.base.find.ZoneBean;

import java.util.ArrayList;
import java.util.List;

public class ZoneFirstAdapter extends RecyclerView.Adapter<ZoneViewHolder> {
    private Context context;
    private List<ZoneBean> zoneBeanList = new ArrayList<>();

    public ZoneFirstAdapter(Context context) {
        this.context = context;
    }

    public List<ZoneBean> getZoneBeanList() {
        return zoneBeanList;
    }

    @Override
    public ZoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ZoneViewHolder viewHolder = new ZoneViewHolder(LayoutInflater
                .from(context).inflate(R.layout.adapter_zone_item,
                        parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ZoneViewHolder holder, int position) {
        // The cast requires holder.layout to carry RelativeLayout params. If there are no params,
        // the margins are left unchanged.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.layout.getLayoutParams();
        // Even positions get 20 dp left and 7 dp right, and odd positions the reverse. Both get a
        // 15 dp top margin and no bottom margin, so position 4 gets 20 and 7 and position 5 gets 7
        // and 20.
        if (position%2==0){
            if (layoutParams!=null){
                layoutParams.setMargins(ScreenUtil.instance(context).dip2px(20),
                        ScreenUtil.instance(context).dip2px(15),
                        ScreenUtil.instance(context).dip2px(7),
                        0);
                // The modified params are set back on the view so the new margins take effect.
                holder.layout.setLayoutParams(layoutParams);
            }
        }else {
            if (layoutParams!=null){
                layoutParams.setMargins(ScreenUtil.instance(context).dip2px(7),
                        ScreenUtil.instance(context).dip2px(15),
                        ScreenUtil.instance(context).dip2px(20),
                        0);
                holder.layout.setLayoutParams(layoutParams);
            }
        }
        // Data is bound after the margins are set, using the same holder as ZoneAdapter but with
        // the flag set to false.
        holder.setData(context, zoneBeanList.get(position),false,this);
    }

    @Override
    public int getItemCount() {
        return zoneBeanList.size();
    }
}
