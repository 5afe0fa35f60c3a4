package com.ixtevan.zenbenix.view.adapter.team;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Grid of share targets: one cell per map entry, its key as the label and its value as the icon,
 * in the map's iteration order (callers pass a LinkedHashMap, so positions follow insertion).
 */
public class ShareAdapter extends BaseAdapter {
    private Context context;
    private List<Map.Entry<String, Integer>> mList;

    public ShareAdapter(Context context, Map<String, Integer> shareMap) {
        this.context = context;
        this.mList = new ArrayList<>(shareMap.entrySet());
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Map.Entry<String, Integer> getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = ContextUtils.inflate(context, R.layout.adapter_share_item);
        }
        ((ImageView) convertView.findViewById(R.id.img_share_icon)).setImageResource(getItem(position).getValue());
        ((TextView) convertView.findViewById(R.id.tv_share_name)).setText(getItem(position).getKey());
        return convertView;
    }
}
