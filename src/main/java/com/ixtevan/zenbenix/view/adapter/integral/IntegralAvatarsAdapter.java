/*
 * Shows a grid of avatar images, marks the one whose URL equals the current avatar with a "using"
 * label, and reports taps to a listener. setRealChooseUrl sets the current avatar and rebinds
 * every row. A tap goes to setClickChooseUrl, which stores the tapped URL, rebinds every row and
 * then passes the URL to OnChooseAvatarUpdate if one is registered.
 */
package com.ixtevan.zenbenix.view.adapter.integral;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.tt.retrofit.model.integral.IntegralAvatarsBean;

import java.util.List;

public class IntegralAvatarsAdapter extends BaseQuickAdapter<IntegralAvatarsBean.ResultEntity, BaseViewHolder> {


    private Context context;
    /**
     * convert compares each row's URL with this value to decide whether tv_useing is shown. It
     * stays null until setRealChooseUrl is called, and equals(null) is false, so no row is marked
     * before then.
     */
    private String realChooseUrl;
    private String clickChooseUrl;
    private OnChooseAvatarUpdate onChooseAvatarUpdate;

    public IntegralAvatarsAdapter(Context context, List<IntegralAvatarsBean.ResultEntity> beanList) {
        super(R.layout.layout_item_integral_avatars, beanList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final IntegralAvatarsBean.ResultEntity item) {

        ImageView icon = helper.getView(R.id.iv_avatars);
        TextView tv_useing = helper.getView(R.id.tv_useing);
        if (item.getUrl().equals(realChooseUrl)) {
            tv_useing.setVisibility(View.VISIBLE);
        } else {
            tv_useing.setVisibility(View.GONE);
        }
        GlideUtils.loadImage(item.getUrl(), R.drawable.bg_placeholder_gray, icon);
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap goes through the same public setter that callers use, so the listener
                // hears about taps and programmatic picks alike.
                setClickChooseUrl(item.getUrl());
            }
        });
    }


    public void setClickChooseUrl(String url) {
        clickChooseUrl = url;
        // Every row is rebound before the listener is called.
        notifyDataSetChanged();
        if (onChooseAvatarUpdate != null) {
            onChooseAvatarUpdate.onUpdate(clickChooseUrl);
        }
    }


    public void setRealChooseUrl(String realChooseUrl) {
        this.realChooseUrl = realChooseUrl;
        notifyDataSetChanged();
    }

    public interface OnChooseAvatarUpdate {
        void onUpdate(String url);
    }

    public void setOnChooseAvatarUpdate(OnChooseAvatarUpdate listener) {
        onChooseAvatarUpdate = listener;
    }

}
