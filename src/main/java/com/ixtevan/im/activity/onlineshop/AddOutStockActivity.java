/*
 * Builds and submits an outbound stock order. The order has a cart of goods filled from the
 * add-goods or scan screens, an out type picked from three entries, and a remark. mResults is the
 * shared cart, which onActivityResult replaces with what those screens return under request code
 * 1002. Each cart change runs updateUI, which recomputes goodCount and payForCost and switches
 * between the list and the empty view. stockOutAdd sends those two totals, so they match the cart
 * only because updateUI follows every change. On success the screen closes; on failure a toast
 * shows the server message.
 */
package com.ixtevan.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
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
import com.ixtevan.zenbenix.utils.DecimalFormatUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.activity.onlineshop.adpater.AddGoodsShoppingCarAdapter;
import com.ixtevan.im.activity.onlineshop.view.AddGoodsShoppingCarDialog;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.shop.AddGoodsCarBean;
import com.ixtevan.tt.retrofit.model.shop.ApiStockInOutGoodsBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe: 新增出库单
 */
public class AddOutStockActivity extends BaseActivity {


    /**
     * Starts the screen with no extras, so it always opens with an empty cart and out type 1.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, AddOutStockActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.txt_stock_type)
    TextView txtStockType;
    @BindView(R.id.rl_stock_type)
    RelativeLayout rlStockType;
    @BindView(R.id.img_scan)
    ImageView imgScan;
    @BindView(R.id.img_plus)
    ImageView imgPlus;
    @BindView(R.id.lin_top)
    LinearLayout linTop;
    @BindView(com.ixtevan.imsdk.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txt_goods_count)
    TextView txtGoodsCount;
    @BindView(R.id.lin_stock_type_other)
    RelativeLayout linStockTypeOther;
    @BindView(com.ixtevan.imsdk.R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.edt_desc)
    EditText edtDesc;
    @BindView(R.id.txt_desc_count)
    TextView txtDescCount;
    @BindView(R.id.txt_commit)
    TextView txtCommit;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.txt_cost)
    TextView txtCost;

    /**
     * Created once in initView over mResults with the literal 2, the same value passed to
     * AddGoodsActivity.open and GoodsScanActivity.open.
     */
    private AddGoodsShoppingCarAdapter addGoodsShoppingCarAdapter;

    /**
     * The cart. It is handed to the adapter and to both picker screens, and onActivityResult
     * refills it in place rather than reassigning it.
     */
    private ArrayList<AddGoodsCarBean> mResults = new ArrayList<>();

    //出库类型
    private List<String> stockOutList = new ArrayList<>();
    //出库类型的id
    private int stockOutType = 1;
    //货物成本
    private long payForCost = 0;
    //出库货物数量
    private long goodCount = 0;



