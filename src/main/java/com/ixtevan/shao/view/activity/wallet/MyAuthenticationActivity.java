/*
 * Lets the user submit a real name and ID number for identity verification, or view them read-only
 * once verified. On open it reads the sticky UserProfileBean from RxBus; if it is marked verified,
 * both fields are filled and locked and submit is hidden. Every text change runs checkSubmit,
 * which keeps isSubmit and the button background matched to whether both trimmed fields are
 * non-empty. A successful submit marks the profile verified, posts it sticky again (the event type
 * MyAlipayActivity subscribes to) and closes the screen.
 */
package com.ixtevan.shao.view.activity.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.dialog.AlertDialog;
import com.ixtevan.shao.widget.sort.ClearEditText;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class MyAuthenticationActivity extends BaseActivity{

    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_identity)
    ClearEditText etIdentity;
    @BindView(R.id.tv_submit)
    Button tvSubmit;
    /**
     * Matches the button's look; false (grey) until both fields have text.
     */
    private boolean isSubmit=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setTitle(" 实名认证");
        // With no sticky profile, the fields stay editable as for an unverified user.
        UserProfileBean mUserProfileBean=RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        if (mUserProfileBean!=null){
            if (mUserProfileBean.isId_verify()) {
                etIdentity.setEnabled(false);
                etName.setEnabled(false);
                etName.setText(mUserProfileBean.getReal_name());
                etIdentity.setText(mUserProfileBean.getId_number());
                tvSubmit.setVisibility(View.GONE);
            }
        }
        // Runs after the fields may have been filled, so the button state matches their contents.
        checkSubmit();

    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_authentication;
    }

    @OnTextChanged({R.id.et_name,R.id.et_identity})
    public void onTextChage(){
        checkSubmit();
    }

    @OnClick({R.id.tv_submit,R.id.img_hint})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // The button stays clickable even when grey; this flag decides whether anything is
                // sent.
                if (isSubmit){
                    psotSubmit();
                }
                break;
            case R.id.img_hint:
                showDialog();
                break;
        }
    }

    /**
     * Trimming makes whitespace-only input count as empty. Example: name "  " and ID "123" give
     * isSubmit false and the grey background.
     */
    private void checkSubmit(){
        String mName=etName.getText().toString().trim();
        String mIdentity=etIdentity.getText().toString().trim();
        if (!TextUtils.isEmpty(mName) && !TextUtils.isEmpty(mIdentity) ) {
            tvSubmit.setBackgroundResource(R.drawable.layout_login_lan);
            isSubmit=true;
        }else {
            isSubmit=false;
            tvSubmit.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
        }
    }

    /**
     * Reads and trims both fields again, then sends session_token, name and id_number.
     */
    void psotSubmit(){
        Map<String,String> map=new HashMap<>();
        String session_token = SharedPreferencesUtil.instance()
                .getSession_token();
        final String mName=etName.getText().toString().trim();
        final String mIdentity=etIdentity.getText().toString().trim();

        if (TextUtils.isEmpty(mName)){
            TextUtils.isEmpty("请填写真实姓名");
        }else
        if (TextUtils.isEmpty(mIdentity)){
            TextUtils.isEmpty("请填写身份证号");
        }else {
            map.put("session_token",session_token);
            map.put("name",mName);
            map.put("id_number",mIdentity);

            ZenbeNixApi.post_user_idverify(map, new DefaultObserver<BaseBean>() {

                @Override
                public void onSuccess(BaseBean mBaseBean) {
                    // Only the verified flag and real name are written to the cached profile. Its
                    // ID number is left as it was.
                    UserProfileBean mUserProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
                    if (mUserProfileBean != null) {
                        mUserProfileBean.setId_verify(true);
                        mUserProfileBean.setReal_name(mName);
                        RxBus.getDefault().postSticky(mUserProfileBean);
                    }
                    ToastUtils.showToast("认证成功");
                    finish();
                }

                @Override
                public void onFail() {
                }
            });
        }
    }

    /**
     * The body goes in tv_msg, which is made visible. Cancel is hidden, so "知道了" is the only way
     * to close the dialog.
     */
    private void showDialog(){
        final View layout = ContextUtils.inflate(this, R.layout.dialog_common);
        final AlertDialog dialog = new AlertDialog(this, layout);
        TextView tvTitle = ButterKnife.findById(layout, R.id.tv_msg_title);
        final TextView tvCancel = ButterKnife.findById(layout, R.id.tv_cancel);
        TextView tvOk = ButterKnife.findById(layout, R.id.tv_ok);
        TextView tvMsg=ButterKnife.findById(layout, R.id.tv_msg);

        tvTitle.setText("身份证号说明");
        tvMsg.setText("身份证号仅用于实名认证，可认证3次，数据不会公开。\n\n绑定的银行卡和支付宝的所有人必须与认证身份一致。否则将无法提现。");
        tvMsg.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.GONE);
        tvOk.setText("知道了");

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.builder().show();
    }
}
