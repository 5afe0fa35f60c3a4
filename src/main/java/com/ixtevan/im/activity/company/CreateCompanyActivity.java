/*
 * Lets the user name and create a new company, choose a function template from a popup, or skip
 * company creation and continue in the personal version. The type extra decides the skip-row label
 * and where skipping, the right-hand text and a successful creation lead. The create button is
 * enabled only while the typed name is at least COMPANY_MIN_LENGTH characters long. A press also
 * has to pass Utils.isCompanyName before quickCreateCompany sends the trimmed name and
 * mFuncTemplate. An optional msg extra is shown once in a dialog when the screen opens.
 */
package com.ixtevan.im.activity.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.activity.company.constant.AppVersionType;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.activity.company.mode.bean.CreateCompanyBean;
import com.ixtevan.im.activity.company.view.CompanyFuncTemplatePop;
import com.ixtevan.im.utils.DialogUtils;
import com.ixtevan.im.utils.Utils;
import com.ixtevan.imui.utils.TextViewUtils;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

public class CreateCompanyActivity extends BaseActivity {

    /**
     * Optional text from the intent; showDialog displays it only when it is non-empty.
     */
    private String msg;
    /**
     * Popup for picking the function template; its listener writes the choice back into
     * mFuncTemplate and txtCompanyType.
     */
    private CompanyFuncTemplatePop companyFuncTemplatePop;

    @Override
    protected int getViewId() {
        return R.layout.activity_createconmpany;
    }

    @Override
    protected boolean isShowToolbar() {
        return false;
    }

