/*
 * Shows goods SKUs as checkable rows, each with a status icon, code, name, retail price, spec and
 * minimum/maximum inventory. Which items are selected is held in mSelectBean, not in the views: a
 * checkbox click adds or removes the bound item and then notifies the listener, and every bind
 * sets the checkbox from that list so recycled rows show the right state. Callers can preload or
 * read the selection through the setter and getter.
 */
package com.ixtevan.im.activity.onlineshop.adpater;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DecimalFormatUtils;
import com.ixtevan.tt.retrofit.model.shop.GoodsSkuBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsInStockSettinsAdapter extends BaseQuickAdapter<GoodsSkuBean, BaseViewHolder> {

    /**
     * contains and remove use GoodsSkuBean.equals, so equal beans count as one selection.
     */
    private List<GoodsSkuBean> mSelectBean = new ArrayList<>();
    private OnItemSelectListener mOnItemSelectListener;

    public GoodsInStockSettinsAdapter(@Nullable List<GoodsSkuBean> data) {
        super(R.layout.layout_item_goods_settings, data);
    }

    public List<GoodsSkuBean> getSelectBean() {
        return mSelectBean;
    }

    /**
     * Keeps the given reference, so later clicks mutate the caller's list; it must be non-null and
     * modifiable.
     */
    public void setSelectBean(List<GoodsSkuBean> selectBean) {
        mSelectBean = selectBean;
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        mOnItemSelectListener = onItemSelectListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSkuBean item) {
        LinearLayout llRoot = helper.getView(R.id.ll_root);
        CheckBox cbSpec = helper.getView(R.id.cb_spec);
        RelativeLayout llSku = helper.getView(R.id.ll_sku);
        ImageView ivStatus = helper.getView(R.id.iv_status);
        TextView tvSku = helper.getView(R.id.tv_sku);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        LinearLayout llSpec = helper.getView(R.id.ll_spec);
        TextView tvSpec = helper.getView(R.id.tv_spec);
        LinearLayout llStatus = helper.getView(R.id.ll_status);
        TextView tvEnableStatus = helper.getView(R.id.tv_enable_status);
        TextView tvDisableStatus = helper.getView(R.id.tv_disable_status);


        // Any status other than 2 gets the normal icon.
        if (item.getStatus() == 2) {//禁用
            ivStatus.setImageResource(R.drawable.ic_goods_status_forbidden);
        } else {
            ivStatus.setImageResource(R.drawable.ic_goods_status_normal);
        }

        // Null or empty code and name show as blank.
        tvSku.setText(TextUtils.isEmpty(item.getCode()) ? "" : item.getCode());
        tvGoodsName.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());
        // The price's string form goes through DecimalFormatUtils.changeF2Y before display.
        tvPrice.setText("零售价：" + DecimalFormatUtils.changeF2Y(String.valueOf(item.getRetail_price()), true));
        tvSpec.setText(!TextUtils.isEmpty(item.getAttr_names()) ? item.getAttr_names() : "");
        // These fields show the inventory minimum and maximum.
        tvEnableStatus.setText("最低：" + item.getInventory_min());
        tvDisableStatus.setText("最高：" + item.getInventory_max());


        cbSpec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs, the click has already toggled the box, so isChecked
                // gives the new state; the contains checks keep the list free of duplicates.
                if (cbSpec.isChecked()) {
                    if (!mSelectBean.contains(item)) {
                        mSelectBean.add(item);
                    }
                } else {
                    if (mSelectBean.contains(item)) {
                        mSelectBean.remove(item);
                    }
                }

                // Called after the list is updated, so the listener reads the new selection.
                if (mOnItemSelectListener != null) {
                    mOnItemSelectListener.onItemSelect();
                }
            }
        });

        // setChecked does not fire the OnClickListener, so restoring the state here never alters
        // the selection.
        if (mSelectBean.contains(item)) {
            cbSpec.setChecked(true);
        } else {
            cbSpec.setChecked(false);
        }
    }

    /**
     * Carries no data; read the current selection with getSelectBean.
     */
    public interface OnItemSelectListener {
        void onItemSelect();
    }

}
