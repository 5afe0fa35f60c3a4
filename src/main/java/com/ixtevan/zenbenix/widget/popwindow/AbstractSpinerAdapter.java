/*
 * Supplies rows for a drop-down list. Callers pass items and a name through refreshData, and each
 * refresh calls notifyDataSetChanged so the list redraws. getView inflates a row or reuses a
 * recycled one, shows each item's toString text, and highlights the row whose text equals the
 * stored name with a distinct color and a visible image. setRefreshData changes only the
 * highlighted name.
 */
package com.ixtevan.zenbenix.widget.popwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtevan.zenbenix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义Adapter类,职责是绑定数据到View并渲染View,通用类，可以当作模板来使用
 */
public abstract class AbstractSpinerAdapter<T> extends BaseAdapter {
    private Context mContext;
    /**
     * Owned by the adapter: refresh copies the caller's elements in, so later changes to the
     * caller's list stay hidden until the next refresh.
     */
    private List<T> mObjects = new ArrayList<T>();
    private LayoutInflater mInflater;
    /**
     * Text of the highlighted row; null or empty highlights nothing.
     */
    private String mName;
    private static int mSelectItem;

    /**
     * 描述：下拉框点击回调接口
     */
    public interface IOnItemSelectListener {
        public void onItemClick(int pos, String name, String id);
    }

    /**
     * 初始化
     */
    public AbstractSpinerAdapter(Context context) {
        init(context);
    }


    /**
     * 刷新数据
     */
    public void refreshData(List<T> objects, String name) {
        // Clearing first makes the refresh replace the items rather than append them.
        mObjects.clear();
        mObjects.addAll(objects);
        mName=name;
        notifyDataSetChanged();
    }
    public void setRefreshData(String name){
        mName=name;
        notifyDataSetChanged();
    }
    public void refreshData(List<T> objects, String name, int selected) {
        mObjects.clear();
        mObjects.addAll(objects);
        mName=name;
        notifyDataSetChanged();
    }

    /**
     * 初始化
     */
    private void init(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public String getItem(int position) {
        // Rows show each element's toString, so a null element throws here.
        return mObjects.get(position).toString();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A null convertView means there is no recycled row, so the row is inflated and its two
        // child views are cached in a tag so that reused rows skip findViewById.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.ppw_item_layout, parent, false);
            holder = new AbstractSpinerAdapter.ViewHolder();
            holder.mName = convertView.findViewById(R.id.tv_name);
            holder.imgPpwpitch= (ImageView) convertView
                    .findViewById(R.id.img_task_ppw_pitch);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }



        String item=  getItem(position);
        holder.mName.setText(item.toString());
        // Every branch sets both the color and the image visibility, because a recycled row keeps
        // its previous state. Example: with name "B" and items "A","B", row A gets hui4 and a
        // hidden image, while row B gets lv1 and a visible image.
        if(TextUtils.isEmpty(mName)){
            holder.mName.setTextColor(mContext.getResources()
                    .getColor(R.color.hui4));
            holder.imgPpwpitch.setVisibility(View.GONE);
        }else{
            // The match is exact and case-sensitive, and duplicate texts are all highlighted.
            if (mName.equals(holder.mName.getText().toString())) {
                holder.mName.setTextColor(mContext.getResources()
                        .getColor(R.color.lv1));
                holder.imgPpwpitch.setVisibility(View.VISIBLE);
            }else {
                holder.mName.setTextColor(mContext.getResources()
                        .getColor(R.color.hui4));
                holder.imgPpwpitch.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    public static class ViewHolder {
        public TextView mName;
        public ImageView imgPpwpitch;
    }


}
