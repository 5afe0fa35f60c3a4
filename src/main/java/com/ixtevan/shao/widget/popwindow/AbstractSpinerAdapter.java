/*
 * Feeds the popup's list rows. It keeps its own copy of the items and shows each item's toString()
 * in a ppw_item_layout row. The row whose text equals the selected name mName is drawn green with
 * its tick icon showing; the others are grey with the icon hidden. refreshData replaces both the
 * items and the selection, while setRefreshData changes only the selection and redraws.
 */
package com.ixtevan.shao.widget.popwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtevan.shao.R;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractSpinerAdapter<T> extends BaseAdapter {
    private Context mContext;
    private List<T> mObjects = new ArrayList<T>();
    private LayoutInflater mInflater;
    private static int mSelectItem = 0;
    private String mName;

    // 刷新数据
    public void refreshData(List<T> objects, String name) {
        // The list is cleared and refilled rather than replaced, so the caller's list can change
        // later without affecting the rows.
        mObjects.clear();
        mObjects.addAll(objects);
        mName = name;
        notifyDataSetChanged();
    }

    public void setRefreshData(String name) {
        mName = name;
        notifyDataSetChanged();
    }

    /**
     * Same as the two-argument version; type is not read.
     */
    public void refreshData(List<T> objects, String name, int type) {
        mObjects.clear();
        mObjects.addAll(objects);
        mName = name;
        notifyDataSetChanged();
    }

    public AbstractSpinerAdapter(Context context) {
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public String getItem(int pos) {
        // The return type is narrowed to String, so T's toString() is the label both shown and
        // compared for selection.
        return mObjects.get(pos).toString();
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Rows are recycled: a new row is inflated only when none is given, and its views are
        // cached in the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.ppw_item_layout, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.mName = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.imgPpwpitch = (ImageView) convertView.findViewById(R.id.img_task_ppw_pitch);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String item = getItem(pos);
        viewHolder.mName.setText(item.toString());

        // With no selected name, every row is drawn unselected.
        if (TextUtils.isEmpty(mName)) {
            viewHolder.mName.setTextColor(mContext.getResources().getColor(R.color.hui4));
            viewHolder.imgPpwpitch.setVisibility(View.GONE);
        } else {
            // Selection is matched by label text, so rows with the same label would all be
            // highlighted.
            if (mName.equals(viewHolder.mName.getText().toString())) {
                viewHolder.mName.setTextColor(mContext.getResources().getColor(R.color.lv1));
                viewHolder.imgPpwpitch.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mName.setTextColor(mContext.getResources().getColor(R.color.hui4));
                viewHolder.imgPpwpitch.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Receives the confirmed row position, its label and the chosen state string.
     */
    public interface IOnItemSelectListener {
        void onItemClick(int pos, String selPos, String selTaye);
    }

    public static class ViewHolder {
        public TextView mName;
        public ImageView imgPpwpitch;
    }
}
