/*
 * Lets a user set a new password by typing it twice, sends it to the server and closes the screen
 * on success. onCreate reads the old password and the is_quick flag from the launching Intent, and
 * takes a UserProfileBean sticky event from RxBus. The text-change handler decides whether the
 * next button is active, and the click handler picks one of two submit methods by is_quick. Both
 * submit methods run the same checks, post a map holding the session token and the new password,
 * and on success save that password with the stored username before finishing.
 */
package com.ixtevan.shao.view.activity.setting;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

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
     * Can be null, so the success path of chagePassword checks it before changing it.
     */
    UserProfileBean userProfileBean;
    /**
     * Null when the Intent has no "password_old" extra; only chageQuickPassword sends it.
     */
    String password_old;
    /**
     * Gate for the next button, set only by OnTextChaged; it starts false, so taps do nothing
     * until both fields have held text.
     */
    boolean isNext;
    /**
     * Defaults to false when the extra is absent; selects which submit method the next button
     * runs.
     */
    boolean is_quick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.password_old = getIntent().getStringExtra("password_old");
        is_quick = getIntent().getBooleanExtra("is_quick", false);
        userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        setTitle("修改密码");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_password_chage;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @OnTextChanged({R.id.activity_review2_password, R.id.activity_review2_repassword})
    protected void OnTextChaged() {
        // Spaces are stripped before the emptiness test, so a field holding only spaces counts as
        // empty and keeps the button grey. Both fields are re-read on every change to either one,
        // since this handler is bound to both.
        String psw = passwordEdit.getText().toString().replaceAll(" ", "");
        String repsw = repasswordEdit.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(psw) || TextUtils.isEmpty(repsw)) {
            nextText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            isNext = false;
        } else {
            nextText.setBackgroundResource(R.drawable.layout_login_lan);
            isNext = true;
        }
    }

    @OnClick({R.id.activity_review2_showpws, R.id.activity_review2_reshowpws, R.id.activity_review2_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_review2_showpws:
                // Each tap flips the field between input types 128 and 129 and swaps the eye icon
                // to match; any type other than 128 moves to 128.
                if (passwordEdit.getInputType() == 128) {
                    passwordEdit.setInputType(129);
                    activityReview2Showpws.setImageResource(R.drawable.login_icon_input_bukejian);
                } else {
                    passwordEdit.setInputType(128);
                    activityReview2Showpws.setImageResource(R.drawable.login_icon_input_kejian);
                }
                break;
            case R.id.activity_review2_reshowpws:
                // Same toggle for the confirmation field and its icon.
                if (repasswordEdit.getInputType() == 128) {
                    activityReview2Reshowpws.setImageResource(R.drawable.login_icon_input_bukejian);
                    repasswordEdit.setInputType(129);
                } else {
                    repasswordEdit.setInputType(128);
                    activityReview2Reshowpws.setImageResource(R.drawable.login_icon_input_kejian);
                }
                break;
            case R.id.activity_review2_next:
                // With is_quick true, the request carries no old password; otherwise
                // chageQuickPassword also sends password_old.
                if (isNext) {
                    if (this.is_quick) {
                        chagePassword();
                    } else {
                        chageQuickPassword();
                    }
                }
                break;
        }
    }

    void chagePassword() {
        String psw = passwordEdit.getText().toString().replaceAll(" ", "");
        String repsw = repasswordEdit.getText().toString().replaceAll(" ", "");
        // Lengths are counted after spaces are removed, so "ab cd ef" counts as 6 and passes. Both
        // fields must be 6 to 20 before equality is checked, so a matching pair of 5 characters
        // still gets the length toast.
        if (psw.length() >= 6 && psw.length() <= 20 && repsw.length() >= 6 && repsw.length() <= 20) {
            if (psw.equals(repsw)) {
                String session_token = SharedPreferencesUtil.instance().getSession_token();
                Map<String, String> map = new HashMap<>();
                map.put("session_token", session_token);
                map.put("password", psw);
                // The map holds only session_token and password on this path.
                ZenbeNixApi.post_password_quick(map, new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        ToastUtils.showToast("设置成功");
                        // Saves the space-stripped new password under the current username so the
                        // stored credentials match the server.
                        SharedPreferencesUtil.instance().saveUsername(SharedPreferencesUtil.instance().getUsername(), psw);
                        if (userProfileBean != null) {
                            // Updates the profile object taken from RxBus in onCreate; skipped
                            // when none was found.
                            userProfileBean.setIs_quick(false);
                        }
                        finish();
                    }

                    @Override
                    public void onFail() {

                    }
                });
            } else {
                ToastUtils.showToast("两次密码不一致");
            }
        } else {
            ToastUtils.showToast("密码限制长度在6-20位");
        }

    }

    void chageQuickPassword() {
        String psw = passwordEdit.getText().toString().replaceAll(" ", "");
        String repsw = repasswordEdit.getText().toString().replaceAll(" ", "");
        if (psw.length() >= 6 && psw.length() <= 20 && repsw.length() >= 6 && repsw.length() <= 20) {
            if (psw.equals(repsw)) {
                String session_token = SharedPreferencesUtil.instance().getSession_token();
                Map<String, String> map = new HashMap<>();
                map.put("session_token", session_token);
                map.put("password", psw);
                // Put into the map exactly as read from the Intent, null if the extra was absent.
                map.put("password_old", password_old);
                ZenbeNixApi.post_password_change(map, new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        ToastUtils.showToast("修改成功");
                        // Unlike chagePassword, this success path leaves userProfileBean
                        // unchanged.
                        SharedPreferencesUtil.instance().saveUsername(SharedPreferencesUtil.instance().getUsername(), psw);
                        finish();
                    }

                    @Override
                    public void onFail() {

                    }
                });
            } else {
                ToastUtils.showToast("两次密码不一致");
            }
        } else {
            ToastUtils.showToast("密码限制长度在6-20位");
        }
    }
}