    @BindView(R.id.divider_1)
    View divider1;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.txt_company_name)
    EditText txtCompanyName;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.txt_enter_or_skip)
    TextView txtEnterOrSkip;
    @BindView(R.id.rl_enter_company)
    RelativeLayout rlEnterCompany;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.rl_funcTemplate)
    RelativeLayout rlFuncTemplate;
    @BindView(R.id.lin_parent)
    LinearLayout linParent;
    @BindView(R.id.txt_company_type)
    TextView txtCompanyType;
    @BindView(R.id.img_xiala)
    ImageView imgXiala;

    /**
     * 创建企业下限
     */
    private int COMPANY_MIN_LENGTH = 4;

    /**
     * 企业模板
     */
    private int mFuncTemplate = 1;
    /**
     * Its enabled state is driven by handleCommit; until the first edit, it keeps whatever state
     * the layout gives it.
     */
    @BindView(R.id.txt_create)
    TextView txtCreate;
    //0是注册过程打开,1是企业切换,2,个人打开
    private int type = 0;

    /**
     * Delegates with an empty msg, so no dialog is shown on open.
     */
    public static void open(Context context, int type) {
        open(context, type, "");
    }

    public static void open(Context context, int type, String msg) {
        Intent intent = new Intent(context, CreateCompanyActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("msg", msg);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Missing extras fall back to type 0 and a null msg, which showDialog treats like an empty
        // one.
        type = getIntent().getIntExtra("type", 0);
        msg = getIntent().getStringExtra("msg");
        // The divider under the name field is marked selected only while the field has focus.
        txtCompanyName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    divider1.setSelected(true);
                } else {
                    divider1.setSelected(false);
                }
            }
        });
        // Re-evaluates the create button after every edit, including the clear made by img_clear.
        txtCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                handleCommit();
            }

        });
        // The popup receives the current template so it can start from the existing choice.
        rlFuncTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                companyFuncTemplatePop.show(CreateCompanyActivity.this, linParent, mFuncTemplate);
            }
        });
        // Created during onCreate, so it already exists before any tap on the template row can
        // reach this field.
        companyFuncTemplatePop = new CompanyFuncTemplatePop(mContext);
        companyFuncTemplatePop.setPopClickListener(new CompanyFuncTemplatePop.PopClickListener() {
            @Override
            public void click(int funcType, String info) {
                // Keeps the chosen code for the create request and shows the label the popup
                // supplied.
                mFuncTemplate = funcType;
                txtCompanyType.setText(info);
            }
        });
        initView();
        showDialog();
    }

    private void showDialog() {
        if (!TextUtils.isEmpty(msg)) {
            // The dialog only informs; confirming it does nothing further.
            DialogUtils.showDialog(mContext, msg, new DialogUtils.DialogOnClick() {
                @Override
                public void onEnsure() {
                }
            });
        }
    }

    private void handleCommit() {
        // Length is counted on the untrimmed text. For example, "abc" disables the button and
        // "abcd" enables it; "ab" plus two spaces also counts as 4, but the trimmed name sent on
        // create is only 2 characters.
        if (TextUtils.isEmpty(txtCompanyName.getText().toString()) || (txtCompanyName.getText().toString().length() < COMPANY_MIN_LENGTH)) {
            txtCreate.setEnabled(false);
        } else {
            txtCreate.setEnabled(true);
        }
    }

    /**
     * 根据type初始化界面
     */
    private void initView() {
        // Type 0 labels the row as skip with drawable argument 4, while types 1 and 2 use another
        // label with argument 2. All three open LoadingSwitchActivity in the person version with
        // the same fixed workspace id string and then finish. Any other type leaves the row
        // without a click listener.
        switch (this.type) {
            case 0://个人注册完成不创建公司直接进入个人版
                txtEnterOrSkip.setText("跳过");
                TextViewUtils.setTextDrawable(mContext, R.drawable.right_huangse, txtEnterOrSkip, 4);
                rlEnterCompany.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoadingSwitchActivity.open(mContext, AppVersionType.person, "yunxun_999999999");
                        finish();
                    }
                });
                break;
            case 1://没创建公司想马上创建公司
            case 2://在个人版,创建公司
                txtEnterOrSkip.setText("进入商机版");
                TextViewUtils.setTextDrawable(mContext, R.drawable.right_huangse, txtEnterOrSkip, 2);
                rlEnterCompany.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoadingSwitchActivity.open(mContext, AppVersionType.person, "yunxun_999999999");
                        finish();
                    }
                });
                break;
        }
    }

    @OnClick({R.id.img_clear, R.id.rightText, R.id.txt_create})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_clear:
                // Setting empty text also fires afterTextChanged, which disables the create
                // button.
                txtCompanyName.setText("");
                break;
            case R.id.rightText:
                // Types 0 and 2 and any other value close the screen. Type 1 opens the
                // person-version switch and leaves this screen open.
                switch (type) {
                    case 0://个人注册完成不创建公司直接进入个人版
                        finish();
                        break;
                    case 1://没创建公司想马上创建公司
                        LoadingSwitchActivity.open(mContext, AppVersionType.person, "yunxun_999999999");
                        break;
                    case 2://在个人版,创建公司
                    default:
                        finish();
                        break;
                }
                break;
            case R.id.txt_create:
                // If the name fails this check, nothing happens and no message is shown.
                if (Utils.isCompanyName(txtCompanyName.getText().toString().trim())) {
                    MyProgressUtil.showProgress(mContext);
                    // Sends the currently selected template and the trimmed name; the progress
                    // dialog shown just before is hidden in both callbacks.
                    HttpCompanyApi.quickCreateCompany(mContext, mFuncTemplate, txtCompanyName.getText().toString().trim(), new DefaultObserver<CreateCompanyBean>() {
                        @Override
                        public void onFail(int code, String msg) {
                            MyProgressUtil.hideProgress();
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(CreateCompanyBean response) {
                            MyProgressUtil.hideProgress();
                            switch (type) {
                                case 0://个人注册完成不创建公司直接进入个人版
                                    finish();
                                    break;
                                case 1://没创建公司想马上创建公司
                                    // Continuing needs a non-null response, non-null content and a
                                    // non-empty uuid. That uuid becomes the workspace id for the
                                    // company-version switch; otherwise the screen stays open with
                                    // a failure toast.
                                    if (response != null && response.getContent() != null && !TextUtils.isEmpty(response.getContent().getUuid())) {
                                        LoadingSwitchActivity.open(mContext, mFuncTemplate, AppVersionType.company, response.getContent().getUuid());
                                        finish();
                                    } else {
                                        Toast.makeText(mContext, "创建失败", Toast.LENGTH_SHORT).show();
                                    }
                                    break;
                                case 2://在个人版,创建公司
                                    //创建公司成功,去选择类型
                                    ChoiceVersionTypeActivity.open(mContext);
                                    finish();
                                    break;
                            }
                        }
                    });
                }
                break;
        }
    }
}
