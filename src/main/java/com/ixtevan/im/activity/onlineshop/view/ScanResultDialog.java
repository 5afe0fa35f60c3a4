/*
 * Shows the result of a goods scan in one of three modes chosen by the type argument. Type 1
 * enters an incoming stock quantity with linked unit and total prices. Type 2 picks an outgoing
 * quantity priced at the stored cost. Any other value, including the barcode factory's 3, reports
 * an unknown code and offers to add goods. The factories pack type, barcode and GoodsSkuBean into
 * the arguments, onCreate unpacks them into fields, and initView branches on those fields to pick
 * the panel and wire the OK button. Both stock modes report through OnInStockSaveListener with
 * quantity, unit price, total and the bean; the unknown-code mode reports through
 * OnAddGoodsListener.
 */
package com.ixtevan.im.activity.onlineshop.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DecimalFormatUtils;
import com.ixtevan.zenbenix.utils.EditTextLimitDotTextWatcher;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.view.dialog.BaseFragmentDialog;
import com.ixtevan.im.activity.onlineshop.AddInStockActivity;
import com.ixtevan.imui.utils.KeyBoardUtils;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.shop.GoodsSkuBean;

import org.apache.http.util.TextUtils;

import java.util.Locale;

/**
 * Builds on BaseFragmentDialog, which provides the initView content hook plus the mActivity and
 * dismiss members used below.
 */
public class ScanResultDialog extends BaseFragmentDialog {

    private AutoLessAndPlusView view_num;
    private EditText et_one_price;
    private EditText et_total_price;
    private TextView tv_num_unit;
    private LinearLayout ll_in;
    private TextView tv_cancle;
    private TextView tv_ok;
    /**
     * 1 shows the incoming-stock form and 2 the outgoing-stock form; any other value shows the
     * unknown-code view. Defaults to 3 when absent from the arguments.
     */
    private int type;
    private RelativeLayout rl_notfind_view;
    /**
     * Barcode shown in the unknown-code view; it is an empty string when the dialog was built by
     * the goods factory.
     */
    private String code;
    private LinearLayout ll_top;
    private TextView tv_notfind_name;
    private LinearLayout ll_out;
    private AutoLessAndPlusView view_num_out;
    private TextView tv_num_unit_out;
    private TextView tv_out_total_stock_count_title;
    /**
     * Null in the unknown-code mode. outStockBind returns early on null, while inStockBind expects
     * it to be set.
     */
    private GoodsSkuBean goodsSkuBean;
    private TextView tv_out_total_stock_count;
    private TextView tv_out_cost;
    private LinearLayout ll_out_can_hide;
    private TextView tv_goods_spec;

    public void setOnAddGoodsListener(OnAddGoodsListener onAddGoodsListener) {
        this.onAddGoodsListener = onAddGoodsListener;
    }

    private OnAddGoodsListener onAddGoodsListener;
    private OnInStockSaveListener onInStockSaveListener;

    public void setOnInStockSaveListener(OnInStockSaveListener onInStockSaveListener) {
        this.onInStockSaveListener = onInStockSaveListener;
    }

