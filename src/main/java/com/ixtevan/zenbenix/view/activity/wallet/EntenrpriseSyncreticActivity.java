/*
 * Collects a real name and an ID number, checks that both are filled in, and posts them with the
 * stored session token to the identity verification endpoint. On success it marks the sticky
 * UserProfileBean on the RxBus as verified, posts that bean again so later readers see the new
 * state, and closes the screen. A hint image opens a one-button dialog explaining how the ID
 * number is used. The request's failure callback does nothing.
 */
package com.ixtevan.zenbenix.view.activity.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.dialog.AlertDialog;
import com.ixtevan.zenbenix.widget.sort.ClearEditText;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class EntenrpriseSyncreticActivity extends BaseActivity {

    /**
     * Both inputs are filled in by the matching binding class and set back to null on unbind.
     */
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_identity)
    ClearEditText etIdentity;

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

    @OnClick({R.id.img_hint, R.id.tv_submit})
    public void onClick(View view) {
        // One handler serves both bound ids, and the binding routes taps on the hint image and on
        // the submit button here.
        switch (view.getId()) {
            case R.id.img_hint:
                showDialog();
                break;
            case R.id.tv_submit:
                psotSubmit();
                break;
            default:
                break;
        }
    }

    /**
     * Validation happens before any request. An empty or whitespace-only name or ID number shows a
     * toast and returns without a network call, and only the trimmed values are sent.
     */
    void psotSubmit() {
        Map<String, String> map = new HashMap<>();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        String name = etName.getText().toString().trim();
        String identity = etIdentity.getText().toString().trim();
        // The name is checked first, so when both inputs are empty only the name prompt appears.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请填写真实姓名");
            return;
        }
        if (TextUtils.isEmpty(identity)) {
            ToastUtils.showToast("请填写身份证号");
            return;
        }
        map.put("session_token", session_token);
        map.put("name", name);
        map.put("id_number", identity);
        ZenbeNixApi.post_user_idverify(map,
                new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean jsonBean) {
                        // The cached profile is changed in place and posted again as a sticky
                        // event, so any screen that reads it afterwards sees id_verify as true.
                        final UserProfileBean userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
                        userProfileBean.setId_verify(true);
                        RxBus.getDefault().postSticky(userProfileBean);
                        ToastUtils.showToast("认证成功");
                        EntenrpriseSyncreticActivity.this.finish();

                    }

                    @Override
                    public void onFail(int code, String error) {
                    }
                }
        );
    }

    /**
     * Reuses the shared common dialog layout, hides its cancel button and turns the OK button into
     * a dismiss-only acknowledgement.
     */
    private void showDialog() {
        View dialogView = ContextUtils.inflate(this, R.layout.dialog_common);
        final AlertDialog dialog = new AlertDialog(this, dialogView);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_msg_title);
        TextView tv_cancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        TextView tv_ok = (TextView) dialogView.findViewById(R.id.tv_ok);
        TextView tv_msg = (TextView) dialogView.findViewById(R.id.tv_msg);
        tvTitle.setText("身份证号说明");
        tv_msg.setText("身份证号仅用于实名认证，可认证3次，数据不会公开。\n\n绑定的银行卡和支付宝的所有人必须与认证身份一致。否则将无法提现。");
        tv_msg.setVisibility(View.VISIBLE);
        tv_cancel.setVisibility(View.GONE);
        tv_ok.setText("知道了");
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // builder() prepares the dialog from dialogView, which was set up above, before show()
        // displays it.
        dialog.builder().show();
    }
}
