/*
 * Lets the user submit a real name and identity number for verification, and shows the stored
 * values read-only once verified. On create it reads the "from" extra and the sticky
 * UserProfileBean from RxBus. If that profile is already verified, it fills and disables both
 * fields and hides the submit button. While the user edits, each text change reruns checkSubmit,
 * which sets the isSubmit flag that the submit click checks before posting. A successful post
 * updates the sticky profile, posts UpdateUserProfile, closes the screen and, for from values 1 or
 * 2, opens MayiAuthActivity.
 */
package com.ixtevan.zenbenix.view.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.activity.user.MayiAuthActivity;
import com.ixtevan.zenbenix.view.dialog.AlertDialog;
import com.ixtevan.zenbenix.widget.sort.ClearEditText;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UpdateUserProfile;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class MyAuthenticationActivity extends BaseActivity {

    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_identity)
    ClearEditText etIdentity;
    @BindView(R.id.tv_submit)
    Button tvSubmit;
    /**
     * True only while both trimmed fields are non-empty; checkSubmit recomputes it and the submit
     * click reads it, so an incomplete form sends no request.
     */
    private boolean isSubmit=false;
    /**
     * Caller code passed through open, 0 when the extra is absent; values 1 and 2 make a
     * successful submit continue to MayiAuthActivity with the same value.
     */
    private int from;


    /**
     * Puts the caller code under the "from" extra, the key initIntent reads back with a default of
     * 0.
     */
    public static void open(Context context, int from){
        Intent intent = new Intent(context,MyAuthenticationActivity.class);
        intent.putExtra("from",from);
        context.startActivity(intent);
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_my_authentication;
    }


    @Override
    protected boolean isShowToolbar() {
        return true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
        initView();
    }

    private void initIntent(){
        from = getIntent().getIntExtra("from",0);
    }

    private void initView() {
        setTitle(" 实名认证");
        UserProfileBean userProfile = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        // The fields stay editable and empty both when no sticky profile exists and when it is not
        // yet verified.
        if (userProfile!=null&&userProfile.isId_verify()){
            etIdentity.setEnabled(false);
            etName.setEnabled(false);
            etName.setText(userProfile.getReal_name());
            etIdentity.setText(userProfile.getId_number());
            tvSubmit.setVisibility(View.GONE);
        }
        // Runs for a verified profile too, so two pre-filled values set isSubmit true and the blue
        // background even though the button is hidden.
        checkSubmit();
    }

    /**
     * Bound to both fields, so typing in either one reruns the enable check on the pair.
     */
    @OnTextChanged(value = {R.id.et_name,  R.id.et_identity},
                   callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChage() {
        checkSubmit();

    }

    @OnClick({R.id.tv_submit,R.id.img_hint})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // The button stays clickable while the form is incomplete; this flag is what stops
                // the request.
                if (!isSubmit){
                    return;
                }
                psotSubmit();
                break;
            case R.id.img_hint:
                    showDialog();
                break;
        }
    }

    private void checkSubmit(){
        String name = etName.getText().toString().trim();
        String iden = etIdentity.getText().toString().trim();
        // Because of the trim, whitespace-only input counts as empty, e.g. a name of three spaces
        // keeps the grey background and isSubmit false.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(iden)){
            isSubmit=false;
            tvSubmit.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            return;
        }
        isSubmit=true;
        tvSubmit.setBackgroundResource(R.drawable.layout_login_lan);
    }

    void psotSubmit(){
        // Builds the form from the saved session token, the trimmed name and the trimmed identity
        // number; the blank checks below return before any request is sent.
        Map<String, String> map = new HashMap<String, String>();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        String mName = etName.getText().toString().trim();
        String mIdentity = etIdentity.getText().toString().trim();
        if (TextUtils.isEmpty(mName)){
            TextUtils.isEmpty("请填写真实姓名");
            return;
        }
        if (TextUtils.isEmpty(mIdentity)){
            TextUtils.isEmpty("请填写身份证号");
            return;
        }
        map.put("session_token", session_token);
        map.put("name", mName);
        map.put("id_number", mIdentity);
        ZenbeNixApi.post_user_idverify(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(BaseBean data) {
                // Patches the cached profile only when one is sticky, using the same trimmed
                // values that were sent; re-posting it sticky lets later readers such as initView
                // see the verified state.
                UserProfileBean userProfile = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
                if (userProfile != null) {
                    userProfile.setId_verify(true);
                    userProfile.setReal_name(mName);
                    userProfile.setId_number(mIdentity);
                    RxBus.getDefault().postSticky(userProfile);
                }
                ToastUtils.showToast("认证成功");
                // Posted whether or not a sticky profile existed, as a signal for subscribers of
                // UpdateUserProfile.
                RxBus.getDefault().post(new UpdateUserProfile());
                finish();
                // finish only marks the activity to close, so mContext can still start the next
                // screen here.
                if (from==1||from==2){
                    MayiAuthActivity.open(mContext,0,from);
                }
            }
        });

    }


    /**
     * Builds an info dialog about the identity number from the shared common layout, hides the
     * cancel button and makes the confirm button just dismiss it.
     */
    private void showDialog() {

        final View dialogView = ContextUtils.inflate(this, R.layout.dialog_common);
        final AlertDialog dialog = new AlertDialog(this, dialogView);
        TextView titileTv = (TextView) dialogView.findViewById(R.id.tv_msg_title);
        TextView cancleTv = (TextView) dialogView.findViewById(R.id.tv_cancel);
        TextView sureTv = (TextView) dialogView.findViewById(R.id.tv_ok);
        TextView msgTv = (TextView) dialogView.findViewById(R.id.tv_msg);
        titileTv.setText("身份证号说明");
        msgTv.setText("身份证号仅用于实名认证，可认证3次，数据不会公开。\n\n绑定的银行卡和支付宝的所有人必须与认证身份一致。否则将无法提现。");

        msgTv.setVisibility(View.VISIBLE);

        cancleTv.setVisibility(View.GONE);
        sureTv.setText("知道了");
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.builder().show();
    }


}
