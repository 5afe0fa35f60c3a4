/*
 * Binds each cart entry (an AddGoodsCarBean with its GoodsSkuBean) to a swipeable row showing the
 * image, name, spec, unit price and a count stepper. Three actions change the adapter's shared
 * data list: swipe-delete removes the row, the stepper rewrites the count and total, and the edit
 * icon opens AddGoodsInfoDialog, whose confirm writes count, unit price and total back into the
 * same bean. After each change, the registered listener receives the whole list, so it can
 * recompute cart totals.
 */
package com.ixtevan.im.activity.onlineshop.adpater;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DecimalFormatUtils;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.widget.SwipeMenuLayout;
import com.ixtevan.im.activity.onlineshop.view.AddGoodsInfoDialog;
import com.ixtevan.im.activity.onlineshop.view.AddGoodsShoppingCarDialog;
import com.ixtevan.im.activity.onlineshop.view.AutoLessAndPlusView;
import com.ixtevan.tt.retrofit.model.shop.AddGoodsCarBean;
import com.ixtevan.tt.retrofit.model.shop.GoodsSkuBean;

import java.util.ArrayList;
import java.util.List;

public class AddGoodsShoppingCarAdapter extends BaseQuickAdapter<AddGoodsCarBean, BaseViewHolder>{

    /**
     * Host used only to show the edit dialog.
     */
    private FragmentActivity mActivity;
    /**
     * Passed to the edit dialog and checked against 2 to choose the stepper's upper bound.
     */
    private int type;

    public AddGoodsShoppingCarAdapter(FragmentActivity activity, int type, @Nullable List<AddGoodsCarBean> data) {
        super(R.layout.layout_item_shopping_car, data);
        this.mActivity = activity;
        this.type = type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AddGoodsCarBean item) {
        ImageView iv_edit = helper.getView(R.id.iv_edit);
        ImageView iv_goods = helper.getView(R.id.iv_goods);
        TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        TextView tv_spec = helper.getView(R.id.tv_spec);
        TextView tv_one_price = helper.getView(R.id.tv_one_price);
        TextView tv_unit = helper.getView(R.id.tv_unit);
        AutoLessAndPlusView view_num = helper.getView(R.id.view_num);
        final SwipeMenuLayout item_swipe_root = helper.getView(R.id.item_swipe_root);
        final GoodsSkuBean goodsSkuBean = item.getGoodsSkuBean();
        // type 2 limits the count to the stock
        view_num.setData(item.getCount(), type == 2 ? goodsSkuBean.getInventory_total() : Integer.MAX_VALUE);
        // Two decimals in the default locale, e.g. 3.5 becomes "3.50".
        tv_one_price.setText(String.format("%.2f",item.getOnePrice()));
        tv_goods_name.setText(goodsSkuBean.getName());
        tv_spec.setText("规格：" + goodsSkuBean.getAttr_names());
        tv_unit.setText("/" + goodsSkuBean.getUnit_name());
        GlideUtils.loadImage(goodsSkuBean.getHeadimage(), R.drawable.icon_goods_default, iv_goods);

        RelativeLayout tv_swipe_delete = helper.getView(R.id.swipe_delete);
        tv_swipe_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item_swipe_root.quickClose();
                // getAdapterPosition is negative when the holder no longer maps to a row, and
                // removing at that index would throw.
                int position = helper.getAdapterPosition();
                if (position < 0) {
                    return;
                }
                // Removes by index from the adapter's own list, then rebinds every row so
                // positions stay consistent.
                getData().remove(position);
                notifyDataSetChanged();
                if (onShoppingCarListener != null) {
                    // The cast requires the list given to the constructor to be an ArrayList.
                    onShoppingCarListener.onDataChangeed((ArrayList<AddGoodsCarBean>) getData());
                }
            }
        });

        view_num.setOnTextChangeListener(new AutoLessAndPlusView.OnTextChangeListener() {
            @Override
            public void onChanged(int value) {
                item.setCount(value);
                // Total is count times unit price, e.g. 3 at 2.50 gives 7.50, so the total stays
                // in step with the stepper.
                double mul = DecimalFormatUtils.mul(value, item.getOnePrice());
                item.setTotalPrice(mul);
                if(onShoppingCarListener != null){
                    onShoppingCarListener.onDataChangeed((ArrayList<AddGoodsCarBean>) getData());
                }
            }
        });

        iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddGoodsInfoDialog addGoodsInfoDialog = AddGoodsInfoDialog.newInstance(item, type);
                addGoodsInfoDialog.setOnConfirmListener(new AddGoodsInfoDialog.OnConfirmListener() {
                    @Override
                    public void onClick(int count, double onePrice, double totalPrice) {
                        // The dialog computes all three values itself; they are copied onto the
                        // bean before the listener runs, so it sees the edited values, and the
                        // rebind that follows shows them in the row.
                        item.setCount(count);
                        item.setOnePrice(onePrice);
                        item.setTotalPrice(totalPrice);
                        if(onShoppingCarListener != null){
                            onShoppingCarListener.onDataChangeed((ArrayList<AddGoodsCarBean>) getData());
                        }
                        notifyDataSetChanged();
                    }
                });
                addGoodsInfoDialog.showDialog(mActivity);
            }
        });
    }


    /**
     * Shared by all three actions; if unset, edits only change the beans and the list.
     */
    private AddGoodsShoppingCarDialog.OnShoppingCarDataChangeListener onShoppingCarListener;

    public void setOnShoppingCarListener(AddGoodsShoppingCarDialog.OnShoppingCarDataChangeListener listener){
        this.onShoppingCarListener = listener;
    }
}
