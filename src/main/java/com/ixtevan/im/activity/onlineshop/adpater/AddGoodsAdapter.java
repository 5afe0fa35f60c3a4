/*
 * Binds goods SKU rows in a pick list, and each row has a tappable add icon that reports the row
 * to an OnAddGoodsListener set through setOnAddGoodsListener. The caller passes the current cart
 * in with setShoppingCarDatas, which redraws every row. convert then greys out and disables the
 * add icon of any SKU whose id already appears in that cart. The constructor's type decides which
 * lines show: 1 hides the stock and unit cost lines, and any other value hides the unit line.
 */
package com.ixtevan.im.activity.onlineshop.adpater;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DecimalFormatUtils;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.im.activity.onlineshop.AddGoodsActivity;
import com.ixtevan.tt.retrofit.model.shop.AddGoodsCarBean;
import com.ixtevan.tt.retrofit.model.shop.GoodsSkuBean;

import java.util.ArrayList;
import java.util.List;

public class AddGoodsAdapter extends BaseQuickAdapter<GoodsSkuBean, BaseViewHolder>{

    private AddGoodsActivity mActivity;

    /**
     * Set by the caller; convert compares it only with 1, to choose between showing the unit line
     * and showing the stock and cost lines.
     */
    private int type;
    /**
     * Cart entries to match against by SKU id; this is null until setShoppingCarDatas is called,
     * and while it is null no row is disabled.
     */
    private ArrayList<AddGoodsCarBean> shoppingCarDatas;

    public AddGoodsAdapter(AddGoodsActivity activity, int type, @Nullable List<GoodsSkuBean> data) {
        super(R.layout.layout_item_add_goods, data);
        this.mActivity = activity;
        this.type = type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GoodsSkuBean item) {
        ImageView iv_goods = helper.getView(R.id.iv_goods);
        ImageView iv_goods_add = helper.getView(R.id.iv_goods_add);
        TextView tv_name = helper.getView(com.ixtevan.imsdk.R.id.tv_name);
        TextView tv_unit = helper.getView(R.id.tv_unit);
        TextView tv_spec = helper.getView(R.id.tv_spec);
        TextView tv_inventory_total = helper.getView(R.id.tv_inventory_total);
        TextView tv_unit_cost_price = helper.getView(R.id.tv_unit_cost_price);

        // Reset to the enabled look first, because the view holder may be recycled from a row that
        // the cart loop below disabled.
        iv_goods_add.setClickable(true);
        iv_goods_add.setColorFilter(Color.parseColor("#FFF87C27"));
        String unit_name = item.getUnit_name();
        tv_name.setText(item.getName());
        tv_unit.setText("单位："+unit_name);
        tv_spec.setText("规格：" + item.getAttr_names());
        tv_inventory_total.setText("库存："+item.getInventory_total()+unit_name);
        // The unit cost is passed to DecimalFormatUtils.changeF2Y as a string before display, and
        // the unit name is appended after a slash.
        tv_unit_cost_price.setText("单位成本："+ DecimalFormatUtils.changeF2Y(String.valueOf(item.getUnit_cost_price()), true) + " / " +unit_name);
        if(type == 1){
            tv_inventory_total.setVisibility(View.GONE);
            tv_unit_cost_price.setVisibility(View.GONE);
        }else{
            tv_unit.setVisibility(View.GONE);
        }
        GlideUtils.loadImage(item.getHeadimage(), R.drawable.icon_goods_default, iv_goods);

        iv_goods_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onAddGoodsListener != null){
                    // Sends the holder's current adapter position, not the position at bind time,
                    // together with the bound SKU.
                    onAddGoodsListener.onCLick(helper.getAdapterPosition(), item);
                }
            }
        });

        // goods already in the shopping car can't be added again
        if(shoppingCarDatas != null){
            for (AddGoodsCarBean shoppingCarData : shoppingCarDatas) {
                // Compares ids with equals, so item.getId() must not be null; the break stops at
                // the first match.
                if(item.getId().equals(shoppingCarData.getGoodsSkuBean().getId())){
                    iv_goods_add.setClickable(false);
                    iv_goods_add.setColorFilter(Color.parseColor("#FFD9D9D9"));
                    break;
                }
            }
        }

    }

    /**
     * Keeps a reference to the caller's list, so later changes to it appear only after the next
     * bind; notifyDataSetChanged rebinds all rows to apply the disabled state.
     */
    public void setShoppingCarDatas(ArrayList<AddGoodsCarBean> shoppingCarDatas) {
        this.shoppingCarDatas = shoppingCarDatas;
        notifyDataSetChanged();
    }

    public interface OnAddGoodsListener{
        void onCLick(int position, GoodsSkuBean item);
    }

    private OnAddGoodsListener onAddGoodsListener;

    public void setOnAddGoodsListener(OnAddGoodsListener listener){
        this.onAddGoodsListener = listener;
    }


}
