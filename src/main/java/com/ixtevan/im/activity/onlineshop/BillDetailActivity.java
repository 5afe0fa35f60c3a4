/*
 * Shows the details of one income or expense bill record and lets the user edit or delete it. The
 * record arrives as a serializable intent extra set by open, is copied into mFundBean, and
 * fillData writes it into the bound text views. Deleting sends the record's book id to ShopApi
 * after a confirmation dialog, then posts BILL_DELETE_DONE on RxBus and closes the screen. While
 * the activity lives it is registered on RxBus, so a BILL_UPDATE_DONE event replaces mFundBean and
 * refreshes the views.
 */
package com.ixtevan.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DecimalFormatUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.IPhoneDialog;
import com.ixtevan.imui.utils.DateUtil;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.shop.AssetRecordsDetailsBean;
import com.ixtevan.tt.retrofit.model.shop.IntentBeanKeepAccounts;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class BillDetailActivity extends BaseActivity {

    @BindView(R.id.amount_title_tv)
    TextView mAmountTitleTv;
    @BindView(R.id.amount_tv)
    TextView mAmountTv;
    @BindView(R.id.category_tv)
    TextView mCategoryTv;
    @BindView(R.id.account_tv)
    TextView mAccountTv;
    @BindView(R.id.operator_tv)
    TextView mOperatorTv;
    @BindView(R.id.date_tv)
    TextView mDateTv;

    /**
     * Record currently on screen; set from the launching intent and replaced whenever a
     * BILL_UPDATE_DONE event arrives, so fillData, edit and delete always use the latest copy.
     */
    private AssetRecordsDetailsBean mFundBean;

    /**
     * The extra key must match the one initView reads back with getSerializableExtra, or the
     * screen opens with no record.
     */
    public static void open(Context context, AssetRecordsDetailsBean bean) {
        Intent intent = new Intent(context, BillDetailActivity.class);
        intent.putExtra("fundAccountBean", bean);
        context.startActivity(intent);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bill_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets billUpdateDone receive events; it is undone in onDestroy so the bus
        // does not keep calling a destroyed activity.
        RxBus.get().register(this);
        setTitle("账单详情");
        setTopLineVisible(View.GONE);

        initView();
    }

    private void initView() {
        // Without the extra, mFundBean stays null and fillData leaves every view at its layout
        // default.
        if (getIntent() != null)
            mFundBean = (AssetRecordsDetailsBean) getIntent().getSerializableExtra("fundAccountBean");
        fillData();

    }

    private void fillData() {

        if (mFundBean != null) {
            // Fee type decides both the title label and the amount colour; any value other than
            // InOutRecordActivity.FEE_TYPR_OUT is shown as income.
            if (mFundBean.getFee_type() == InOutRecordActivity.FEE_TYPR_OUT) {
                mAmountTitleTv.setText("支出");
                mAmountTv.setTextColor(ContextCompat.getColor(mContext, R.color.hui14));

            } else {
                mAmountTitleTv.setText("收入");
                mAmountTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_account_income));
            }
            // The numeric amount is turned into a string and formatted by
            // DecimalFormatUtils.changeF2Y with its flag set to true.
            mAmountTv.setText(DecimalFormatUtils.changeF2Y(String.valueOf(mFundBean.getAmount()), true));

            mCategoryTv.setText(TextUtils.isEmpty(mFundBean.getCategory()) ? "" : mFundBean.getCategory());
            StringBuilder cardNum = new StringBuilder();
            // For the "default" account type the bracketed suffix is the default shop, otherwise
            // the card number; for example bank "ABC" with card number "1234" shows "ABC(1234)",
            // and an empty suffix adds no brackets at all.
            if ("default".equals(mFundBean.getAccount_type())) {
                if (!TextUtils.isEmpty(mFundBean.getDefault_shop())) {
                    cardNum.append("(").append(mFundBean.getDefault_shop()).append(")");
                }

            } else {
                if (!TextUtils.isEmpty(mFundBean.getAccount_card_num())) {
                    cardNum.append("(").append(mFundBean.getAccount_card_num()).append(")");
                }
            }
            mAccountTv.setText((TextUtils.isEmpty(mFundBean.getAccount_bank()) ? "" : mFundBean.getAccount_bank()) + cardNum.toString());
            mOperatorTv.setText(TextUtils.isEmpty(mFundBean.getEmployee()) ? "" : mFundBean.getEmployee());
            // The date is only passed to the formatter when it is non-empty, so a missing date
            // shows as blank text.
            mDateTv.setText(TextUtils.isEmpty(mFundBean.getDate()) ? "" : DateUtil.formateStringDate2(mFundBean.getDate()));

        }
    }

    private void delete() {
        if (mFundBean == null) {
            return;
        }
        // The API takes a list of book ids, so the single record is wrapped in a one-element
        // array; is_delete set to true makes this edit call a deletion.
        int[] bookIds = {mFundBean.getBook_id()};
        Map<String, Object> map = new HashMap<>();
        map.put("book_ids", bookIds);
        map.put("is_delete", true);
        MyProgressUtil.showProgress(this);
        ShopApi.assetEditsOrDeletes(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // An error_code of 0 counts as success; other codes show the server message and
                // keep the screen open.
                if (baseBean.getError_code() == 0) {
                    ToastUtils.showToast("删除成功");
                    // Posting the deleted bean lets subscribers of BILL_DELETE_DONE react to this
                    // record before the activity finishes.
                    RxBus.get().post("BILL_DELETE_DONE", mFundBean);
                    finish();
                } else {
                    ToastUtils.showToast(baseBean.getError_msg());
                }
            }
        });
    }

    @OnClick({R.id.edit_tv, R.id.delete_tv})
    public void onClick(View view) {
        if (view.getId() == R.id.edit_tv) {
            // The current record is passed on for editing; this screen refreshes when a
            // BILL_UPDATE_DONE event comes back through billUpdateDone.
            KeepAccountsActivity.openEdit(BillDetailActivity.this, new IntentBeanKeepAccounts(mFundBean));
        } else if (view.getId() == R.id.delete_tv) {
            // Deletion cannot be undone, so it only runs from the dialog's confirm callback;
            // cancel does nothing.
            new IPhoneDialog.Builder()
                    .setContext(this)
                    .setIosStyle(true)
                    .setTitleText("提示")
                    .setCenterText("请注意，账单详情一旦删除无法恢复，确定删除吗？")
                    .setCancelText("取消")
                    .setEnsureText("确定删除")
                    .setEnsureColor("#F5222D")
                    .setCancelColor("#D9000000")
                    .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                        @Override
                        public void ok() {
                            delete();
                        }

                        @Override
                        public void cancel() {
                        }
                    })
                    .build();
        }
    }

    @Subscribe(tags = {
            @Tag("BILL_UPDATE_DONE")
    })
    public void billUpdateDone(AssetRecordsDetailsBean bean) {
        // The event's bean replaces the stored record before the views are refilled, so a later
        // delete or edit uses the new data.
        mFundBean = bean;
        fillData();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

}
