/*
 * Shows a list of level items, each row a name and a logo loaded with Glide. getView recycles rows
 * by keeping a ButterKnife-bound static holder in each view's tag. initializeViews then overwrites
 * both widgets from the item at that position.
 */
package com.ixtevan.shao.view.holder.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixtevan.shao.R;
import com.ixtevan.tt.retrofit.model.clouderwoek.LevelBean;

import java.util.List;

public class MyClassAdapter extends BaseAdapter {

    private Context context;
    private List<LevelBean.LevelsBean.ItemsBean> maps;
    /**
     * Created once from the context, so each new row is inflated without another lookup.
     */
    private LayoutInflater layoutInflater;

    public MyClassAdapter(Context context, List<LevelBean.LevelsBean.ItemsBean> maps) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.maps = maps;
    }

    @Override
    public int getCount() {
        return maps.size();
    }

    @Override
    public LevelBean.LevelsBean.ItemsBean getItem(int i) {
        return maps.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the row id.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.adapter_myclass, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        initializeViews(getItem(i), mViewHolder);
        return convertView;
    }

    private void initializeViews(LevelBean.LevelsBean.ItemsBean key, ViewHolder holder) {
        holder.adapterShareText.setText(key.getName());
        // Glide is tied to the application context, so the load follows the app's lifecycle rather
        // than a screen's. Each bind starts a new load into the reused image view.
        Glide.with(holder.adapterImage.getContext().getApplicationContext()).load(key.getLogo()).centerCrop().fitCenter().into(holder.adapterImage);

    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    static class ViewHolder {
        @BindView(R.id.adapter_share_text)
        TextView adapterShareText;
        @BindView(R.id.adapter_share_image)
        ImageView adapterImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
