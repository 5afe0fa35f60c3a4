/*
 * Edits one text value and hands it back to the caller: a nickname, a real name, a company short
 * name or a company website, chosen by an int type in the starting Intent. open builds the Intent
 * and starts it for a result. onCreate reads the extras to set the title, hint and input filters.
 * The toolbar's right-hand button then validates the text and sends it to the personal-info API
 * (types 0, 3, 4) or the company-info API (types 1, 2). On success the text goes back under
 * "result" with RESULT_OK and the screen closes; on failure a toast appears and the screen stays
 * open.
 */
package com.ixtevan.im.activity.company;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.utils.EditTextUtils;
import com.ixtevan.zenbenix.utils.StringLengthUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.activity.company.mode.bean.CompanyInfoBean;
import com.ixtevan.imui.utils.KeyBoardUtils;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.PersonInfoBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class CompanyModifyCommonActivity extends BaseActivity {

    /**
     * Holds both the prefilled value and the user's edit; its text is what gets validated,
     * uploaded and returned.
     */
    @BindView(R.id.et_input)
    EditText etInput;
    /**
     * Sent as entityName with every company update; it is an empty string when the activity is
     * opened through an overload that omits it.
     */
    private String companyFullName;
    /**
     * 0 and 3 edit the nickname, 4 the real name, 1 the company short name and 2 the website. Any
     * other value gets no title or filters, and Done only checks for empty input and closes the
     * keyboard.
     */
    private int type;
    /**
     * Current profile whose other fields are resent alongside a personal-info change; null when
     * the caller did not pass one.
     */
    private PersonInfoBean.DataBean.UserinfoBean userInfoBean;

    /**
     * The shorter overloads fill companyFullName with "" and/or userInfoBean with null before
     * delegating to the full version.
     */
    public static void open(Activity mContext, int type, String show, PersonInfoBean.DataBean.UserinfoBean userInfoBean, int requestCode) {
        open(mContext, type, show, "", userInfoBean, requestCode);
    }

    public static void open(Activity mContext, int type, String show, int requestCode) {
        open(mContext, type, show, "", null, requestCode);

    }

    public static void open(Activity mContext, int type, String show, String companyFullName, int requestCode) {
        open(mContext, type, show, companyFullName, null, requestCode);
    }

    public static void open(Activity mContext, int type, String show, String companyFullName, PersonInfoBean.DataBean.UserinfoBean userInfoBean, int requestCode) {
        Intent i = new Intent(mContext, CompanyModifyCommonActivity.class);
        i.putExtra("type", type);
        i.putExtra("show", show);
        i.putExtra("companyFullName", companyFullName);
        i.putExtra("userInfoBean", userInfoBean);
        // The caller receives the edited text in onActivityResult under this requestCode.
        mContext.startActivityForResult(i, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initIntent sets the text that initViews positions the cursor in, and it
        // sets type before the Done handler can read it.
        initIntent();
        initTitleBar();
        initViews();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_company_modify_name_common;
    }

    private void initViews() {
        // Puts the cursor after the prefilled text; with no prefill it sits at position 0.
        etInput.setSelection(etInput.getText().toString().length());
    }

    private void initTitleBar() {
        setRightText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputText = etInput.getText().toString();
                // The empty check runs for every type before any type-specific rule.
                if (TextUtils.isEmpty(inputText)) {
                    ToastUtils.showToast("输入内容不能为空");
                    return;
                }
                KeyBoardUtils.closeKeybord(CompanyModifyCommonActivity.this);
                if (type == 0 || type == 3 || type == 4) {
                    // Nickname and name values whose StringLengthUtils.length is under 4 are
                    // rejected; type 4 gets the name wording, and types 0 and 3 get the nickname
                    // wording.
                    if (StringLengthUtils.length(inputText) < 4) {
                        if (type == 4) {
                            ToastUtils.showToast("姓名长度请控制在2-10个汉字");
                        } else {
                            ToastUtils.showToast("昵称长度请控制在2-10个汉字");
                        }
                        return;
                    }
                    modifyUserInfo();
                } else if (type == 1) {
                    saveCompanyData();
                } else if (type == 2) {
                    //验证网址
                    boolean isUrl = Patterns.WEB_URL.matcher(inputText).matches();
                    if ((inputText.startsWith("http://") || inputText.startsWith("https://") || inputText.startsWith("www.")) && (inputText.endsWith(".com") || inputText.endsWith(".cn")) && isUrl) {
                        saveCompanyData();
                    } else {
                        ToastUtils.showToast("您输入的网址格式不正确，请重新输入");
                    }

                }
            }
        });
        setRightTextColor(getResources().getColor(R.color.main));
    }

    private void finishSuccess() {
        ToastUtils.showToast("修改成功");
        Intent intent = new Intent();
        // The returned result is the field's text at the moment the server reported success.
        intent.putExtra("result", etInput.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }


    private void initIntent() {
        userInfoBean = (PersonInfoBean.DataBean.UserinfoBean) getIntent().getSerializableExtra("userInfoBean");
        String show = getIntent().getStringExtra("show");
        companyFullName = getIntent().getStringExtra("companyFullName");
        // A missing type extra defaults to 0, the nickname editor.
        type = getIntent().getIntExtra("type", 0);
        // The field is only filled when show is non-empty, so the hint stays visible otherwise.
        if (!TextUtils.isEmpty(show)) {
            etInput.setText(show);
        }
        switch (type) {
            case 0:
            case 3:
            case 4:
                if (type == 4) {
                    setTitle("姓名");
                } else {
                    setTitle("昵称");
                }
                etInput.setHint("请输入2-20字符中英文数字");
                // setFilters replaces any filters from the layout. They are installed after
                // setText, so the prefilled value is not run through them, and they only act on
                // later edits.
                etInput.setFilters(new InputFilter[]{
                        EditTextUtils.getInputFilter_Length2(20),
                        EditTextUtils.getInputFilter_Space(),
                        EditTextUtils.getInputFilter_SpeChar()
                });
                break;
            case 1:
                setTitle("公司简称");
                etInput.setHint("请输入公司简称（4字以内）");
                // The short name is capped by getInputFilter_Length(4) and uses the same space and
                // special-character filters as the name types.
                etInput.setFilters(new InputFilter[]{
                        EditTextUtils.getInputFilter_Length(4),
                        EditTextUtils.getInputFilter_Space(),
                        EditTextUtils.getInputFilter_SpeChar()
                });
                break;
            case 2:
                setTitle("公司官网");
                etInput.setHint("请输入公司官网地址");
                // The website gets only the length and space filters.
                etInput.setFilters(new InputFilter[]{
                        EditTextUtils.getInputFilter_Length(200),
                        EditTextUtils.getInputFilter_Space()
                });
                break;
        }
    }

    //仅修改type=1或2
    private void saveCompanyData() {
        // The progress dialog shown here is hidden in both callbacks before anything else runs.
        MyProgressUtil.showProgress(mContext);
        Map<String, Object> map = new HashMap<>();
        if (type == 1) {
            map.put("shortName", etInput.getText().toString());
        } else if (type == 2) {
            map.put("entityWebsite", etInput.getText().toString());
        }
        // entityName is sent with every update, along with whichever single field type 1 or 2
        // changed.
        map.put("entityName", companyFullName);
        HttpCompanyApi.updateCompanyInfo(mContext, UserProvider.getCompanyId(), map,
                new DefaultObserver<CompanyInfoBean>() {
                    @Override
                    public void onFail(int errorType, String message) {
                        MyProgressUtil.hideProgress();
                        ToastUtils.showToast(message);
                    }

                    @Override
                    public void onSuccess(CompanyInfoBean bean) {
                        MyProgressUtil.hideProgress();
                        // Success finishes without inspecting the returned bean, unlike
                        // modifyUserInfo, which checks error_code.
                        finishSuccess();
                    }
                });
    }

    /**
     *  修改个人信息
     */
    private void modifyUserInfo() {
        MyProgressUtil.showProgress(mContext);
        Map map = new HashMap();
        // Type 4 sends the new name plus the stored gender and nickname. Other types send the new
        // nickname plus the stored gender. Gender is turned into a string by concatenation, so 1
        // becomes "1".
        if (type == 4) {
            map.put("name", etInput.getText().toString());
            if (userInfoBean != null) {
                map.put("gender", userInfoBean.getGender()+"");
                map.put("nickname", userInfoBean.getNickname());
            }
        } else {
            map.put("nickname", etInput.getText().toString());
            if (userInfoBean != null) {
                map.put("gender", userInfoBean.getGender()+"");
            }
        }
        if (userInfoBean != null) {
            // Birthday and description are resent only when they are non-empty, so blank values
            // are omitted from the request.
            if (!TextUtils.isEmpty(userInfoBean.getBirthday())) {
                map.put("birthday", userInfoBean.getBirthday());
            }
            if (!TextUtils.isEmpty(userInfoBean.getDesc())) {
                map.put("desc", userInfoBean.getDesc());
            }
        }
        IMApiBase.modifyPersonInfo(mContext, map, new DefaultObserver<PersonInfoBean>() {
            @Override
            public void onFail(int errorType, String message) {
                MyProgressUtil.hideProgress();
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(PersonInfoBean bean) {
                MyProgressUtil.hideProgress();
                // An error_code of 0 counts as success; any other code shows the server's msg and
                // keeps the screen open.
                if (bean.getError_code() == 0) {
                    finishSuccess();
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The keyboard is closed before super.onDestroy tears the activity down.
        KeyBoardUtils.closeKeybord(this);
        super.onDestroy();
    }
}
