/*
 * Records one income or expense entry for a chosen category, either as a new record or as an edit
 * of an existing one, and sends it to the server through ShopApi. The static openers pack the
 * category, mode and any prefilled selections into Intent extras. onCreate reads them back and
 * fills the form. Tapping a row fetches the member, shop or account list once, caches it in a
 * field and shows a single-column picker whose callback stores the picked entity and its index.
 * Saving reads those choose* fields, checks the required ones and calls create_asset or assetEdit
 * depending on the mode; a successful edit posts the updated record on RxBus before the screen
 * closes.
 */
package com.ixtevan.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.exoplayer2.util.ColorParser;
import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DecimalFormatUtils;
import com.ixtevan.zenbenix.utils.EditTextLimitDotTextWatcher;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.IPhoneDialog;
import com.ixtevan.imui.utils.DateUtil;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.shop.AssetEditResultBean;
import com.ixtevan.tt.retrofit.model.shop.AssetRecordsDetailsBean;
import com.ixtevan.tt.retrofit.model.shop.CategoryItemBean;
import com.ixtevan.tt.retrofit.model.shop.IntentBeanKeepAccounts;
import com.ixtevan.tt.retrofit.model.shop.MemberListBean;
import com.ixtevan.tt.retrofit.model.shop.MoneyAccountBean;
import com.ixtevan.tt.retrofit.model.shop.ShopListBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles all row taps and the save button itself via onClick. The choose* fields are shared
 * state: the intent or a picker callback writes them, and only the save branch reads them to build
 * the request.
 */