    /**
     * Unknown-code factory: type is fixed to 3, so initView takes the not-found branch and shows
     * barCode.
     */
    public static ScanResultDialog newInstance(String barCode) {
        ScanResultDialog dialog = new ScanResultDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 3);
        bundle.putString("code", barCode);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * A type other than 1 or 2 falls to the not-found branch, which then shows an empty code,
     * since no barcode is stored here.
     */
    public static ScanResultDialog newInstance(int type, GoodsSkuBean goodsSkuBean) {
        ScanResultDialog dialog = new ScanResultDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("goods", goodsSkuBean);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are copied into fields here because initView later branches on type and
        // goodsSkuBean.
        if (getArguments() != null) {
            type = getArguments().getInt("type", 3);
            code = getArguments().getString("code", "");
            goodsSkuBean = (GoodsSkuBean) getArguments().getSerializable("goods");
        }
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View inflate = inflater.inflate(R.layout.dialog_goods_scan_result, null);
        view_num = inflate.findViewById(R.id.view_num);
        et_one_price = inflate.findViewById(R.id.et_one_price);
        et_total_price = inflate.findViewById(R.id.et_total_price);
        tv_num_unit = inflate.findViewById(R.id.tv_num_unit);
        tv_out_total_stock_count_title = inflate.findViewById(R.id.tv_out_total_stock_count_title);
        tv_out_total_stock_count = inflate.findViewById(R.id.tv_out_total_stock_count);
        tv_out_cost = inflate.findViewById(R.id.tv_out_cost);
        view_num_out = inflate.findViewById(R.id.view_num_out);
        tv_num_unit_out = inflate.findViewById(R.id.tv_num_unit_out);
        ll_out_can_hide = inflate.findViewById(R.id.ll_out_can_hide);
        tv_goods_spec = inflate.findViewById(R.id.tv_goods_spec);

        tv_cancle = inflate.findViewById(R.id.tv_cancle);
        tv_ok = inflate.findViewById(R.id.tv_ok);
        ll_in = inflate.findViewById(R.id.ll_in);
        ll_out = inflate.findViewById(R.id.ll_out);
        rl_notfind_view = inflate.findViewById(R.id.rl_notfind_view);
        ll_top = inflate.findViewById(R.id.ll_top);
        tv_notfind_name = inflate.findViewById(R.id.tv_notfind_name);
        // All three mode panels start hidden, and each branch below makes exactly one of them
        // visible.
        ll_in.setVisibility(View.GONE);
        ll_out.setVisibility(View.GONE);
        rl_notfind_view.setVisibility(View.GONE);



        if (goodsSkuBean != null) {
            String name = goodsSkuBean.getName();
            String attr_names = goodsSkuBean.getAttr_names();
            String unit_name = goodsSkuBean.getUnit_name();
            // Parts are joined with no separator before the slash. For example, name "Tea",
            // attributes "500g" and unit "box" give "Tea500g/box".
            tv_goods_spec.setText(name + attr_names + "/" + unit_name);
            tv_goods_spec.setVisibility(View.VISIBLE);
        }

        // The top area is 75 dp tall in both stock modes and 54 dp for the unknown-code view.
        ViewGroup.LayoutParams layoutParams = ll_top.getLayoutParams();
        if (type == 1) {
            layoutParams.height = ScreenUtil.dip2px(75);
            ll_top.setLayoutParams(layoutParams);
            ll_in.setVisibility(View.VISIBLE);
            inStockBind();
        } else if (type == 2) {
            layoutParams.height = ScreenUtil.dip2px(75);
            ll_top.setLayoutParams(layoutParams);
            ll_out.setVisibility(View.VISIBLE);
            outStockBind();
        } else {
            layoutParams.height = ScreenUtil.dip2px(54);
            ll_top.setLayoutParams(layoutParams);
            rl_notfind_view.setVisibility(View.VISIBLE);
            tv_notfind_name.setText(code);
            // In the unknown-code mode the dialog closes on OK even when no listener is set.
            tv_ok.setText("添加商品");
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAddGoodsListener != null) {
                        onAddGoodsListener.onClick();
                    }
                    dismiss();
                }
            });
        }
        // Cancel hides the keyboard for both price fields before dismissing, in every mode.
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissCloseKeyboard(et_one_price, et_total_price);
            }
        });
        return inflate;
    }


    /**
     * Fills the outgoing-stock panel from the bean and wires OK. When no stock is left, it swaps
     * the save action for a jump to AddInStockActivity.
     */
    private void outStockBind() {
        if (goodsSkuBean == null) return;
        int inventory_total = goodsSkuBean.getInventory_total();
        //库存为负数时按0处理
        if (inventory_total < 0) inventory_total = 0;
        String unit_name = goodsSkuBean.getUnit_name();
        long unit_cost_price = goodsSkuBean.getUnit_cost_price();
        // The cost is held as a long and shown through DecimalFormatUtils.changeF2Y; the save
        // handler later parses this displayed text back as the unit cost.
        String costText = DecimalFormatUtils.changeF2Y(String.valueOf(unit_cost_price));

        tv_out_total_stock_count_title.setText("库存数量（" + unit_name + "）：");
        tv_out_total_stock_count.setText(String.valueOf(inventory_total));
        tv_out_cost.setText(costText);//设置为出库成本价
        tv_num_unit_out.setText(unit_name);
        // The quantity control receives 1 and the clamped stock count, matching the in-stock
        // form's call with 1 and Integer.MAX_VALUE.
        view_num_out.setData(1, inventory_total);

        if (inventory_total > 0) {
            tv_ok.setText("保存");
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The total is built from the raw long before conversion. For example, cost
                    // 250 and quantity 3 give 750, which changeF2Y then formats.
                    long unit_cost_price = goodsSkuBean.getUnit_cost_price();
                    int num = view_num_out.getNum();//出库数量
                    String costText = tv_out_cost.getText().toString();
                    String totalText = DecimalFormatUtils.changeF2Y(String.valueOf(unit_cost_price * num));//出库总价    单价*数量
                    if (onInStockSaveListener != null) {
                        // The out-stock save reuses OnInStockSaveListener, so the receiver gets
                        // the same four values it gets for incoming stock.
                        double costDouble = Double.parseDouble(costText);
                        double totalDouble = Double.parseDouble(totalText);
                        onInStockSaveListener.onClick(num, costDouble, totalDouble, goodsSkuBean);
                    }
                    dismiss();
                }
            });
        } else {
            // With zero stock, including clamped negative stock, ll_out_can_hide is hidden and OK
            // opens the incoming-stock screen instead of saving.
            ll_out_can_hide.setVisibility(View.GONE);
            tv_ok.setText("去入库");
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddInStockActivity.open(mActivity);
                    dismiss();
                }
            });

        }

    }

    /**
     * Wires the incoming-stock form: a quantity control and two price fields kept in step so that
     * total equals unit price times quantity, both printed with two decimals in Locale.US.
     */
    private void inStockBind() {
        String unit_name = goodsSkuBean.getUnit_name();
        tv_num_unit.setText(unit_name);
        view_num.setData(1, Integer.MAX_VALUE);
        view_num.setOnTextChangeListener(new AutoLessAndPlusView.OnTextChangeListener() {
            @Override
            public void onChanged(int num) {
                //当商品数量改变时   重新计算总价
                String onePriceText = et_one_price.getText().toString();
                // With no unit price, the total is cleared rather than computed.
                if (TextUtils.isEmpty(onePriceText)) {
                    et_total_price.setText(null);
                    return;
                }
                double onePriceDouble = Double.parseDouble(onePriceText);
                double multiplyPrice = DecimalFormatUtils.mul(view_num.getNum(), onePriceDouble);
                // Setting the total also fires the total-price watcher below, which (with flag
                // true) rewrites the unit price as total ÷ quantity. For example, unit 2.5 and
                // quantity 3 give total 7.50, and the unit price then reads 2.50.
                et_total_price.setText(String.format(Locale.US, "%.2f",multiplyPrice));
            }
        });

        // These limit watchers are added before the syncing watchers, so they run first on every
        // edit. The unit price gets limits 6 and 2, the total gets -1 and 2.
        et_one_price.addTextChangedListener(new EditTextLimitDotTextWatcher(6, 2));
        et_total_price.addTextChangedListener(new EditTextLimitDotTextWatcher(-1, 2));
        //flag用于避免单价和总价两个输入框互相回调
        et_one_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A user edit here finds flag true, clears it and writes the total. That write
                // re-enters the total watcher, which finds flag false, only sets it back to true,
                // and stops.
                if (flag) {
                    flag = false;
                    String onePriceText = et_one_price.getText().toString();
                    if (TextUtils.isEmpty(onePriceText)) {
                        // Clearing the total still passes through the total watcher, which puts
                        // flag back to true.
                        et_total_price.setText(null);
                        return;
                    }
                    double onePriceDouble = Double.parseDouble(onePriceText);
                    double multiplyPrice = DecimalFormatUtils.mul(view_num.getNum(), onePriceDouble);
                    et_total_price.setText(String.format(Locale.US, "%.2f",multiplyPrice));
                } else {
                    flag = true;
                }
            }
        });

        et_total_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (flag) {
                    flag = false;
                    String totalText = et_total_price.getText().toString();
                    if (TextUtils.isEmpty(totalText)) {
                        et_one_price.setText(null);
                        return;
                    }
                    double totalDouble = Double.parseDouble(totalText);
                    // Unit price is total ÷ current quantity via DecimalFormatUtils.divide. For
                    // example, total 10 with quantity 4 shows 2.50.
                    double multiplyPrice = DecimalFormatUtils.divide(totalDouble, Double.parseDouble(String.valueOf(view_num.getNum())));
                    et_one_price.setText(String.format(Locale.US, "%.2f",multiplyPrice));
                } else {
                    flag = true;
                }
            }
        });
        // OK requires both price fields to be non-empty; otherwise it shows a toast and keeps the
        // dialog open.
        tv_ok.setText("保存");
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String onePrice = et_one_price.getText().toString();
                String totalPrice = et_total_price.getText().toString();
                if (TextUtils.isEmpty(onePrice)) {
                    ToastUtils.showToast("单价不能为空");
                    return;
                }
                if (TextUtils.isEmpty(totalPrice)) {
                    ToastUtils.showToast("总价不能为空");
                    return;
                }
                // Without a listener the entered values are dropped, but the dialog still closes.
                if (onInStockSaveListener != null) {
                    int num = view_num.getNum();//入库数量
                    double costDouble = Double.parseDouble(onePrice);
                    double totalDouble = Double.parseDouble(totalPrice);
                    onInStockSaveListener.onClick(num, costDouble, totalDouble, goodsSkuBean);//返回商品信息，以及入库 数量、价格、总额、
                }
                dismissCloseKeyboard(et_one_price, et_total_price);
            }
        });

    }

    /**
     * Shared by both price watchers: true means the next change is the user's and should be copied
     * across; false means it is the echo of a programmatic write.
     */
    private boolean flag = true;

    /**
     * Hides the keyboard for both fields before dismissing, since either may hold focus.
     */
    private void dismissCloseKeyboard(EditText one, EditText total) {
        KeyBoardUtils.closeKeybord(one, mActivity);
        KeyBoardUtils.closeKeybord(total, mActivity);
        dismiss();
    }

    /**
     * Answers false to BaseFragmentDialog's canceledOnTouchOutside query.
     */
    @Override
    public boolean canceledOnTouchOutside() {
        return false;
    }

    public interface OnAddGoodsListener {
        void onClick();
    }

    public interface OnInStockSaveListener {
        /**
         * num is the quantity, costDouble the unit price and totalDouble the total, each parsed
         * from the text shown in the dialog.
         */
        void onClick(int num, double costDouble, double totalDouble, GoodsSkuBean goodsSkuBean);
    }


}
