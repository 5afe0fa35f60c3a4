/*
 * Lets the user set one price, an inventory range and an enabled state, applies them to every SKU
 * passed in, and sends the whole list to the server through ShopApi.updateGoodSku. newInstance
 * stores the SPU id, SKU list and goods type as fragment arguments, onCreate reads them back, and
 * initView builds the layout and wires the two buttons. The goods type decides whether blank
 * inventory fields get defaults or keep the SKUs' existing values. The caller's listener is told
 * about a cancel and about a successful save, and the dialog dismisses itself in both cases.
 */
package com.ixtevan.zenbenix.view.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.orhanobut.logger.Logger;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DecimalFormatUtils;
import com.ixtevan.im.activity.onlineshop.GoodsAddDoneActivity;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.shop.GoodsSkuBean;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *     商品属性设置弹框
 */
public class GoodsInfoSettingsDialog extends BaseFragmentDialog {

    private EditText etMin;
    private EditText etMax;
    private EditText etPrice;
    private CheckBox cbSpec;

    private String mSpuId;
    private List<GoodsSkuBean> mGoodsSkuBeans;
    private TextView tvTitle;
    private TextView tvInStock;
    private LinearLayout llInStock;
    private TextView tvPrice;
    private LinearLayout llPrice;
    private TextView tvStatus;
    private TextView dialogLine;
    private TextView tvCancle;
    private TextView tvOk;
    /**
     * Optional: both places that call it check for null first, so the dialog also works without a
     * listener.
     */
    private OnGoodsAttrDialogListener mOnGoodsAttrDialogListener;
    /**
     * Compared with ADD in createGoodSku to decide whether blank inventory fields get defaults or
     * are left unchanged.
     */
    private GoodsAddDoneActivity.GoodsType mType;


