/*
 * Invites one user to a team by phone number. Each text change re-checks the number and enables
 * the toolbar invite action only for a valid one. Tapping it looks the user up by phone with
 * get_team_member. On error code 0 it posts post_team_member with that user's id. Success clears
 * the field, hides the keyboard, posts a TeamInviteEvent on RxBus and fades a success icon in and
 * out; a nonzero code shows the server message in a dialog.
 */
package com.ixtevan.zenbenix.view.activity.team;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StringUtils;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.utils.rxbus.RxBusBean;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.model.zenbenix.TeamInviteMemberBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 邀请加入团队
 */
public class TeamInvitePhoneActivity extends BaseActivity {

    @BindView(R.id.team_invite_phone_edit)
    EditText phoneEdit;

    @BindView(R.id.team_invite_phone_successImg)
    ImageView imageView;
    //团队
    private String team_id;

    @Override
    protected int getViewId() {
        return R.layout.activity_team_phone_invite;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("帐号邀请");
        // Runs before any input, so the action starts grey with no listener. team_id is read
        // afterwards but is only used when the action is tapped.
        checkPhone();
        team_id = getIntent().getStringExtra("team_id");
        // Hidden until an invite succeeds.
        imageView.setVisibility(View.GONE);
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @OnTextChanged(R.id.team_invite_phone_edit)
    protected void onTextChage() {
        checkPhone();
    }

    //核对手机号码
    private void checkPhone() {
        String phone = phoneEdit.getText().toString();
        // A valid number gives a blue action whose listener holds the text read on this check.
        // Otherwise the action is grey with no click listener.
        if (!TextUtils.isEmpty(phone) && StringUtils.isPhone(phone)) {
            setRightTitle("邀请", getResources().getColor(R.color.lan_main), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    invitePhoneUser(phone);
                }
            });
        } else {
            setRightTitle("邀请", getResources().getColor(R.color.hui4), null);
        }
    }

    //通过的手机号邀请
    private void invitePhoneUser(final String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("phone", phone);
        params.put("team_id", team_id);
        // First step: look the user up by number. A transport failure shows the message as a
        // toast.
        ZenbeNixApi.get_team_member(params, new DefaultObserver<TeamInviteMemberBean>() {

            @Override
            public void onFail(int errCode, String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(TeamInviteMemberBean o) {
                Log.v("com.ixtevan.tt", o.getMsg());
                // Error code 0 means a user was found, and that user's id is used for the invite;
                // any other code shows the message in a dialog.
                if (o.getError_code() == 0) {
                    inviteUser(o.getUser());
                } else {
                    showErrDialog(o.getMsg());
                }
            }
        });
    }

    //邀请该用户
    private void inviteUser(UserProfileBean user) {
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        // The id comes from the lookup response, not from the typed number.
        params.put("user_id", user.getId());
        params.put("team_id", team_id);
        ZenbeNixApi.post_team_member(params, new DefaultObserver<BaseBean>() {
                    @Override
                    public void onFail(int errCode, String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (bean.getError_code() == 0) {
                            // If the bound field is null, the event is still posted and all view
                            // updates are skipped.
                            if (phoneEdit == null) {
                                RxBus.getDefault().post(new RxBusBean.TeamInviteEvent());
                                return;
                            }
                            // Clearing the field fires onTextChage, so checkPhone greys the action
                            // again until a new valid number is typed.
                            phoneEdit.setText("");
                            RxBus.getDefault().post(new RxBusBean.TeamInviteEvent());
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(phoneEdit.getWindowToken(), 0);
                            imageView.setVisibility(View.VISIBLE);
                            final Animation animation = AnimationUtils.loadAnimation(TeamInvitePhoneActivity.this, android.R.anim.fade_in);
                            imageView.startAnimation(animation);

                            // After 1500 ms the icon fades out, and it is set to GONE when that
                            // animation ends so it stays hidden afterwards.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    Animation outAnimation = AnimationUtils.loadAnimation(TeamInvitePhoneActivity.this, android.R.anim.fade_out);
                                    outAnimation.setAnimationListener(new Animation.AnimationListener() {

                                        @Override
                                        public void onAnimationStart(Animation animation) {
                                        }

                                        @Override
                                        public void onAnimationRepeat(Animation animation) {
                                        }

                                        @Override
                                        public void onAnimationEnd(Animation animation) {
                                            imageView.setVisibility(View.GONE);
                                        }
                                    });
                                    if (imageView != null && outAnimation != null) {
                                        imageView.startAnimation(outAnimation);
                                    }
                                }
                            }, 1500);
                        } else {
                            showErrDialog(bean.getMsg());
                        }
                    }
                }
        );
    }

    /**
     * Shows the message with only a confirm button labelled "我知道了"; no cancel button and no action
     * on confirm.
     */
    private void showErrDialog(String msg) {
        String cancel = null, cancelCMD = null, confirm = "我知道了";
        View.OnClickListener submitCMD = null;
        Tools.showAlertDialogCommon(this, msg, cancel, cancelCMD, confirm, submitCMD, null);
    }
}
