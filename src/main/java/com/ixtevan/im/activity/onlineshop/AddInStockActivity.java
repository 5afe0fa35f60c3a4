/*
 * Builds a stock-in order. The user fills a cart of goods, picks a stock-in type and, for purchase
 * stock-in, a supplier, a paid amount and a payment account, then submits the order through
 * ShopApi.stockInAdd. The cart list mResults is shared with the RecyclerView adapter, and
 * onActivityResult replaces its contents with the lists returned from the goods screens. Each cart
 * change runs updateGoodsData, which recomputes the total price and quantity read by the
 * paid-amount watcher, the labels and stockInAdd. Submission checks the supplier, account and
 * non-zero total, then converts amounts to cents and sends one entry per cart line.
 */
package com.ixtevan.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.CommonUtil;
import com.ixtevan.zenbenix.utils.EditTextLimitDotTextWatcher;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.activity.ChoiceSupplierActivity;
import com.ixtevan.im.activity.onlineshop.adpater.AddGoodsShoppingCarAdapter;
import com.ixtevan.im.activity.onlineshop.view.AddGoodsShoppingCarDialog;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.shop.AddGoodsCarBean;
import com.ixtevan.tt.retrofit.model.shop.ApiStockInOutGoodsBean;
import com.ixtevan.tt.retrofit.model.shop.MoneyAccountBean;
import com.ixtevan.tt.retrofit.model.shop.SupplierListBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description ：新增入库单
 */
