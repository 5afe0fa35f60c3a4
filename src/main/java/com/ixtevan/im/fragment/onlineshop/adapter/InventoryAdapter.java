/*
 * Lists stock-in or stock-out records in one row layout. The isStockIn flag chooses which fields
 * of each record fill the row and which detail screen a tap opens. The flag is read both when a
 * row is bound and again when it is tapped, so changing it without rebinding makes rows already on
 * screen open the other kind of detail.
 */
package com.ixtevan.im.fragment.onlineshop.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DecimalFormatUtils;
import com.ixtevan.im.activity.onlineshop.StockDetailActivity;
import com.ixtevan.tt.retrofit.model.shop.StockInOrOutBean;

import java.util.List;

public class InventoryAdapter extends BaseQuickAdapter<StockInOrOutBean, BaseViewHolder> {

    /**
     * Defaults to false, so records are shown as stock-out until setStockIn(true) is called.
     */
    private boolean isStockIn;

    public boolean isStockIn() {
        return isStockIn;
    }

    public void setStockIn(boolean stockIn) {
        isStockIn = stockIn;
    }

    public InventoryAdapter(@Nullable List<StockInOrOutBean> data) {
        super(R.layout.item_inventory_manger, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final StockInOrOutBean stockInOrOutBean) {
        LinearLayout linParent = helper.getView(R.id.lin_parent);
        if (isStockIn) {
            helper.setText(R.id.txt_id, stockInOrOutBean.getSerial_number());
            helper.setText(R.id.txt_name, stockInOrOutBean.getOperator());
            // In type 1 gets the purchase label. Type 2 and every other value share the same
            // other-in label.
            switch (stockInOrOutBean.getIn_type()) {
                case 1:
                    helper.setText(com.ixtevan.imsdk.R.id.txt_desc, "采购入库");
                    break;
                case 2:
                    helper.setText(com.ixtevan.imsdk.R.id.txt_desc, "其他入库");
                    break;
                default:
                    helper.setText(com.ixtevan.imsdk.R.id.txt_desc, "其他入库");
                    break;
            }
            // Stock-in rows show the total paid and the operation time. Stock-out rows show the
            // out type text as given, the total price and the creation time.
            helper.setText(R.id.txt_stock_price, "¥ " + DecimalFormatUtils.changeF2Y(stockInOrOutBean.getTotal_pay() + "", true));
            helper.setText(R.id.txt_time, stockInOrOutBean.getOper_time());
        } else {
            helper.setText(R.id.txt_id, stockInOrOutBean.getSerial_number());
            helper.setText(R.id.txt_name, stockInOrOutBean.getOperator());

            helper.setText(com.ixtevan.imsdk.R.id.txt_desc, stockInOrOutBean.getOut_type());
            helper.setText(R.id.txt_stock_price, "¥ " + DecimalFormatUtils.changeF2Y(stockInOrOutBean.getTotal_price() + "", true));
            helper.setText(R.id.txt_time, stockInOrOutBean.getCreate_at());
        }
        // A tap opens stock-in detail using the record's in id, and stock-out detail using its
        // plain id.
        linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStockIn) {
                    StockDetailActivity.openIn(mContext, stockInOrOutBean.getIn_id());
                } else {
                    StockDetailActivity.openOut(mContext, stockInOrOutBean.getId());
                }
            }
        });
    }
}