    @Override
    protected int getViewId() {
        return R.layout.activity_add_out_stock;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("新增出库单");
        setleftButton(R.drawable.nav_icon_returns, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        initView();


    }

    /**
     * Fills stockOutList, whose order fixes out_type because showStockType stores index + 1: 销售出库
     * is 1, 报损出库 is 2, 其他出库 is 3. It then wires the cart adapter and the remark counter, and draws
     * the empty state once.
     */
    private void initView() {

        //添加出库类型
        stockOutList.add("销售出库");
        stockOutList.add("报损出库");
        stockOutList.add("其他出库");

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        addGoodsShoppingCarAdapter = new AddGoodsShoppingCarAdapter(AddOutStockActivity.this, 2, mResults);
        recyclerView.setAdapter(addGoodsShoppingCarAdapter);
        // Edits made inside the list come back through this listener and rerun updateUI, so the
        // totals sent by stockOutAdd match what is shown.
        addGoodsShoppingCarAdapter.setOnShoppingCarListener(new AddGoodsShoppingCarDialog.OnShoppingCarDataChangeListener() {
            @Override
            public void onDataChangeed(ArrayList<AddGoodsCarBean> result) {
                updateUI();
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
                // Shows the remark length against 100; for example, a 7-character remark reads
                // 7/100. The text itself is read again only at commit.
                txtDescCount.setText(s.toString().length() + "/100");
            }
        });

        // mResults starts empty, so this first pass hides nestedScrollView and shows rlEmpty.
        updateUI();
    }


    /**
     * img_plus and img_scan both use request code 1002 and pass the current cart, so the result of
     * either screen replaces the whole cart in onActivityResult.
     */
    @OnClick({R.id.img_plus, R.id.rl_stock_type, R.id.img_scan, R.id.txt_commit})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_plus:
                AddGoodsActivity.open(AddOutStockActivity.this, 2, 1002, mResults);
                break;
            case R.id.rl_stock_type:
                // The soft keyboard from the remark field is hidden before the picker opens.
                CommonUtil.hideInput(this);
                showStockType();
                break;
            case R.id.img_scan:
                GoodsScanActivity.open(mAppActivity, 2, 1002, mResults);
                break;
            case R.id.txt_commit:
                // Commit goes straight to stockOutAdd, which sends the totals left by the last
                // updateUI.
                stockOutAdd();
                break;
        }
    }



    //展示出库类型
    private void showStockType() {
        // A new picker is built on each tap. The list has a single level, so only options1 is
        // used; picking index 2 (其他出库) sets stockOutType to 3 and shows that label.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(AddOutStockActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                stockOutType = options1 + 1;
                txtStockType.setText(stockOutList.get(options1));

            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("出库类型")//标题
                .setSubCalSize(14)//确定和取消文字大小
                .setTitleSize(16)//标题文字大小
                .setTitleColor(Color.parseColor("#d9000000"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#FFFF6710"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#73000000"))//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色 Night mode
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色 Night mode
                .setContentTextSize(15)//滚轮文字大小
                .isCenterLabel(false)//是否只显示中间选中项的label文字
                .setCyclic(false, false, false)//循环与否
                .setOutSideCancelable(true)//点击外部dismiss default true
                .build();
        pvOptions.setPicker(stockOutList);
        pvOptions.show();

    }


    //刷新商品列表与统计ui
    private void updateUI() {

        // Both totals are reset before summing; without this, every call would add the whole cart
        // onto the previous totals.
        goodCount = 0;
        payForCost = 0;

        if (mResults != null && !mResults.isEmpty()) {
            nestedScrollView.setVisibility(View.VISIBLE);
            rlEmpty.setVisibility(View.GONE);
            String countType = "";
            // countType and countTotal hold the decimal text of the entry count and the unit
            // count, and their lengths place the two colour spans below.
            countType = countType+mResults.size();
            for (AddGoodsCarBean goodsCarBean : mResults) {
                goodCount += goodsCarBean.getCount();
                // Cost is unit_cost_price times count for each entry, summed. For example, entries
                // of 150 × 2 and 80 × 1 give goodCount 3 and payForCost 380.
                payForCost += goodsCarBean.getGoodsSkuBean().getUnit_cost_price() * goodsCarBean.getCount();
            }

            String countTotal = "";
            countTotal = countTotal+goodCount;
            // With 3 entries holding 12 units, count is 共3项 12个. The first span covers index 1 to
            // 2 (the 3). The second starts after 项 and the space, at 1 + 1 + 2 = 4, and ends at 4
            // + 2 = 6 (the 12).
            String count = "共" + countType + "项 " + countTotal + "个";
            SpannableStringBuilder builder = new SpannableStringBuilder(count);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F87C27")), 1, 1 + countType.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F87C27")), 1 + countType.length() + 2, 1 + countType.length() + 2 + countTotal.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtGoodsCount.setText(builder);
            String price = payForCost + "";
            txtCost.setText("¥ " + DecimalFormatUtils.changeF2Y(price));
        } else {
            // With an empty cart only the visibility changes; the count and cost texts keep what
            // they last showed.
            nestedScrollView.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        }
    }


    //提交出库
    private void stockOutAdd() {
        // The progress dialog stays up until one of the two callbacks below hides it.
        MyProgressUtil.showProgress(mContext);
        Map<String, Object> parames = new HashMap<>();
        //出库类型
        parames.put("out_type", stockOutType);

        // item_quantity is the number of cart entries, while total_quantity and total_price are
        // the summed units and cost from updateUI. For the 150 × 2 and 80 × 1 cart these are 2, 3
        // and 380.
        parames.put("operator", IMToken.init().getUserName());
        //商品种类数
        parames.put("item_quantity", mResults.size());

        //货物总数
        parames.put("total_quantity", goodCount);

        //货物总价
        parames.put("total_price", payForCost);
        //备注
        parames.put("remark", edtDesc.getText().toString());


        // Each cart entry becomes one goods line, carrying the SKU's spu id, id and code plus the
        // chosen count.
        List<ApiStockInOutGoodsBean> stockInOutGoodsBeans = new ArrayList<>();
        for (AddGoodsCarBean bean : mResults) {
            ApiStockInOutGoodsBean apiStockInOutGoodsBean = new ApiStockInOutGoodsBean();
            apiStockInOutGoodsBean.setGoods_spu_id(bean.getGoodsSkuBean().getSpu_id());
            apiStockInOutGoodsBean.setGoods_sku_id(bean.getGoodsSkuBean().getId());
            apiStockInOutGoodsBean.setQuantity(bean.getCount());
            apiStockInOutGoodsBean.setGoods_sku_code(bean.getGoodsSkuBean().getCode());
            stockInOutGoodsBeans.add(apiStockInOutGoodsBean);
        }

        //货物
        parames.put("goods", stockInOutGoodsBeans);


        // On failure the screen stays open with the cart intact, so the same order can be sent
        // again. On success it finishes without setting a result.
        ShopApi.stockOutAdd(parames, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String message) {
                MyProgressUtil.hideProgress();
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                MyProgressUtil.hideProgress();
                finish();

            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as when a picker screen closes without a result, leaves the cart
        // unchanged.
        if (data == null)
            return;

        if (requestCode == 1002) {
            // The returned list replaces the cart wholesale. Clearing and refilling mResults keeps
            // the field pointing at the list given to the adapter in initView.
            ArrayList<AddGoodsCarBean> result = (ArrayList<AddGoodsCarBean>) data.getSerializableExtra("result");
            mResults.clear();
            mResults.addAll(result);
            addGoodsShoppingCarAdapter.replaceData(mResults);
            addGoodsShoppingCarAdapter.notifyDataSetChanged();
            // Recomputes the totals that stockOutAdd will send.
            updateUI();
        }
    }


    @Override
    protected boolean isShowToolbar() {
        return true;
    }
}
