/*
 * Dialog for entering the quantity, unit price and total price of a goods item, returning the
 * three values through OnConfirmListener. newInstance puts the item and a type into the arguments,
 * onCreate reads them back, and initView builds and wires the views. With type 2, the quantity is
 * capped at the SKU's inventory and both prices are computed from the SKU unit cost and locked.
 * Otherwise the prices are editable and kept in step with each other and the quantity by text
 * watchers that share the flag field.
 */
package com.ixtevan.im.activity.onlineshop.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;

import androidx.annotation.Nullable;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DecimalFormatUtils;
import com.ixtevan.zenbenix.utils.EditTextLimitDotTextWatcher;
import com.ixtevan.zenbenix.view.dialog.BaseFragmentDialog;
import com.ixtevan.imui.utils.KeyBoardUtils;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.shop.AddGoodsCarBean;

import org.apache.http.util.TextUtils;

public class AddGoodsInfoDialog extends BaseFragmentDialog {

    private AddGoodsCarBean goodsCarBean;
    private int type;
    private OnConfirmListener onConfirmListener;


    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * Passes the item through the Bundle as Serializable so it is restored with the fragment; type
     * 2 selects the locked, stock-limited mode.
     */
    public static AddGoodsInfoDialog newInstance(AddGoodsCarBean goodsCarBean,int type) {
        AddGoodsInfoDialog fragment = new AddGoodsInfoDialog();
        Bundle args = new Bundle();
        args.putSerializable("goods", goodsCarBean);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            goodsCarBean = (AddGoodsCarBean) getArguments().getSerializable("goods");
            // A missing type argument falls back to 1, the editable mode.
            type = getArguments().getInt("type", 1);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_add_goods, null);
        AutoLessAndPlusView view_num = view.findViewById(R.id.view_num);
        EditText et_one_price = view.findViewById(R.id.et_one_price);
        EditText et_total_price = view.findViewById(R.id.et_total_price);
        TextView tv_num_unit = view.findViewById(R.id.tv_num_unit);
        TextView tv_goods_name = view.findViewById(R.id.tv_goods_name);
        TextView tv_goods_spec = view.findViewById(R.id.tv_goods_spec);
        TextView tv_cancle = view.findViewById(R.id.tv_cancle);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        // Upper bound for the quantity: the SKU inventory when type is 2, Integer.MAX_VALUE
        // otherwise.
        view_num.setData(goodsCarBean.getCount(), type == 2 ? goodsCarBean.getGoodsSkuBean().getInventory_total() : Integer.MAX_VALUE);
        tv_num_unit.setText(goodsCarBean.getGoodsSkuBean().getUnit_name());
        tv_goods_name.setText(goodsCarBean.getGoodsSkuBean().getName());
        tv_goods_spec.setText("规格：" + goodsCarBean.getGoodsSkuBean().getAttr_names());
        if (type == 2) {
            et_one_price.setEnabled(false);
            et_one_price.setClickable(false);
            et_total_price.setEnabled(false);
            et_total_price.setClickable(false);

            // The unit cost goes through DecimalFormatUtils.changeF2Y as a string and back to a
            // double, and the total is count × that price (e.g. 3 × 12.50 shows 37.50). These
            // setText calls run before the watchers below are added, so they trigger no
            // recomputation.
            double unit_cost_price = Double.parseDouble(DecimalFormatUtils.changeF2Y(String.valueOf(goodsCarBean.getGoodsSkuBean().getUnit_cost_price())));
            double total_cost_price = DecimalFormatUtils.mul(goodsCarBean.getCount(),unit_cost_price);
            et_one_price.setText(String.format(Locale.US, "%.2f", unit_cost_price));
            et_total_price.setText(String.format(Locale.US, "%.2f", total_cost_price));
        } else {
            // Saved prices are prefilled only when positive, so a 0 leaves the field empty for
            // input.
            if (goodsCarBean.getOnePrice() > 0) {
                et_one_price.setText(String.format(Locale.US, "%.2f", goodsCarBean.getOnePrice()));
            }
            if (goodsCarBean.getTotalPrice() > 0) {
                et_total_price.setText(String.format(Locale.US, "%.2f", goodsCarBean.getTotalPrice()));
            }
        }