public class KeepAccountsActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvShow;
    private TextView mTvName;
    private Button mItemAccount;
    private Button mItemShop;
    private Button mItemWho;
    private EditText mEtRemark;
    private Button mBtnSave;
    private TextView mItemShopRootLine;
    private LinearLayout mItemShopRoot;
    private EditText mEtAccount;
    private EditText mEtMoney;
    private EditText mEtShop;
    private EditText mEtWho;
    private EditText mEtTime;
    private Button mItemTime;

    /**
     * Compared against InOutRecordActivity.FEE_TYPR_IN for the title and FEE_TYPR_OUT for the shop
     * row and shop check. It is also sent unchanged as the fee_type parameter.
     */
    private int fee_type;
    /**
     * Decides whether save calls create_asset or assetEdit, and whether initView prefills the form
     * from the extras or defaults the member to the signed-in user.
     */
    private boolean is_edit_mode;
    private CategoryItemBean childItem;
    private MemberListBean.ResultEntity chooseMember;
    /**
     * Index of the last picked member in memberList, passed to the picker as the preselected row.
     * It stays 0 until a pick is made, including in edit mode, so the picker first opens on row 0.
     * The shop and account positions follow the same rule.
     */
    private int chooseMemberPosition;
    private ShopListBean.ResultEntity.ShopsEntity chooseShop;
    private int chooseShopPosition;
    private MoneyAccountBean.ResultEntity chooseAccount;
    private int chooseAccountPosition;
    /**
     * Stays null until the time picker returns a date; while null the save request carries no date
     * parameter.
     */
    private Date chooseDate;
    /**
     * Already converted by DecimalFormatUtils.changeF2Y in openEdit, so it can go straight into
     * the amount field.
     */
    private String editMoney;
    private int editBookId;
    private String editRemark;


    /**
     * Lazily filled caches for the three pickers. They are null until the first successful fetch,
     * and a fetched empty list is not reused, because each getter only skips the network when its
     * list has at least one item.
     */
    private List<MoneyAccountBean.ResultEntity> moneyAccountList;
    private List<MemberListBean.ResultEntity> memberList;
    private List<ShopListBean.ResultEntity.ShopsEntity> shopsList;


    /**
     * Starts create mode. Only the fee type and category are passed; initView then fills in the
     * signed-in user as the default member.
     */
    public static void openCreate(Context context, int fee_type, CategoryItemBean childItem) {
        Intent intent = new Intent(context, KeepAccountsActivity.class);
        intent.putExtra("fee_type", fee_type);
        intent.putExtra("child_category", childItem);
        intent.putExtra("is_edit_mode", false);
        context.startActivity(intent);
    }

    /**
     * Rebuilds bare account, shop and member beans holding only the fields this screen displays or
     * sends. A null argument returns without starting anything.
     */
    public static void openEdit(Context context, IntentBeanKeepAccounts keepAccounts) {
        if (keepAccounts == null) {
            return;
        }
        CategoryItemBean childItem = new CategoryItemBean();
        childItem.setId(keepAccounts.getCategroyId());
        childItem.setIcon(keepAccounts.getCategroyIcon());
        childItem.setName(keepAccounts.getCategroyName());

        MoneyAccountBean.ResultEntity chooseAccount = new MoneyAccountBean.ResultEntity();
        chooseAccount.setBank(keepAccounts.getAccountBankName());
        chooseAccount.setCard_num(keepAccounts.getAccountBankNum());
        // getAccountShow calls getAccount_type().getValue() without a null check, so the type must
        // be wrapped in an AccountTypeBean here.
        MoneyAccountBean.AccountTypeBean accountTypeBean = new MoneyAccountBean.AccountTypeBean();
        accountTypeBean.setValue(keepAccounts.getAccountType());
        chooseAccount.setAccount_type(accountTypeBean);
        chooseAccount.setShop_name(keepAccounts.getAccountShopName());
        chooseAccount.setId(keepAccounts.getAccountId());

        ShopListBean.ResultEntity.ShopsEntity chooseShop = new ShopListBean.ResultEntity.ShopsEntity();
        chooseShop.setShop_sn(keepAccounts.getShopSn());
        chooseShop.setShop_name(keepAccounts.getShopName());

        MemberListBean.ResultEntity chooseMember = new MemberListBean.ResultEntity();
        chooseMember.setUuid(keepAccounts.getMemberUuid());
        chooseMember.setName(keepAccounts.getMemberName());

        Intent intent = new Intent(context, KeepAccountsActivity.class);
        intent.putExtra("fee_type", keepAccounts.getFee_type());
        intent.putExtra("child_category", childItem);
        intent.putExtra("is_edit_mode", true);
        intent.putExtra("account", chooseAccount);
        intent.putExtra("shop", chooseShop);
        intent.putExtra("member", chooseMember);
        intent.putExtra("book_id", keepAccounts.getBook_id());
        intent.putExtra("money", DecimalFormatUtils.changeF2Y(keepAccounts.getAmount()));
        intent.putExtra("remark", keepAccounts.getRemark());
        context.startActivity(intent);
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_keep_accounts;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }


    /**
     * initIntent must run first, because the toolbar title needs fee_type and initView needs
     * childItem and the choose* beans.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
        initToolBar();
        initView();
    }

    private void initToolBar() {
        // Any fee_type other than FEE_TYPR_IN, including the default of 2 used when the extra is
        // missing, gets the second title.
        setTitle( fee_type == InOutRecordActivity.FEE_TYPR_IN ? "记收入" : "记支出");
        setTopLineVisible(View.GONE);
    }

    private void initIntent() {
        fee_type = getIntent().getIntExtra("fee_type", 2);
        // initView calls childItem.getName() without a null check, so every caller must supply a
        // category extra.
        childItem = (CategoryItemBean) getIntent().getSerializableExtra("child_category");
        is_edit_mode = getIntent().getBooleanExtra("is_edit_mode", false);
        // These three are null in create mode, since openCreate does not put them. In edit mode
        // openEdit always supplies them.
        chooseAccount = (MoneyAccountBean.ResultEntity) getIntent().getSerializableExtra("account");
        chooseShop = (ShopListBean.ResultEntity.ShopsEntity) getIntent().getSerializableExtra("shop");
        chooseMember = (MemberListBean.ResultEntity) getIntent().getSerializableExtra("member");
        editMoney = getIntent().getStringExtra("money");
        // Falls back to 0 when absent. It is only read when edit mode sends book_id.
        editBookId = getIntent().getIntExtra("book_id", 0);
        editRemark = getIntent().getStringExtra("remark");

    }

    private void initView() {
        mIvShow = findViewById(R.id.iv_show);
        mTvName = findViewById(com.ixtevan.imsdk.R.id.tv_name);
        mItemAccount = findViewById(R.id.item_account);
        mItemAccount.setOnClickListener(this);
        mItemShop = findViewById(R.id.item_shop);
        mItemShop.setOnClickListener(this);
        mItemWho = findViewById(R.id.item_who);
        mItemWho.setOnClickListener(this);
        mEtRemark = findViewById(R.id.et_remark);
        mBtnSave = findViewById(com.ixtevan.imui.R.id.btn_save);
        mBtnSave.setOnClickListener(this);
        mEtAccount = findViewById(R.id.et_account);
        mEtMoney = findViewById(R.id.et_money);
        mEtShop = findViewById(R.id.et_shop);
        mEtWho = findViewById(R.id.et_who);
        mEtTime = findViewById(R.id.et_time);
        mItemTime = findViewById(R.id.item_time);
        mItemTime.setOnClickListener(this);
        mItemShopRootLine = findViewById(R.id.item_shop_root_line);
        mItemShopRoot = findViewById(R.id.item_shop_root);


        //禁止弹出键盘
        mEtAccount.setKeyListener(null);
        mEtShop.setKeyListener(null);
        mEtWho.setKeyListener(null);
        mEtTime.setKeyListener(null);

        // Added before the edit-mode setText below, so the prefilled amount also passes through
        // the watcher.
        mEtMoney.addTextChangedListener(new EditTextLimitDotTextWatcher(9, 2));

        mTvName.setText(childItem.getName());
        GlideUtils.loadImage(childItem.getIcon(), R.drawable.bg_placeholder_gray, mIvShow);

        // Each prefill is skipped when its value is missing, which leaves that field blank.
        if (is_edit_mode) {
            if (chooseAccount != null) {
                mEtAccount.setText(getAccountShow(chooseAccount));
            }
            if (chooseShop != null) {
                mEtShop.setText(chooseShop.getShop_name());
            }
            if (chooseMember != null) {
                mEtWho.setText(chooseMember.getName());
            }
            if (!TextUtils.isEmpty(editMoney)) {
                mEtMoney.setText(editMoney);
            }
            if (!TextUtils.isEmpty(editRemark)) {
                mEtRemark.setText(editRemark);
            }
        } else {
            // In create mode the member defaults to the current user from IMToken. That way the
            // employee parameter carries a uuid even if the handler picker is never opened.
            chooseMember = new MemberListBean.ResultEntity();
            chooseMember.setName(IMToken.init().getUserName());
            chooseMember.setUuid(IMToken.init().getUUID());
            mEtWho.setText(chooseMember.getName());
        }


        // Expense records have no shop. Hiding the row matches the save branch, which only
        // requires a shop when fee_type is not FEE_TYPR_OUT.
        if (fee_type == InOutRecordActivity.FEE_TYPR_OUT) {
            mItemShopRoot.setVisibility(View.GONE);
            mItemShopRootLine.setVisibility(View.GONE);
        } else {
            mItemShopRoot.setVisibility(View.VISIBLE);
            mItemShopRootLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_shop:
                getShopList();
                break;
            case R.id.item_account:
                getAccountList();
                break;
            case R.id.item_who:
                getWhoList();
                break;
            case R.id.item_time:
                showTimer();
                break;

            case com.ixtevan.imui.R.id.btn_save:
                String account = mEtAccount.getText().toString();
                String money = mEtMoney.getText().toString();
                String shop = mEtShop.getText().toString();
                String remark = mEtRemark.getText().toString();
                // Checks run in a fixed order: account, then amount, then shop. Only the first
                // failure is shown, and nothing is sent. The field text and the chosen bean are
                // both tested, because in edit mode the bean comes from the intent while the text
                // comes from getAccountShow.
                if (TextUtils.isEmpty(account) || chooseAccount == null) {
                    com.ixtevan.tt.retrofit.ToastUtils.showToast("请选择账户");
                    return;
                }
                if (TextUtils.isEmpty(money)) {
                    com.ixtevan.tt.retrofit.ToastUtils.showToast("请填写金额");
                    return;
                }
                // The shop is required for every fee type except FEE_TYPR_OUT.
                if (fee_type != InOutRecordActivity.FEE_TYPR_OUT) {
                    if (TextUtils.isEmpty(shop) || chooseShop == null) {
                        com.ixtevan.tt.retrofit.ToastUtils.showToast("请选择店铺");
                        return;
                    }
                }

                MyProgressUtil.showProgress(mContext);
                Map<String, Object> params = new HashMap<>();
                params.put("fee_type", fee_type);
                params.put("account", chooseAccount.getId());
                // The typed yuan text is parsed as a double, converted by changeY2F and truncated
                // with longValue before sending.
                params.put("amount", DecimalFormatUtils.changeY2F(Double.parseDouble(money)).longValue());
                // In create mode an expense has no chooseShop and sends no shop. In edit mode
                // openEdit always builds one, so its shop_sn is sent even for expenses.
                if (chooseShop != null) {
                    params.put("shop", chooseShop.getShop_sn());
                }
                params.put("category", childItem.getId());
                // If no member is set, an empty string is sent as the employee.
                params.put("employee", chooseMember != null ? chooseMember.getUuid() : "");
                params.put("remark", remark);
                // The record's time is sent in the form the server returns it, only once one was picked.
                if (chooseDate != null) {
                    params.put("date", DateUtil.getDateToString("yyyy-MM-dd HH:mm:ss", chooseDate));
                }
                // Create mode posts the parameters as they are. Edit mode adds book_id to identify
                // the record being changed.
                if (!is_edit_mode) {
                    ShopApi.create_asset(params, new DefaultObserver<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean bodyBean) {
                            com.ixtevan.tt.retrofit.ToastUtils.showToast("记账成功");
                            // finish only runs on success, so a failed request leaves the form
                            // open with its input intact.
                            finish();
                        }

                        @Override
                        public void onFail(int code, String errMessage) {

                        }
                    });
                } else {
                    params.put("book_id", editBookId);
                    ShopApi.assetEdit(params, new DefaultObserver<AssetEditResultBean>() {
                        @Override
                        public void onSuccess(AssetEditResultBean resultBean) {
                            ToastUtils.showToast("修改成功");
                            AssetRecordsDetailsBean resultEntity = resultBean.getResult();
                            // The server's returned record is broadcast under the tag
                            // BILL_UPDATE_DONE, so any RxBus subscriber to that tag gets the
                            // updated entry before this screen closes.
                            RxBus.get().post("BILL_UPDATE_DONE", resultEntity);
                            finish();
                        }

                        @Override
                        public void onFail(int code, String errMessage) {

                        }
                    });
                }
                break;
        }
    }

    /**
     * 选择经手人
     */
    private void getWhoList() {
        // A cached non-empty list opens the picker at once; otherwise the list is fetched first
        // and the picker opens from the success callback.
        if (memberList != null && memberList.size() > 0) {
            showPickerView(0);
            return;
        }
        MyProgressUtil.showProgress(mContext);
        ShopApi.member_list(new DefaultObserver<MemberListBean>() {
            @Override
            public void onSuccess(MemberListBean resultBean) {
                // Caches the result so later taps skip the network.
                memberList = resultBean.getResult();
                showPickerView(0);
            }

            @Override
            public void onFail(int code, String errMessage) {

            }
        });
    }

    /**
     * 选择店铺
     */
    private void getShopList() {
        if (shopsList != null && shopsList.size() > 0) {
            showPickerView(1);
            return;
        }
        MyProgressUtil.showProgress(mContext);
        ShopApi.shop_list(new HashMap(), new DefaultObserver<ShopListBean>() {

            @Override
            public void onSuccess(ShopListBean resultBean) {
                // The shop list sits one level deeper in the response, under
                // getResult().getShops().
                shopsList = resultBean.getResult().getShops();
                // With no shops, a dialog offers to open BindShopActivity instead of showing an
                // empty picker. Because the empty result is cached, the next tap fetches again and
                // picks up a newly bound shop.
                if (shopsList == null || shopsList.size() == 0) {
                    new IPhoneDialog.Builder()
                            .setContext(mContext)
                            .setTitleText("提示")
                            .setCenterText("没有可选店铺，请先绑定店铺")
                            .setCancelText("取消")
                            .setIosStyle(true)
                            .setEnsureColor("#FFF87C27")
                            .setCancelColor("#D9000000")
                            .setEnsureText("绑定店铺")
                            .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                                @Override
                                public void ok() {
                                    BindShopActivity.open(mContext);
                                }

                                @Override
                                public void cancel() {

                                }
                            }).build();
                    return;
                }
                // Only reached with a non-empty shopsList, so the picker always has rows.
                showPickerView(1);
            }

            @Override
            public void onFail(int code, String errMessage) {

            }
        });
    }

    /**
     * 选择账户列表
     */
    private void getAccountList() {
        if (moneyAccountList != null && moneyAccountList.size() > 0) {
            showPickerView(2);
            return;
        }
        MyProgressUtil.showProgress(mContext);
        ShopApi.money_accounts_list(new DefaultObserver<MoneyAccountBean>() {

            @Override
            public void onSuccess(MoneyAccountBean result) {
                // Same flow as the shop list: an empty result shows a dialog leading to
                // AddFundAccountTypeActivity, and the next tap fetches again.
                moneyAccountList = result.getResult();
                if (moneyAccountList == null || moneyAccountList.size() == 0) {
                    new IPhoneDialog.Builder()
                            .setContext(mContext)
                            .setTitleText("提示")
                            .setCenterText("暂未创建账户，请创建后重试")
                            .setCancelText("取消")
                            .setIosStyle(true)
                            .setEnsureColor("#FFF87C27")
                            .setCancelColor("#D9000000")
                            .setEnsureText("创建账户")
                            .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                                @Override
                                public void ok() {
                                    AddFundAccountTypeActivity.open(mContext);
                                }

                                @Override
                                public void cancel() {

                                }
                            }).build();
                    return;
                }
                showPickerView(2);
            }

            @Override
            public void onFail(int code, String errMessage) {

            }
        });
    }

    /**
     * 显示选择器
     *
     * @param type 0是经手人，1是店铺，2是账户
     */
    private void showPickerView(final int type) {
        // Builds the display labels for the chosen list, together with the preselected index and
        // the title. The labels are built in list order, so a picker index maps straight back to
        // the same list entry in the callback.
        List<String> list = new ArrayList<>();
        int selectPosition = 0;
        String title = "";
        if (type == 0) {
            selectPosition = chooseMemberPosition;
            for (int i = 0; i < memberList.size(); i++) {
                list.add(memberList.get(i).getName());
            }
            title = "经手人";
        } else if (type == 1) {
            selectPosition = chooseShopPosition;
            for (int i = 0; i < shopsList.size(); i++) {
                list.add(shopsList.get(i).getShop_name());
            }
            title = "所属店铺";
        } else if (type == 2) {
            selectPosition = chooseAccountPosition;
            for (int i = 0; i < moneyAccountList.size(); i++) {
                list.add(getAccountShow(moneyAccountList.get(i)));
            }
            title = "账户";
        }
        // A type outside 0 to 2 leaves the list empty, and so does an empty source list; either
        // way no picker is shown.
        if (list.size() == 0) {
            return;
        }

        // Only options1 is used, because setPicker gets a single list and the picker therefore has
        // one column.
        final OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (type == 0) {
                    // Stores both the entity for save and its index for the next preselection,
                    // then echoes the name into the read-only field.
                    chooseMember = memberList.get(options1);
                    chooseMemberPosition = options1;
                    mEtWho.setText(chooseMember.getName());
                } else if (type == 1) {
                    chooseShop = shopsList.get(options1);
                    chooseShopPosition = options1;
                    mEtShop.setText(chooseShop.getShop_name());
                } else if (type == 2) {
                    // The account field shows the same composed label as the picker row, via
                    // getAccountShow.
                    chooseAccount = moneyAccountList.get(options1);
                    chooseAccountPosition = options1;
                    mEtAccount.setText(getAccountShow(chooseAccount));

                }
            }
        }).setCancelText("取消").setCancelColor(Color.parseColor("#73000000"))
                .setSubmitText("确定").setSubmitColor(Color.parseColor("#FF6710"))
                .setTitleText(title)
                .setTitleColor(Color.parseColor("#d9000000"))
                .setTitleBgColor(ColorParser.parseCssColor("#ffffff"))
                .setSelectOptions(selectPosition)
                .build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    /**
     * Builds the account label as the bank name followed by an optional detail in parentheses. For
     * example, bank B with type default and shop S gives B(S). Bank B with another type and card
     * 6222 gives B(6222). An empty detail gives just B.
     */
    private String getAccountShow(MoneyAccountBean.ResultEntity resultEntity) {
        StringBuilder accountName = new StringBuilder();
        String bank = resultEntity.getBank();
        String card_num = resultEntity.getCard_num();
        String shopName = resultEntity.getShop_name();
        accountName.append(bank);
        // The type value default selects the shop name as the detail; every other value selects
        // the card number.
        if ("default".equals(resultEntity.getAccount_type().getValue())) {
            if (!TextUtils.isEmpty(shopName)) {
                accountName.append("(").append(shopName).append(")");
            }
        } else {
            if (!TextUtils.isEmpty(card_num)) {
                accountName.append("(").append(card_num).append(")");
            }

        }
        return accountName.toString();
    }

    /**
     * 显示时间选择器
     */
    private void showTimer() {
        // Bounds the selectable range; the end bound uses Calendar's zero-based month, so its 1
        // means the second month.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 1, 1);
        TimePickerView pvTimer = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The full Date is kept for the save request, which formats it with time of day,
                // while the field only shows year, month and day.
                chooseDate = date;
                mEtTime.setText(DateUtil.getDateToString("yyyy-MM-dd", date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消").setCancelColor(Color.parseColor("#73000000"))
                .setSubmitText("确定").setSubmitColor(Color.parseColor("#FF6710"))
                .setTitleText("记账时间")
                .setTitleColor(Color.parseColor("#d9000000"))
                .setTitleBgColor(ColorParser.parseCssColor("#ffffff"))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setRangDate(startDate, endDate)
                .setDate(Calendar.getInstance())
                .build();
        pvTimer.show();
    }
}
