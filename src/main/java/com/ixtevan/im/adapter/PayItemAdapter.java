/*
 * Binds each item to the adapter_pay_item layout: the app name goes into tv_pay_app_name and
 * GlideUtils loads the logo URL into iv_pay_app_icon. The data list may be null when the adapter
 * is constructed.
 */
package com.ixtevan.im.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.tt.retrofit.model.zenbenix.PayAppsBean;

import java.util.List;

/** Grid of the paid apps the professional edition unlocks: icon and name. */
public class PayItemAdapter extends BaseQuickAdapter<PayAppsBean.ContentBean, BaseViewHolder> {

    public PayItemAdapter(@Nullable List<PayAppsBean.ContentBean> data) {
        super(R.layout.adapter_pay_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayAppsBean.ContentBean item) {
        helper.setText(R.id.tv_pay_app_name, item.getAppName());
        GlideUtils.loadImage(item.getLogoUrlForApp(), (ImageView) helper.getView(R.id.iv_pay_app_icon));
    }
}