        // A quantity change recomputes total = quantity × unit price, and an empty unit price
        // clears the total. Setting the total fires its watcher, which then recomputes the unit
        // price from the new total.
        view_num.setOnTextChangeListener(new AutoLessAndPlusView.OnTextChangeListener() {
            @Override
            public void onChanged(int i) {
                String onePriceStr = et_one_price.getText().toString();
                if (TextUtils.isEmpty(onePriceStr)) {
                    et_total_price.setText(null);
                    return;
                }
                double onePrice = Double.parseDouble(onePriceStr);
                double totalPriceStr = DecimalFormatUtils.mul(view_num.getNum(),onePrice);
                et_total_price.setText(String.format(Locale.US, "%.2f", totalPriceStr));
            }
        });
        // These limit watchers are registered before the recompute watchers; TextView calls
        // watchers in the order they were added, so the limits run first on each edit.
        et_one_price.addTextChangedListener(new EditTextLimitDotTextWatcher(6, 2));
        et_total_price.addTextChangedListener(new EditTextLimitDotTextWatcher(-1, 2));
        et_one_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // flag stops the feedback loop between the two price fields. A user edit here
                // finds it true, clears it and sets the total; that setText fires the total
                // watcher, which sees false, restores true and does nothing else. For example,
                // unit 2.50 with quantity 4 sets the total to 10.00 once.
                if (flag) {
                    flag = false;
                    String onePriceStr = et_one_price.getText().toString();
                    if (org.apache.http.util.TextUtils.isEmpty(onePriceStr)) {
                        et_total_price.setText(null);
                        return;
                    }
                    double onePrice = Double.parseDouble(onePriceStr);
                    double totalPriceStr = DecimalFormatUtils.mul(view_num.getNum(), onePrice);
                    et_total_price.setText(String.format(Locale.US, "%.2f", totalPriceStr));

                } else {
                    flag = true;
                }
            }
        });
        et_total_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (flag) {
                    flag = false;
                    String totalPriceStr = et_total_price.getText().toString();
                    if (org.apache.http.util.TextUtils.isEmpty(totalPriceStr)) {
                        et_one_price.setText(null);
                        return;
                    }
                    double totalPrice = Double.parseDouble(totalPriceStr);
                    // Unit price = total / quantity, formatted to two decimals, e.g. 10.00 / 3
                    // shows 3.33.
                    double onePriceStr = DecimalFormatUtils.divide(totalPrice, Double.parseDouble(String.valueOf(view_num.getNum())));
                    et_one_price.setText(String.format(Locale.US, "%.2f", onePriceStr));
                } else {
                    flag = true;
                }

            }
        });

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissCloseKeyboard(et_one_price, et_total_price);
            }
        });


        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String onePriceStr = et_one_price.getText().toString();
                String totalPriceStr = et_total_price.getText().toString();
                // Both prices must be non-empty; each missing one shows its own toast and keeps
                // the dialog open.
                if (org.apache.http.util.TextUtils.isEmpty(onePriceStr)) {
                    ToastUtils.showToast("单价不能为空");
                    return;
                }
                if (org.apache.http.util.TextUtils.isEmpty(totalPriceStr)) {
                    ToastUtils.showToast("总价不能为空");
                    return;
                }
                if (onConfirmListener != null) {
                    // Values are read from the fields at confirm time, so the listener gets what
                    // is displayed, including figures rounded to two decimals.
                    int num = view_num.getNum();
                    double onePrice = Double.parseDouble(onePriceStr);
                    double totalPrice = Double.parseDouble(totalPriceStr);
                    onConfirmListener.onClick(num, onePrice, totalPrice);
                }
                dismissCloseKeyboard(et_one_price, et_total_price);
            }
        });
        return view;
    }

    /**
     * Hides the keyboard for both price fields before dismissing, since either may hold focus.
     */
    private void dismissCloseKeyboard(EditText et_one_price, EditText et_total_price) {
        KeyBoardUtils.closeKeybord(et_one_price, mActivity);
        KeyBoardUtils.closeKeybord(et_total_price, mActivity);
        dismiss();
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    /**
     * Shared by both price watchers: true means the next change came from the user and is
     * propagated, false means it came from the other watcher's setText.
     */
    private boolean flag = true;


    public interface OnConfirmListener {
        void onClick(int num, double onePrice, double totalPrice);
    }


}