    /**
     * The values go into a Bundle so they are restored with the fragment, which is why the list
     * and type must be Serializable.
     */
    public static GoodsInfoSettingsDialog newInstance(String spuId,
                                                      ArrayList<GoodsSkuBean> goodsSkuBeans,
                                                      GoodsAddDoneActivity.GoodsType type) {
        GoodsInfoSettingsDialog dialog = new GoodsInfoSettingsDialog();
        Bundle args = new Bundle();
        args.putString("spuId", spuId);
        args.putSerializable("skuBeans", goodsSkuBeans);
        args.putSerializable("type", type);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    public GoodsInfoSettingsDialog setOnGoodsAttrDialogListener(OnGoodsAttrDialogListener mOnGoodsAttrDialogListener) {
        this.mOnGoodsAttrDialogListener = mOnGoodsAttrDialogListener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three fields stay null, and createGoodSku then stops at the check
        // for a missing SPU id.
        if (getArguments() != null) {
            mSpuId = getArguments().getString("spuId");
            mGoodsSkuBeans = (ArrayList<GoodsSkuBean>) getArguments().getSerializable("skuBeans");
            mType = (GoodsAddDoneActivity.GoodsType) getArguments().getSerializable("type");
        }
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.dialog_goods_info_settings, null);
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvInStock = rootView.findViewById(R.id.tv_in_stock);
        llInStock = rootView.findViewById(R.id.ll_in_stock);
        tvPrice = rootView.findViewById(R.id.tv_price);
        llPrice = rootView.findViewById(R.id.ll_price);
        tvStatus = rootView.findViewById(R.id.tv_status);
        cbSpec = rootView.findViewById(R.id.cb_spec);
        dialogLine = rootView.findViewById(R.id.dialog_line);
        tvCancle = rootView.findViewById(R.id.tv_cancle);
        tvOk = rootView.findViewById(R.id.tv_ok);
        etMin = rootView.findViewById(R.id.et_min);
        etMax = rootView.findViewById(R.id.et_max);
        etPrice = rootView.findViewById(R.id.et_price);
        // Cancel notifies the listener and then dismisses, without sending any request.
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnGoodsAttrDialogListener != null) {
                    mOnGoodsAttrDialogListener.onDialogCancle();
                }
                dismiss();
            }
        });
        // OK does not dismiss here. The dialog closes only after the update succeeds, so a
        // validation failure or a server error keeps it open.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createGoodSku();
            }
        });
        return rootView;
    }

    private void createGoodSku() {
        String max = etMax.getText().toString();
        String min = etMin.getText().toString();
        String price = etPrice.getText().toString();

        // An empty price and an unparseable price give the same prompt: "12.5" passes, while "abc"
        // stops here.
        if (TextUtils.isEmpty(price)) {
            ToastUtils.showToast("请设置价格");
            return;
        }
        double priceValue;
        try {
            priceValue = Double.parseDouble(price);
        } catch (NumberFormatException e) {
            ToastUtils.showToast("请设置价格");
            return;
        }

        if (mSpuId == null) {
            ToastUtils.showToast("设置失败");
            return;
        }
        List<GoodsSkuBean> goodsSkuBeanList = new ArrayList<>();
        if (mGoodsSkuBeans == null || mGoodsSkuBeans.isEmpty()) {
            ToastUtils.showToast("请选择商品规格");
            return;
        }

        // Copies the references into a new list, but the beans are the same objects as in the
        // arguments, so the changes below also appear in mGoodsSkuBeans.
        goodsSkuBeanList.addAll(mGoodsSkuBeans);

        for (GoodsSkuBean goodsSkuBean : goodsSkuBeanList) {
            Logger.e("已选择的sku的个数："+goodsSkuBeanList.size()+"-sku编码："+goodsSkuBean.getCode());
            // For ADD, a blank max defaults to 99999 and a blank min to 0. For other types a blank
            // field keeps the SKU's current value; for example, max "500" with min blank sets 500
            // and leaves min as it was.
            if (GoodsAddDoneActivity.GoodsType.ADD.equals(mType)) {
                if (!TextUtils.isEmpty(max)) {
                    goodsSkuBean.setInventory_max(Long.parseLong(max));
                } else {
                    goodsSkuBean.setInventory_max(99999L);
                }

                if (!TextUtils.isEmpty(min)) {
                    goodsSkuBean.setInventory_min(Long.parseLong(min));
                } else {
                    goodsSkuBean.setInventory_min(0L);
                }
            } else {
                if (!TextUtils.isEmpty(max)) {
                    goodsSkuBean.setInventory_max(Long.parseLong(max));
                }

                if (!TextUtils.isEmpty(min)) {
                    goodsSkuBean.setInventory_min(Long.parseLong(min));
                }
            }
            // A checked box gives status 1 and an unchecked box gives 2; every SKU gets the same
            // status and price.
            goodsSkuBean.setStatus(cbSpec.isChecked() ? 1 : 2);
            // The entered price is passed through DecimalFormatUtils.changeY2F and stored as a
            // long via longValue.
            goodsSkuBean.setRetail_price(DecimalFormatUtils.changeY2F(priceValue).longValue());
            // Sends each SKU's own id as its sku_id in the update request.
            goodsSkuBean.setSku_id(goodsSkuBean.getId());
        }
        MyProgressUtil.showProgress(getContext());
        // On success the listener gets onDialogOk before the dismiss. On failure only the server
        // message is shown and the dialog stays open.
        ShopApi.updateGoodSku(goodsSkuBeanList, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (mOnGoodsAttrDialogListener != null) {
                    mOnGoodsAttrDialogListener.onDialogOk();
                }
                dismiss();
            }

            @Override
            public void onFail(int code, String message) {
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * Callbacks for the caller: onDialogCancle fires after the cancel button, and onDialogOk fires
     * after a successful update.
     */
    public interface OnGoodsAttrDialogListener {
        void onDialogCancle();

        void onDialogOk();
    }
}
