/*
 * Renders each asset record as a row with its category, formatted date and signed amount, and
 * opens the bill detail screen when the row is tapped. The two setters control the tap path. When
 * the shop-line flag is set, the tap first goes through
 * WorkLineProx.chargeStatustWithAppServiceType with the stored content bean, and the detail screen
 * opens from its callback. Otherwise the screen opens at once.
 */
package com.ixtevan.im.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DecimalFormatUtils;
import com.ixtevan.im.activity.onlineshop.BillDetailActivity;
import com.ixtevan.im.fragment.company.utils.WorkLineProx;
import com.ixtevan.imui.utils.DateUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.AppListAllBean;
import com.ixtevan.tt.retrofit.model.shop.AssetRecordsDetailsBean;

import java.util.List;

public class AccountFlowAdapter extends BaseQuickAdapter<AssetRecordsDetailsBean, BaseViewHolder> {


    private AppListAllBean.ContentBean contentBean;

    /**
     * Created lazily from mContext on the first bound row, then shared by every row's click
     * handler.
     */
    private  WorkLineProx workLineProx;

    private boolean isOnShopWorkLine = false; //是否在线上商店服务平台里面

    public  void setOnShopWorkLine(boolean onShopWorkLine){
        isOnShopWorkLine = onShopWorkLine;
    }

    public void setAppContentBean(AppListAllBean.ContentBean contentBean){
        this.contentBean = contentBean;
    }

    public AccountFlowAdapter( @Nullable List<AssetRecordsDetailsBean> data) {
        super(R.layout.adapter_account_item_info, data);
    }

    /**
     * True when the backing list is null or holds no items.
     */
    public boolean isEmpty() {
        return (getData() == null || getData().size() == 0) ? true : false;
    }


    @Override
    protected void convert(BaseViewHolder helper, final AssetRecordsDetailsBean item) {
       // A null item is skipped without touching the row's views.
       if(item == null) return;
        if(workLineProx == null){
            workLineProx = new WorkLineProx(mContext);
        }
        ((TextView) helper.getView(R.id.income_type_tv)).setText(TextUtils.isEmpty(item.getCategory()) ? "" : item.getCategory());
        ((TextView) helper.getView(R.id.date_tv)).setText(!TextUtils.isEmpty(item.getDate()) ?  DateUtil.formateStringDate2(item.getDate()):"" );
        TextView profitTv = helper.getView(R.id.profit_tv);
        // DecimalFormatUtils.changeF2Y formats the amount. Results longer than 13 characters keep
        // their first 13 plus "...", so a 15-character string becomes 16 characters.
        String aafcahegCharge =  DecimalFormatUtils.changeF2Y(String.valueOf(item.getAmount()),true);
        if(!TextUtils.isEmpty(aafcahegCharge) && aafcahegCharge.length()>13){
            aafcahegCharge  = aafcahegCharge.substring(0,13)+"...";
        }

        //fee_type 区别是收入 支出，1 为支出
        if (item.getFee_type() == 1) {
            // A fee_type of 1 shows the amount unchanged in the hui14 color; any other value gets
            // a "+" prefix and the income color.
            profitTv.setTextColor(ContextCompat.getColor(mContext,R.color.hui14));
            profitTv.setText(aafcahegCharge);
        } else {
            profitTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_account_income));
            profitTv.setText("+"+aafcahegCharge);
        }

        helper.getView(com.ixtevan.imsdk.R.id.main_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Read when the tap happens, so a later setOnShopWorkLine call also changes rows
                // that are already bound.
                if(isOnShopWorkLine){
                    workLineProx.chargeStatustWithAppServiceType(new WorkLineProx.ChargeStatusCallBack() {
                        @Override
                        public void callBack() {
                            BillDetailActivity.open(mContext,item);

                        }
                    },contentBean);

                }else {
                    BillDetailActivity.open(mContext,item);
                }



            }
        });

    }
}
