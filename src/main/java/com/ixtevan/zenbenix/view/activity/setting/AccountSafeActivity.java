/*
 * Shows the account and security screen: the logged-in username, which contact (email or phone)
 * can be linked, and whether a password is set. All of this comes from the sticky UserProfileBean
 * read from RxBus in onCreate. initView runs in onResume, so the views are rebuilt each time the
 * screen returns to the foreground. Tapping the password row opens the change screen directly for
 * quick-login accounts, or first verifies the old password through a dialog and a server call.
 * Tapping the link row opens the email-linking or phone-linking screen depending on the form of
 * the username.
 */
package com.ixtevan.zenbenix.view.activity.setting;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StringUtils;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class AccountSafeActivity extends BaseActivity {
    @BindView(R.id.account_safe_bind)
    TextView bindText;
    @BindView(R.id.account_safe_pwsStatus)
    TextView pwsStatus;
    @BindView(R.id.account_safe_info)
    TextView userInfoText;
    /**
     * Taken once in onCreate. It is null when no profile was posted, and then initView leaves
     * every view as laid out.
     */
    UserProfileBean userProfileBean;
    /**
     * Set only in initView when the profile has a non-null phone, and null until then; onClick
     * uses it to choose the linking screen.
     */
    String username;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("帐号与安全");
        this.userProfileBean = (UserProfileBean) RxBus.getDefault().getStickyEvent(UserProfileBean.class);
    }

    /**
     * The link row is configured only when the profile has a non-null phone. A phone username
     * offers email linking, with the plain mail icon when no email is bound and the _s variant
     * when one is. An email username offers phone linking with the _s icon, and a username
     * matching neither leaves the row unchanged.
     */
    void initView() {
        if (this.userProfileBean != null) {
            if (this.userProfileBean.getPhone() != null) {
                this.username = SharedPreferencesUtil.instance().getUsername();
                this.userInfoText.setText(this.username);
                if (StringUtils.isPhone(this.username)) {
                    if (this.userProfileBean != null) {
                        if (TextUtils.isEmpty(this.userProfileBean.getEmail())) {
                            this.bindText.setText("邮箱");
                            Drawable drawable = getResources().getDrawable(R.drawable.me_icon_zhanghaoguanlian_mail);
                            // setCompoundDrawables draws with the bounds exactly as given, so they
                            // are first set to the drawable's minimum size.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            this.bindText.setCompoundDrawables(null, null, drawable, null);
                        } else {
                            this.bindText.setText("邮箱");
                            Drawable drawable = getResources().getDrawable(R.drawable.me_icon_zhanghaoguanlian_mail_s);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            this.bindText.setCompoundDrawables(null, null, drawable, null);
                        }
                    } else {
                        this.bindText.setText("邮箱");
                        Drawable drawable = getResources().getDrawable(R.drawable.me_icon_zhanghaoguanlian_mail);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        this.bindText.setCompoundDrawables(null, null, drawable, null);
                    }
                } else if (StringUtils.isEmail(this.username)) {
                    this.bindText.setText("手机");
                    Drawable drawable = getResources().getDrawable(R.drawable.me_icon_zhanghaoguanlian_mail_s);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    this.bindText.setCompoundDrawables(null, null, drawable, null);
                }
            }
            // is_quick marks an account without its own password, which is shown as not set.
            if (this.userProfileBean.is_quick()) {
                this.pwsStatus.setText("未设置");
            } else {
                this.pwsStatus.setText("已设置");
            }
        }
    }

    protected void onResume() {
        initView();
        super.onResume();
    }

    protected int getViewId() {
        return R.layout.activity_account_safe;
    }

    protected boolean isShowToolbar() {
        return true;
    }

    @OnClick({2131689643, 2131689646, 2131689649})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.account_safe_pwslayout:
                // Quick-login accounts have no password yet, so no old password is asked for
                if (this.userProfileBean != null && this.userProfileBean.is_quick()) {
                    Intent intent = new Intent(this, PasswordChageActivity.class);
                    intent.putExtra("password_old", "");
                    intent.putExtra("is_quick", true);
                    startActivity(intent);
                    return;
                }
                showPwsDailog();
                return;
            case R.id.account_safe_bindlayout:
                // A phone username goes to email linking; any username that StringUtils.isPhone
                // rejects goes to phone linking.
                if (StringUtils.isPhone(this.username)) {
                    startIntent(AccountRelevanceActivity.class);
                    return;
                } else {
                    startIntent(AccountLinkPhoneActivity.class);
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Asks for the current password. The supplied listener reads the entered text and hands it to
     * verifyPassword.
     */
    void showPwsDailog() {
        Tools.showAlertDialogEdit(this, "验证原密码", "为保障你的数据安全，修改密码前请填写原密码", "请输入原密码", "取消", "确定", null, new View.OnClickListener() {
            public void onClick(View v) {
                // The dialog passes the entered text through the view's tag
                String tagString = (String) v.getTag();
                AccountSafeActivity.this.verifyPassword(tagString);
            }
        });
    }

    /**
     * Empty input is ignored. Otherwise the server checks the password for the current session
     * token, and only on success is the change screen opened with the checked password as
     * password_old.
     */
    void verifyPassword(final String password) {
        if (!TextUtils.isEmpty(password)) {
            String session_token = SharedPreferencesUtil.instance().getSession_token();
            final Map<String, String> map = new HashMap();
            map.put("session_token", session_token);
            map.put("password", password);
            ZenbeNixApi.get_password_verify(map, new DefaultObserver<BaseBean>() {
                public void onFail(int code, String message) {
                }

                public void onSuccess(BaseBean baseBean) {
                    Intent intent = new Intent(AccountSafeActivity.this, PasswordChageActivity.class);
                    intent.putExtra("password_old", password);
                    AccountSafeActivity.this.startActivity(intent);
                }
            });
        }
    }
}
