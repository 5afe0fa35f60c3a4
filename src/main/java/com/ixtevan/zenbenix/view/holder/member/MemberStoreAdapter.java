/*
 * Adapts a list of strings to inflated adapter_member_store cells for a ListView or GridView. The
 * list is kept as given, not copied, so changes to it show up after the adapter is notified. A
 * null or empty string becomes a placeholder label.
 */
package com.ixtevan.zenbenix.view.holder.member;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtevan.zenbenix.R;

import java.util.List;

/**
 * Cells of the member points store. An item is the goods name; an empty one shows a "coming soon"
 * cell.
 */
public class MemberStoreAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<String> mList;

    public MemberStoreAdapter(Context context, List<String> list) {
        layoutInflater = LayoutInflater.from(context);
        mList = list;
    }

    @Override
    public int getCount() {
        // The count comes straight from the shared list, so list and adapter stay in step without
        // copying.
        return mList.size();
    }

    @Override
    public String getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled cell is reused as it is. Only the name text is rewritten below, so every
            // cell must get its text set on each call.
            convertView = layoutInflater.inflate(R.layout.adapter_member_store, parent, false);
        }
        // TextUtils.isEmpty treats null and "" alike, so both show the fixed placeholder text
        // instead of a blank cell.
        String name = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_store_name)).setText(TextUtils.isEmpty(name) ? "敬请期待" : name);
        return convertView;
    }
}
