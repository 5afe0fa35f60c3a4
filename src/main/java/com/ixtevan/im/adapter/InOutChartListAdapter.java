/*
 * Binds income and expense detail rows showing the category, the formatted amount and the date.
 * The adapter-wide type picks the amount's sign and colour. The final adapter position gets a
 * separate background selector so the list's last row is styled apart from the rest.
 */
package com.ixtevan.im.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DecimalFormatUtils;
import com.ixtevan.tt.retrofit.model.shop.AssetRecordsDetailsBean;

import java.util.List;

public class InOutChartListAdapter extends BaseQuickAdapter<AssetRecordsDetailsBean, BaseViewHolder> {

    private Context context;
    private int type;

    public InOutChartListAdapter(Context context, List<AssetRecordsDetailsBean> data, int type) {
        super(R.layout.layout_item_inout_chart_list, data);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, AssetRecordsDetailsBean item) {
        LinearLayout llRoot = helper.getView(R.id.ll_root);
        TextView tvTitle = helper.getView(com.ixtevan.imsdk.R.id.tv_title);
        TextView tvMoney = helper.getView(R.id.tv_money);
        TextView tvTime = helper.getView(R.id.tv_time);
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            llRoot.setBackgroundResource(R.drawable.sel_item_selector_bottom8);
        } else {
            llRoot.setBackgroundResource(R.drawable.sel_item_selector);
        }
        tvTitle.setText(item.getCategory());
        String money = DecimalFormatUtils.changeF2Y(String.valueOf(item.getAmount()), true);
        // Type 2 shows the amount with a leading plus. Any other type shows a minus, added only
        // when the formatted text does not already start with one, so a value formatted as "-5.00"
        // is not shown as "--5.00".
        if (type == 2) {
            tvMoney.setTextColor(Color.parseColor("#FFF87C27"));
            tvMoney.setText("+" + money);
        } else {
            tvMoney.setTextColor(Color.parseColor("#D9000000"));
            if (!money.startsWith("-")) {
                tvMoney.setText("-" + money);
            } else {
                tvMoney.setText(money);
            }
        }
        tvTime.setText(item.getDate());
    }
}
