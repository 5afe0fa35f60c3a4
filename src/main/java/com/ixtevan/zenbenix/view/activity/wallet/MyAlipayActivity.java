/*
 * Shows whether a personal and an enterprise Alipay account are bound and lets the user bind or
 * unbind each. Verification state arrives from the sticky UserProfileBean subscription made in
 * initView, and the bound account strings are reloaded from get_margin_basic on every resume. A
 * card tap sends the user to verify, or opens the add screen when nothing is bound, or records
 * which kind was chosen and opens the unbind screen. That screen's answer returns through
 * onActivityResult, after which delete_Alipay clears the chosen account and reloads the cards. The
 * subscription is disposed in onDestroy.
 */
package com.ixtevan.zenbenix.view.activity.wallet;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.utils.rxbus.PublishBean;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.dialog.AlertDialog;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.model.zenbenix.WalletBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class MyAlipayActivity extends BaseActivity {
    @BindView(R.id.tv_personage_account)
    TextView tvPersonageAccount;
    @BindView(R.id.tv_personage_icon)
    ImageView tvPersonageIcon;
    @BindView(R.id.tv_enterprise_account)
    TextView tvEnterpriseAccount;
    @BindView(R.id.tv_enterprise_icon)
    ImageView tvEnterpriseIcon;
    /**
     * Account strings from the last successful showMarginBasic, and null before it returns. An
     * empty or null value means nothing is bound, so a tap opens the add screen instead of
     * unbinding.
     */
    private String mAlipay, mAlipay_com;
    private UserProfileBean mUserProfileBean;
    /**
     * Both come from the sticky profile in initView. Until one arrives, the personal check fails
     * and the enterprise status counts as unverified.
     */
    private boolean isId_verify;
    private String client_verify;
    private Disposable rxSubscription;
    /**
     * Set in onClick just before the unbind screen opens, and read by delete_Alipay to decide
     * whether to add the enterprise marker to the request.
     */
    private int is_AlipayType = 1;    //1.个人 2.企业

    @Override
    public int getViewId() {
        return R.layout.activity_my_alipay;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的支付宝");
        initView();

    }

    /**
     * Only stores the two verification fields; the subscription is kept so onDestroy can dispose
     * it.
     */
    public void initView() {
        //获取认证状态
        rxSubscription = RxBus.getDefault().toObservableSticky(UserProfileBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserProfileBean>() {
                    @Override
                    public void accept(UserProfileBean bean) {
                        isId_verify = bean.isId_verify();
                        client_verify = bean.getClient_verify();
                    }
                });
    }

    /**
     * Handles both card taps. The outcome depends on the verification fields and cached account
     * strings, which may still hold their defaults if the profile or margin request has not
     * returned yet.
     */
    @OnClick({R.id.card_personage, R.id.card_enterprise})
    public void onClick(View v) {
        switch (v.getId()) {
            //个人
            case R.id.card_personage:
                // Personal binding needs identity verification first. Once verified, an empty
                // account leads to adding one and a bound account leads to unbinding it.
                if (isId_verify) {
                    if (TextUtils.isEmpty(mAlipay)) {
                        startIntent(AddAliActivity.class);
                    } else {
                        // The unbind result comes back later through onActivityResult, so the
                        // account kind must be recorded now for delete_Alipay.
                        is_AlipayType = 1;
                        relieveDialog();
                    }
                } else {
                    showDialog("个人", "你还没进行个人认证，完成认证后才可以添加支付宝");
                }
                break;
            //企业
            case R.id.card_enterprise:
                // Enterprise status comes from the profile. Any value other than these four does
                // nothing on tap. A missing status is taken as not verified.
                switch (client_verify == null ? "" : client_verify) {
                    case ""://未认证
                        showDialog("企业", "你还没进行企业认证，完成认证后才可以添加支付宝");
                        break;
                    case "checking"://认证中
                        showCheckingDialog();
                        break;
                    case "success"://认证成功
                        // Same rule as the personal card: add when no enterprise account is bound,
                        // otherwise unbind it.
                        if (TextUtils.isEmpty(mAlipay_com)) {
                            startIntent(AddEnterpriseAliActivity.class);
                        } else {
                            is_AlipayType = 2;
                            relieveDialog();
                        }
                        break;
                    case "fail"://认证失败
                        showDialog("企业", "你企业认证失败请重新认证，完成认证后才可以添加支付宝");
                        break;
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so an account added or unbound on another screen shows when the
        // user returns.
        showMarginBasic();
    }

    void showMarginBasic() {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        // onFail does nothing, so on failure the cards and cached accounts keep their previous
        // state.
        ZenbeNixApi.get_margin_basic(map, new DefaultObserver<WalletBean>() {
            @Override
            public void onSuccess(WalletBean bean) {
                mAlipay = bean.getAlipay();
                mAlipay_com = bean.getAlipay_com();
                // A bound account gets one text colour, the account number, the visible icon and
                // the plain drawable. An empty one shows an add prompt with the other colour and
                // the "_s" drawable.
                if (!TextUtils.isEmpty(mAlipay)) {
                    tvPersonageIcon.setVisibility(View.VISIBLE);
                    tvPersonageAccount.setTextColor(getResources().getColor(R.color.hui1));
                    tvPersonageAccount.setText("个人支付宝：" + mAlipay);
                    Drawable drawable = getResources().getDrawable(R.drawable.me_icon_wallet_renzheng_personal);
                    // setCompoundDrawables draws nothing without bounds, so each drawable is first
                    // sized to its minimum width and height.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvPersonageAccount.setCompoundDrawables(null, drawable, null, null);

                } else {
                    tvPersonageIcon.setVisibility(View.GONE);
                    tvPersonageAccount.setTextColor(getResources().getColor(R.color.hui5));
                    tvPersonageAccount.setText("添加个人支付宝账号");
                    Drawable drawable = getResources().getDrawable(R.drawable.me_icon_wallet_renzheng_personal_s);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvPersonageAccount.setCompoundDrawables(null, drawable, null, null);
                }

                if (!TextUtils.isEmpty(mAlipay_com)) {
                    tvEnterpriseIcon.setVisibility(View.VISIBLE);
                    tvEnterpriseAccount.setTextColor(getResources().getColor(R.color.hui1));
                    tvEnterpriseAccount.setText("企业支付宝：" + mAlipay_com);
                    Drawable drawable = getResources().getDrawable(R.drawable.me_icon_wallet_renzheng_company);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvEnterpriseAccount.setCompoundDrawables(null, drawable, null, null);
                } else {
                    tvEnterpriseIcon.setVisibility(View.GONE);
                    tvEnterpriseAccount.setTextColor(getResources().getColor(R.color.hui5));
                    tvEnterpriseAccount.setText("添加企业支付宝账号");
                    Drawable drawable = getResources().getDrawable(R.drawable.me_icon_wallet_renzheng_company_s);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvEnterpriseAccount.setCompoundDrawables(null, drawable, null, null);
                }
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    /**
     * type picks where the confirm button goes. "企业" opens the enterprise verification screen with
     * the current client_verify, and any other value opens personal verification. Either way the
     * dialog then closes.
     */
    private void showDialog(String type, String s) {
        View view = ContextUtils.inflate(this, R.layout.dialog_common);
        AlertDialog dialog = new AlertDialog(this, view);
        TextView tvMsgTitle = (TextView) view.findViewById(R.id.tv_msg_title);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);

        tvMsgTitle.setText(s);
        tvOk.setText("去认证");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("企业")) {
                    Intent intent = new Intent(MyAlipayActivity.this, EnterpriseActivity.class);
                    intent.putExtra("client_verify", client_verify);
                    startActivity(intent);
                } else {
                    startIntent(MyAuthenticationActivity.class);
                }
                dialog.dismiss();
            }
        });
        dialog.builder().show();
    }

    /**
     * Notice-only dialog for a pending enterprise review: the cancel button is hidden and the
     * single button just dismisses.
     */
    private void showCheckingDialog() {
        View view = ContextUtils.inflate(this, R.layout.dialog_common);
        AlertDialog dialog = new AlertDialog(this, view);
        TextView tvMsgTitle = (TextView) view.findViewById(R.id.tv_msg_title);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);
        tvMsgTitle.setText("您的公司认证正在审核中,我们将在24小时内完成审核,审核结果请留意系统消息!");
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

    /**
     * 解除绑定弹框
     */
    private void relieveDialog() {
        // The chosen action comes back in onActivityResult, which acts only on request code 100
        // with a "data" extra equal to this same text.
        StartActivityUtil.gotoFunctionActivity(this, "解除绑定");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                // Only a matching "data" extra triggers the unbind; other results and
                // cancellations are ignored.
                String result = data.getStringExtra("data");
                if (result.equals("解除绑定")) {
                    delete_Alipay();
                }
            }
        }
    }

    /**
     * 解除绑定支付宝
     */
    void delete_Alipay() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> map = new HashMap<>();
        // Sending an empty alipay value clears the binding. The "t" = "com" pair targets the
        // enterprise account, so with is_AlipayType 1 the personal one is cleared.
        map.put("alipay", "");
        if (is_AlipayType == 2) {
            map.put("t", "com");
        }
        map.put("session_token", session_token);

        ZenbeNixApi.put_margin_alipay(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // Reloads the accounts so the cards reflect the cleared binding.
                showMarginBasic();
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    private void delete_margin_card() {
        // Takes the card id from the latest sticky IdEvent on RxBus and ignores both outcomes of
        // the delete call.
        int id = RxBus.getDefault().getStickyEvent(PublishBean.IdEvent.class).id;
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        ZenbeNixApi.delete_margin_card(id, session_token, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String message) {

            }

            @Override
            public void onSuccess(BaseBean bean) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops the sticky profile subscription from writing into a destroyed activity.
        if (rxSubscription != null && !rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }
    }

}
