/*
 * Runs the personal real-name verification screen, which collects a real name and an ID number and
 * sends them with the stored session token to the ID-verify endpoint. The submit button calls
 * psotSubmit and the hint icon calls showDialog. On success the shared UserProfileBean held as a
 * sticky RxBus event is marked as verified and posted again, then the screen closes. The hint
 * dialog reuses the common dialog layout with only one button.
 */
package com.ixtevan.shao.view.activity.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class EntenrpriseSyncreticActivity extends BaseActivity {
    @BindView(R.id.et_identity)
    ClearEditText etIdentity;
    @BindView(R.id.et_name)
    ClearEditText etName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setTitle(" 实名认证");
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_authentication;
    }

    /**
     * ButterKnife binds this method to both views; the view id picks the action, and any other id
     * does nothing.
     */
    @OnClick({R.id.tv_submit, R.id.img_hint})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                psotSubmit();
                break;
            case R.id.img_hint:
                showDialog();
                break;
        }
    }

    /**
     * Fields are trimmed first, so input made only of spaces counts as empty. The name is checked
     * before the ID number, so only one toast shows at a time; for example, a blank name with a
     * filled ID shows only the name prompt and sends no request. The map is filled only once both
     * checks pass.
     */
    void psotSubmit() {
        Map<String, String> map = new HashMap<>();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        String mName = etName.getText().toString().trim();
        String mIdentity = etIdentity.getText().toString().trim();

        if (TextUtils.isEmpty(mName)) {
            ToastUtils.showToast("请填写真实姓名");
        } else if (TextUtils.isEmpty(mIdentity)) {
            ToastUtils.showToast("请填写身份证号");
        } else {
            map.put("session_token", session_token);
            map.put("name", mName);
            map.put("id_number", mIdentity);
            ZenbeNixApi.post_user_idverify(map, new DefaultObserver<BaseBean>() {
                @Override
                public void onSuccess(BaseBean mBaseBean) {
                    // The profile is read back from the sticky slot and used without a check, so a
                    // UserProfileBean must already have been posted as a sticky event. Posting it
                    // again lets later subscribers read id_verify as true.
                    UserProfileBean mUserProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
                    mUserProfileBean.setId_verify(true);
                    RxBus.getDefault().postSticky(mUserProfileBean);
                    ToastUtils.showToast("认证成功");
                    // Closing only after the sticky update keeps the caller from seeing the old
                    // profile state.
                    finish();
                }

                // A failed request changes nothing here, so the screen stays open with its inputs
                // and the user can submit again.
                @Override
                public void onFail() {

                }
            });
        }
    }

    /**
     * Fills the shared dialog layout with the ID-number explanation text and shows it.
     */
    private void showDialog() {
        View layout = ContextUtils.inflate(this, R.layout.dialog_common);
        AlertDialog dialog = new AlertDialog(this, layout);
        TextView tvTitle = ButterKnife.findById(layout, R.id.tv_msg_title);
        TextView tvCancel = ButterKnife.findById(layout, R.id.tv_cancel);
        TextView tvOk = ButterKnife.findById(layout, R.id.tv_ok);
        TextView tvMsg = ButterKnife.findById(layout, R.id.tv_msg);
        tvTitle.setText("身份证号说明");
        tvMsg.setText("身份证号仅用于实名认证，可认证3次，数据不会公开。\n\n绑定的银行卡和支付宝的所有人必须与认证身份一致。否则将无法提现。");
        tvMsg.setVisibility(View.VISIBLE);
        // Hiding cancel leaves OK as the only way out shown, and OK only dismisses the dialog.
        tvCancel.setVisibility(View.GONE);
        tvOk.setText("知道了");
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The listener is attached before builder().show(), so OK works as soon as the dialog
        // appears.
        dialog.builder().show();
    }
}
