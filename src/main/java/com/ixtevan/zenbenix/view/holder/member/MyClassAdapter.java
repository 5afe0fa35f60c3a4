/*
 * Feeds a list of level items to a list or grid widget, one row per item, each row showing the
 * item's name and a centre-cropped logo. getView reuses a recycled row when one is passed in and
 * keeps the row's holder in its tag, so views are looked up only when a row is first inflated.
 * initializeViews then fills that holder for the current position.
 */
package com.ixtevan.zenbenix.view.holder.member;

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
import com.bumptech.glide.request.RequestOptions;
import com.ixtevan.zenbenix.R;
import com.ixtevan.tt.retrofit.model.zenbenix.LevelBean;

import java.util.List;

public class MyClassAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * The list passed in is kept as is, and getCount and getItem read it on every call, so it must
     * not be null.
     */
    private List<LevelBean.LevelsBean.ItemsBean> maps;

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
    public LevelBean.LevelsBean.ItemsBean getItem(int position) {
        return maps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Inflating with a null parent means the row's root layout parameters are not resolved
            // against the parent.
            convertView = layoutInflater.inflate(R.layout.adapter_myclass, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        initializeViews( getItem(position), (ViewHolder) convertView.getTag());
        return convertView;
    }


    private void initializeViews(LevelBean.LevelsBean.ItemsBean object, ViewHolder holder) {
        holder.adapterShareText.setText(object.getName());
        RequestOptions options = new RequestOptions()
                .centerCrop();
        // Glide is given the application context, so the load is not tied to the hosting screen's
        // lifecycle. into() also replaces any load still pending on a recycled image view.
        Glide.with(holder.adapterImage.getContext().getApplicationContext()).asBitmap().load(object.getLogo()).apply(options).into(holder.adapterImage);
    }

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
