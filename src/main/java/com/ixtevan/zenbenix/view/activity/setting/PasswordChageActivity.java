/*
 * Lets the user set or change the account password by typing it twice. Typing in either box
 * re-checks whether submit is enabled. A submit tap validates the two entries and posts them with
 * the stored session token. The caller's is_quick extra picks the endpoint: true posts only the
 * new password to post_password_quick, while false also sends the password_old extra to
 * post_password_change. Two eye icons switch each box between two input types.
 */
package com.ixtevan.zenbenix.view.activity.setting;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.imui.utils.KeyBoardUtils;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置或修改密码
 */
public class PasswordChageActivity extends BaseActivity {
    @BindView(R.id.activity_review2_password)
    AppCompatEditText passwordEdit;
    @BindView(R.id.activity_review2_repassword)
    AppCompatEditText repasswordEdit;
    @BindView(R.id.activity_review2_next)
    TextView nextText;
    @BindView(R.id.activity_review2_showpws)
    ImageView activityReview2Showpws;
    @BindView(R.id.activity_review2_reshowpws)
    ImageView activityReview2Reshowpws;

    /**
     * This comes from the launching intent and is null if the caller gave none. It is sent only in
     * the change request.
     */
    String password_old;
    /**
     * OnTextChaged keeps this in step with the button background, and it is checked before any
     * submit.
     */
    boolean isNext;
    boolean is_quick;//控制调用设置密码还是修改密码的接口
    UserProfileBean userProfileBean;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_password_chage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        password_old =getIntent().getStringExtra("password_old");
        is_quick =getIntent().getBooleanExtra("is_quick",false);
        // The sticky event is read once on create. It may be null, which the quick-set success
        // path checks.
        userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        setTitle("修改密码");
    }

    @OnClick({R.id.activity_review2_showpws, R.id.activity_review2_next, R.id.activity_review2_reshowpws})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_review2_showpws://首次密码 输入框显示隐藏切换
                // The test compares against the bare password variation, so whatever type the
                // layout sets first goes to the else branch. Each later tap alternates between the
                // two values and swaps the icon to match.
                if (passwordEdit.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    activityReview2Showpws.setImageResource(R.drawable.login_icon_input_bukejian);
                } else {
                    passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    activityReview2Showpws.setImageResource(R.drawable.login_icon_input_kejian);
                }
                break;
            case R.id.activity_review2_next:
                // Taps while either box is empty do nothing.
                if (isNext) {
                    KeyBoardUtils.closeKeybord(mAppActivity);
                    // true sends only the new password; false also sends the old one.
                    if(is_quick){
                        chagePassword();
                    }else{
                        chageQuickPassword();
                    }
                }
                break;
            case R.id.activity_review2_reshowpws://二次密码 输入框显示隐藏切换
                if (repasswordEdit.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    repasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    activityReview2Reshowpws.setImageResource(R.drawable.login_icon_input_bukejian);
                } else {
                    repasswordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    activityReview2Reshowpws.setImageResource(R.drawable.login_icon_input_kejian);
                }
                break;
        }
    }

    @OnTextChanged({R.id.activity_review2_password, R.id.activity_review2_repassword})
    protected void OnTextChaged() {
        // Spaces are stripped before the emptiness test, so a box holding only spaces counts as
        // empty. For example, "  " becomes "" and the button stays disabled.
        String password = passwordEdit.getText().toString().replaceAll(" ", "");
        String repassword = repasswordEdit.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(repassword)) {
            nextText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            isNext = false;
        } else {
            nextText.setBackgroundResource(R.drawable.layout_login_lan);
            isNext = true;
        }
    }

    //确认设置密码
    void chagePassword() {
        String password = passwordEdit.getText().toString().replaceAll(" ", "");
        String repassword = repasswordEdit.getText().toString().replaceAll(" ", "");
        // Lengths are checked after space removal. For example, "abc 123" becomes "abc123", six
        // characters, and passes; the two entries must then also be equal.
        if (password.length() < 6 || password.length() > 20 || repassword.length() < 6 || repassword.length() > 20) {
            ToastUtils.showToast("密码限制长度在6-20位");
            return;
        }
        if (!password.equals(repassword)) {
            ToastUtils.showToast("两次密码不一致");
            return;
        }
        // The session token from local preferences is the only identity sent with the request.
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> map = new HashMap<>();
        map.put("session_token", session_token);
        map.put("password", password);
        ZenbeNixApi.post_password_quick(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccess(BaseBean bean) {
                ToastUtils.showToast("设置成功");
                // This marks the profile from the sticky event as no longer quick, so it only
                // happens when that event existed.
                if(userProfileBean!=null){
                    userProfileBean.setIs_quick(false);
                }
                finish();
            }
        });
    }

    //确认修改密码（需原密码）
    void chageQuickPassword() {
        String password = passwordEdit.getText().toString().replaceAll(" ", "");
        String repassword = repasswordEdit.getText().toString().replaceAll(" ", "");
        if (password.length() < 6 || password.length() > 20 || repassword.length() < 6 || repassword.length() > 20) {
            ToastUtils.showToast("密码限制长度在6-20位");
            return;
        }
        if (!password.equals(repassword)) {
            ToastUtils.showToast("两次密码不一致");
            return;
        }
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> map = new HashMap<>();
        map.put("session_token", session_token);
        map.put("password", password);
        // password_old is passed on exactly as the intent gave it; nothing here validates it.
        map.put("password_old", password_old);
        ZenbeNixApi.post_password_change(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccess(BaseBean bean) {
                ToastUtils.showToast("修改成功");
                finish();
            }
        });
    }
}