public class AddInStockActivity extends BaseActivity {
    @BindView(com.ixtevan.imsdk.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.txt_commit)
    TextView txtCommit;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.txt_supplier_name)
    TextView txt_supplier_name;
    @BindView(R.id.edt_desc)
    EditText edtDesc;
    @BindView(R.id.txt_desc_count)
    TextView txtDescCount;
    @BindView(R.id.txt_account_name)
    TextView txtAccountName;
    @BindView(R.id.txt_stock_type)
    TextView txt_stock_type;
    @BindView(R.id.edt_has_pay)
    EditText edt_has_pay;
    @BindView(R.id.txt_count_price)
    TextView txt_count_price;
    @BindView(R.id.txt_goods_count)
    TextView txt_goods_count;
    @BindView(R.id.txt_remaining_pay)
    TextView txt_remaining_pay;
    /**
     * Only one of the next two blocks is visible at a time: the purchase block for stockType 1, or
     * the other block, which shows the total, for stockType 2; showStockType switches them.
     */
    @BindView(R.id.lin_stock_type_buy)
    LinearLayoutCompat linStockTypeBuy;
    @BindView(R.id.lin_stock_type_other)
    RelativeLayout linStockTypeOther;
    @BindView(R.id.txt_other_stock_in_price)
    TextView txt_other_stock_in_price;
    /**
     * Picker labels, in order: index 0 becomes stockType 1 and index 1 becomes stockType 2,
     * because the picker callback adds one to the chosen position.
     */
    private List<String> stockList = new ArrayList<>();
    /**
     * Cart lines shown by the adapter, which is built on this same list; onActivityResult clears
     * and refills it rather than assigning a new list.
     */
    private ArrayList<AddGoodsCarBean> mResults = new ArrayList<>();
    private AddGoodsShoppingCarAdapter addGoodsShoppingCarAdapter;
    /**
     * Null until a supplier comes back under request 1001, and cleared whenever the stock type
     * changes; stockInAdd requires it only for stockType 1.
     */
    private SupplierListBean.ContentBean.DataBean supplierBean;
    /**
     * 1 is purchase stock-in and 2 is other stock-in; the value is sent as in_type.
     */
    private int stockType = 1;
    /**
     * 0 means no payment account was chosen; stockInAdd rejects a purchase with a positive paid
     * amount while it is still 0.
     */
    private int accountId = 0;
    /**
     * Sum of line totals in currency units, recomputed by updateGoodsData from a non-empty cart;
     * it is the upper bound for the paid amount and must be non-zero to submit.
     */
    private double payForCount = 0;
    private double payForRemind = 0;//待付款
    /**
     * Sum of the counts of all lines, unlike item_quantity, which is the number of lines.
     */
    private int total_quantity = 0;//总数量

    public static void open(Context context) {
        context.startActivity(new Intent(context, AddInStockActivity.class));
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_add_in_stock;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("新增入库单");
        setleftButton(R.drawable.nav_icon_returns, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        stockList.add("采购入库");
        stockList.add("其他入库");
        initView();
    }


    private void initView() {
        // Runs before the adapter and the text watchers exist; the cart is empty at this point, so
        // this shows the empty layout, and clearing the paid field does not yet trigger any
        // watcher.
        updateGoodsData();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        addGoodsShoppingCarAdapter = new AddGoodsShoppingCarAdapter(this, 1, mResults);
        recyclerView.setAdapter(addGoodsShoppingCarAdapter);
        // Edits made through the adapter rerun updateGoodsData, so the totals and labels follow
        // the list.
        addGoodsShoppingCarAdapter.setOnShoppingCarListener(new AddGoodsShoppingCarDialog.OnShoppingCarDataChangeListener() {
            @Override
            public void onDataChangeed(ArrayList<AddGoodsCarBean> results) {
                updateGoodsData();
            }
        });
        edtDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 100 after every edit.
                txtDescCount.setText(s.toString().length() + "/100");
            }
        });
        // Registered before the paid-amount watcher below, so Android runs it first on each edit.
        edt_has_pay.addTextChangedListener(new EditTextLimitDotTextWatcher(-1, 2));
        edt_has_pay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty field means nothing has been paid, so the label shows the whole total, for
                // example ¥ 100.00 for a total of 100.
                if (TextUtils.isEmpty(edt_has_pay.getText().toString())) {
                    String payForCountStr = String.format("%.2f", payForCount);
                    payForRemind = 0;
                    txt_remaining_pay.setText("¥ " + payForCountStr);
                    return;
                }
                // The text left after the first watcher is parsed here; the checks that follow
                // keep it between 0 and payForCount.
                double payForHas = Double.parseDouble(edt_has_pay.getText().toString());
                if (payForHas < 0) {
                    Toast.makeText(mContext, "已付款不能小于0", Toast.LENGTH_SHORT).show();
                    // Clearing the field fires this watcher again, which then takes the empty
                    // branch and shows the full total as remaining. Zero is accepted, so amounts
                    // below one can be typed starting with '0'.
                    edt_has_pay.setText("");
                } else if (payForHas > payForCount) {
                    Toast.makeText(mContext, "已付款不能大于应付款", Toast.LENGTH_SHORT).show();
                    edt_has_pay.setText("");
                } else {
                    // For example, a total of 100.00 with 30 paid leaves 70.00 to pay.
                    payForRemind = payForCount - payForHas;
                    String payRemindStr = String.format("%.2f", payForRemind);
                    txt_remaining_pay.setText("¥ " + payRemindStr);
                }
            }
        });
    }

    @OnClick({R.id.img_scan, R.id.img_plus, R.id.txt_commit, R.id.rl_supplier, R.id.rl_pay_type, R.id.rl_stock_type})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.txt_commit:
                stockInAdd();
                break;
            case R.id.rl_supplier:
                ChoiceSupplierActivity.open(mContext, supplierBean);
                break;
            case R.id.img_scan:
                // Both goods screens receive the current cart and 1002, the value onActivityResult
                // matches to take back the whole edited list.
                GoodsScanActivity.open(mAppActivity, 1, 1002, mResults);
                break;
            case R.id.img_plus:
                AddGoodsActivity.open(this, 1, 1002, mResults);
                break;
            case R.id.rl_stock_type:
                CommonUtil.hideInput(this);
                showStockType();
                break;
            case R.id.rl_pay_type:
                CommonUtil.hideInput(this);
                // An account is only asked for once something has been paid, which matches the
                // account check in stockInAdd.
                if (!TextUtils.isEmpty(edt_has_pay.getText().toString())) {
                    money_accounts_list();
                } else {
                    Toast.makeText(mContext, "无已付款,不可选择付款账户", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void showStockType() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int pos, int pos2, int pos3, View v) {
                // Picker position 0 gives 1 (purchase) and position 1 gives 2 (other).
                stockType = pos + 1;
                // A supplier only applies to purchase, so any type change drops it; choosing
                // purchase again needs a new supplier.
                supplierBean = null;
                txt_supplier_name.setText("");
                if (stockType == 1) {
                    linStockTypeBuy.setVisibility(View.VISIBLE);
                    linStockTypeOther.setVisibility(View.GONE);
                } else {
                    linStockTypeBuy.setVisibility(View.GONE);
                    linStockTypeOther.setVisibility(View.VISIBLE);
                }
                txt_stock_type.setText(stockList.get(pos));
                // Refreshes the totals so the block that just became visible shows the current
                // price.
                updateGoodsData();
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("入库类型")
                .setSubCalSize(14)
                .setTitleSize(16)
                .setTitleColor(Color.parseColor("#d9000000"))
                .setSubmitColor(Color.parseColor("#FFFF6710"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#73000000"))//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setContentTextSize(15)//滚轮文字大小
                .isCenterLabel(false)
                .setCyclic(false, false, false)//循环与否
                .setOutSideCancelable(true)//点击外部可dismiss
                .build();
        pvOptions.setPicker(stockList);
        pvOptions.show();
    }

    private void showAccount(final List<MoneyAccountBean.ResultEntity> list) {
        // A null or empty account list shows nothing, and accountId keeps its previous value.
        if (list == null || list.size() == 0) {
            return;
        }
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int pos, int pos2, int pos3, View v) {
                // pos indexes the same list given to setPicker, whose getPickerViewText supplies
                // the labels.
                accountId = list.get(pos).getId();
                txtAccountName.setText(list.get(pos).getPickerViewText());
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("付款账户")
                .setSubCalSize(14)
                .setTitleSize(16)
                .setTitleColor(Color.parseColor("#d9000000"))
                .setSubmitColor(Color.parseColor("#FFFF6710"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#73000000"))//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setContentTextSize(15)//滚轮文字大小
                .isCenterLabel(false)
                .setCyclic(false, false, false)//循环与否
                .setOutSideCancelable(false)//点击外部不dismiss
                .build();
        pvCustomOptions.setPicker(list);
        pvCustomOptions.show();
    }

    private void money_accounts_list() {
        // On failure the server message is shown and no picker appears.
        ShopApi.money_accounts_list(new DefaultObserver<MoneyAccountBean>() {
            @Override
            public void onSuccess(MoneyAccountBean bean) {
                // The result list goes straight to showAccount, which ignores a null or empty
                // list.
                showAccount(bean.getResult());
            }

            @Override
            public void onFail(int code, String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void stockInAdd() {
        Map<String, Object> params = new HashMap<>();
        // in_type is put before validation; an early return simply discards the map.
        params.put("in_type", stockType);
        // Supplier and account checks apply to purchase only; other stock-in sends no supplier
        // fields.
        if (stockType == 1) {
            if (supplierBean == null) {
                Toast.makeText(mContext, "请选择供应商", Toast.LENGTH_SHORT).show();
                return;
            }
            params.put("supplier_uuid", supplierBean.getSupplierId());
            params.put("supplier_name", supplierBean.getSupplierName());
            params.put("supplier_phone", supplierBean.getPhone());
            params.put("supplier_contact", supplierBean.getLinkName());
            // A paid amount of 0 needs no account; above 0, an account must already have been
            // picked.
            if (!TextUtils.isEmpty(edt_has_pay.getText().toString())
                    && Double.valueOf(edt_has_pay.getText().toString()) > 0) {
                if (accountId == 0) {
                    Toast.makeText(mContext, "请选择付款账户", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        // Applies to both stock types; with an empty cart the commit button is hidden anyway.
        if (payForCount == 0) {
            Toast.makeText(mContext, "总价不能为0", Toast.LENGTH_SHORT).show();
            return;
        }
        // item_quantity counts cart lines and total_quantity sums their counts, so two lines of 3
        // and 4 send 2 and 7.
        params.put("item_quantity", mResults.size());
        params.put("total_quantity", total_quantity);
        // Amounts go to the server as whole cents, rounded to the nearest cent, so a total
        // of 12.50 is sent as 1250.
        params.put("total_pay", Math.round(payForCount * 100));
        // An empty paid field sends 0; otherwise 30.5 becomes 3050 cents.
        params.put("paid", TextUtils.isEmpty(edt_has_pay.getText().toString()) ? 0 :
                Math.round(Double.valueOf(edt_has_pay.getText().toString()) * 100));
        // Sent for both stock types, and sent as 0 when no account has been picked.
        params.put("account_id", accountId);
        params.put("operator", IMToken.init().getUserName());
        params.put("remark", edtDesc.getText().toString());
        List<ApiStockInOutGoodsBean> stock_goods = new ArrayList<>();
        // Each cart line becomes one goods entry with its SKU identifiers and count, plus unit and
        // line price in cents.
        for (AddGoodsCarBean addGoodsCarBean : mResults) {
            ApiStockInOutGoodsBean apiStockGoods = new ApiStockInOutGoodsBean();
            apiStockGoods.setGoods_spu_id(addGoodsCarBean.getGoodsSkuBean().getSpu_id());
            apiStockGoods.setGoods_sku_id(addGoodsCarBean.getGoodsSkuBean().getId());
            apiStockGoods.setQuantity(addGoodsCarBean.getCount());
            apiStockGoods.setSku(addGoodsCarBean.getGoodsSkuBean().getCode());
            apiStockGoods.setCost_price(Math.round(addGoodsCarBean.getOnePrice() * 100));
            apiStockGoods.setTotal_price(Math.round(addGoodsCarBean.getTotalPrice() * 100));
            stock_goods.add(apiStockGoods);
        }
        params.put("stock_goods", stock_goods);
        // The progress dialog is hidden in both callbacks; success closes the screen, and failure
        // keeps the form for another try.
        MyProgressUtil.showProgress(mContext);
        ShopApi.stockInAdd(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                MyProgressUtil.hideProgress();
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                MyProgressUtil.hideProgress();
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Sets up the screen from the cart. An empty cart hides the form and commit button and clears
     * the paid field. Otherwise it recomputes payForCount and total_quantity and refreshes every
     * price and count label.
     */
    private void updateGoodsData() {
        if (mResults.isEmpty()) {
            nestedScrollView.setVisibility(View.GONE);
            txtCommit.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
            edt_has_pay.setText("");
        } else {
            // Reset before summing, because the same fields are reused on every refresh.
            payForCount = 0;
            total_quantity = 0;
            nestedScrollView.setVisibility(View.VISIBLE);
            txtCommit.setVisibility(View.VISIBLE);
            rlEmpty.setVisibility(View.GONE);

            String gzs = mResults.size() + "";
            int gs = 0;
            for (AddGoodsCarBean addGoodsCarBean : mResults) {
                gs += addGoodsCarBean.getCount();
                payForCount += addGoodsCarBean.getTotalPrice();
            }
            total_quantity = gs;
            String gss = gs + "";
            // For example, 3 lines with 12 pieces give 共3项 12个. The first span covers index 1 to 2
            // (the 3); the second starts after 项 and the space at index 4 and ends at 6 (the 12).
            String msg = "共" + gzs + "项 " + gss + "个";
            SpannableStringBuilder builderMsg = new SpannableStringBuilder(msg);
            builderMsg.setSpan(new ForegroundColorSpan(Color.parseColor("#F87C27")), 1,
                    1 + gzs.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//商品项数
            builderMsg.setSpan(new ForegroundColorSpan(Color.parseColor("#F87C27")),
                    1 + gzs.length() + 2, 1 + gzs.length() + 2 + gss.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//商品总个数
            txt_goods_count.setText(builderMsg);
            txt_count_price.setText("¥ " + String.format("%.2f", payForCount));
            // A paid amount already typed is kept as long as it still fits the new total.
            payForRemind =
                    payForCount - (TextUtils.isEmpty(edt_has_pay.getText().toString()) ? 0 :
                            Double.parseDouble(edt_has_pay.getText().toString()));
            // If the new total is below the paid amount, the field is cleared and the whole total
            // counts as unpaid.
            if (payForRemind < 0) {
                Toast.makeText(mContext, "已付款不能大于应付款", Toast.LENGTH_SHORT).show();
                edt_has_pay.setText("");
                payForRemind = payForCount;
            }
            txt_remaining_pay.setText("¥ " + String.format("%.2f", payForRemind));
            txt_other_stock_in_price.setText("¥ " + String.format("%.2f", payForCount));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returning screen with no data leaves the form untouched.
        if (data == null)
            return;
        switch (requestCode) {
            case 1002:
                ArrayList<AddGoodsCarBean> datas =
                        (ArrayList<AddGoodsCarBean>) data.getSerializableExtra("result");
                // The returned list replaces the cart completely rather than being merged into it.
                mResults.clear();
                mResults.addAll(datas);
                updateGoodsData();
                // The adapter is given the refilled list and redrawn after the totals are updated.
                addGoodsShoppingCarAdapter.replaceData(mResults);
                addGoodsShoppingCarAdapter.notifyDataSetChanged();
                break;
            case 1001:
                if (data == null) return;
                // Request 1001 carries the chosen supplier in the supplier extra, and its name
                // fills the supplier label.
                supplierBean = (SupplierListBean.ContentBean.DataBean) data.getSerializableExtra("supplier");
                txt_supplier_name.setText(supplierBean.getSupplierName());
                break;
        }
    }
}
