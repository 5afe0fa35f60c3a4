/*
 * Shows the user's personal and company Alipay accounts and sends a tap on either card to adding,
 * unbinding or verification. The verification flags come from UserProfileBean events on RxBus,
 * subscribed in initView from onCreate. The account strings are fetched again on every onResume by
 * showMarginBasic. A tap on a card with a bound account records the chosen type in is_AlipayType
 * and calls relieveDialog. When a result with request code 100 and data "解除绑定" comes back,
 * delete_Alipay clears the account of that recorded type and reloads the cards.
 */
package com.ixtevan.shao.view.activity.wallet;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.utils.rxbus.PublishBean;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.dialog.AlertDialog;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.WalletBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MyAlipayActivity extends BaseActivity{

    @BindView(R.id.tv_personage_account)
    TextView tvPersonageAccount;
    @BindView(R.id.tv_personage_icon)
    ImageView tvPersonageIcon;
    @BindView(R.id.tv_enterprise_account)
    TextView tvEnterpriseAccount;
    @BindView(R.id.tv_enterprise_icon)
    ImageView tvEnterpriseIcon;
    /**
     * Filled from the wallet response. An empty or null value means no account is bound, and both
     * the card text and the click handler test for that.
     */
    private String mAlipay,mAlipay_com;

    private int is_AlipayType =1;  // 2:  企业   1:  个人账号

    // 是否实名认证过
    private boolean isId_verify;
    // 企业认证状态
    private String client_verify;

    private UserProfileBean mUserProfileBean;
    /**
     * Kept so onDestroy can release the RxBus subscription.
     */
    private Subscription rxSubscription;

    @Override
    public int getViewId() {
        return R.layout.activity_my_alipay;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的支付宝");
        initView();

    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    public void initView(){
        // Until an event arrives, isId_verify stays false and client_verify stays null, which
        // onClick treats as not verified. Events are observed on the main thread, so the fields
        // are written on the same thread that reads them in onClick.
        rxSubscription = RxBus.getDefault().toObservableSticky(UserProfileBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserProfileBean>() {
                    @Override
                    public void call(UserProfileBean mEvent) {
                        isId_verify=mEvent.isId_verify();
                        client_verify=mEvent.getClient_verify();
                    }
                });

    }

    @OnClick({R.id.card_personage,R.id.card_enterprise})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.card_personage:
                // Personal card: if verified and no account is bound, it opens AddAliActivity. If
                // verified and an account is bound, it offers unbinding. If not verified, a dialog
                // leads to MyAuthenticationActivity.
                if (isId_verify){
                    if (TextUtils.isEmpty(mAlipay)){
                        startIntent(AddAliActivity.class);
                    }else {
                        // Set before relieveDialog because delete_Alipay runs later, from
                        // onActivityResult, and reads this field to choose which account to clear.
                        is_AlipayType =1;
                        relieveDialog();
                    }

                }else {
                    showDialog("个人","你还没进行个人认证，完成认证后才可以添加支付宝");
                }

                break;
            case R.id.card_enterprise:

                // Only these four states are handled; any other value makes the tap do nothing.
                // A missing state is taken as not verified.
                switch (client_verify == null ? "" : client_verify) {
                    case "":
                        showDialog("企业","你还没进行企业认证，完成认证后才可以添加支付宝");
                        break;
                    // Same pattern as the personal card, with AddEnterpriseAliActivity and type 2.
                    case "success":
                        if (TextUtils.isEmpty(mAlipay_com)){
                            startIntent(AddEnterpriseAliActivity.class);
                        }else {
                            is_AlipayType =2;
                            relieveDialog();
                        }

                        break;
                    case "checking":
                        showCheckingDialog();
                        break;
                    case "fail":
                        showDialog("企业","你企业认证失败请重新认证，完成认证后才可以添加支付宝");
                        break;
                }

                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the cards after returning from the add, verification or unbind
        // screens.
        showMarginBasic();
    }

    void showMarginBasic(){
        // The request carries only the session token.
        Map<String,String> map = new HashMap<>();
        String session_token = SharedPreferencesUtil.instance()
                .getSession_token();
        map.put("session_token", session_token);

        ZenbeNixApi.get_margin_basic(map, new DefaultObserver<WalletBean>(){

            @Override
            public void onSuccess(WalletBean mWalletBean) {
                // Both strings are stored before the views change, so a later tap sees the latest
                // state. Example: a non-empty getAlipay() shows the check icon, colour hui1, the
                // filled drawable and "个人支付宝：" plus the account. An empty one hides the icon and
                // shows the hui5 prompt with the "_s" drawable.
                mAlipay=mWalletBean.getAlipay();
                mAlipay_com=mWalletBean.getAlipay_com();

                if (!TextUtils.isEmpty(mAlipay)){
                    tvPersonageIcon.setVisibility(View.VISIBLE);
                    tvPersonageAccount.setTextColor(getResources().getColor(R.color.hui1));
                    tvPersonageAccount.setText("个人支付宝："+mAlipay);
                    Drawable drawable=getResources().getDrawable(R.drawable.me_icon_wallet_renzheng_personal);
                    // setCompoundDrawables uses the drawable's bounds as given, so bounds must be
                    // set or the drawable is not drawn. Here it sits above the text.
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    tvPersonageAccount.setCompoundDrawables(null,drawable,null,null);

                }else {
                    tvPersonageIcon.setVisibility(View.GONE);
                    tvPersonageAccount.setTextColor(getResources().getColor(R.color.hui5));
                    tvPersonageAccount.setText("添加个人支付宝账号");
                    Drawable drawable=getResources().getDrawable(R.drawable.me_icon_wallet_renzheng_personal_s);
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    tvPersonageAccount.setCompoundDrawables(null,drawable,null,null);
                }

                if (!TextUtils.isEmpty(mAlipay_com)){
                    tvEnterpriseIcon.setVisibility(View.VISIBLE);
                    tvEnterpriseAccount.setTextColor(getResources().getColor(R.color.hui1));
                    tvEnterpriseAccount.setText("企业支付宝："+mAlipay_com);
                    Drawable drawable=getResources().getDrawable(R.drawable.me_icon_wallet_renzheng_company);
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    tvEnterpriseAccount.setCompoundDrawables(null,drawable,null,null);
                }else {
                    tvEnterpriseIcon.setVisibility(View.GONE);
                    tvEnterpriseAccount.setTextColor(getResources().getColor(R.color.hui5));
                    tvEnterpriseAccount.setText("添加企业支付宝账号");
                    Drawable drawable=getResources().getDrawable(R.drawable.me_icon_wallet_renzheng_company_s);
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    tvEnterpriseAccount.setCompoundDrawables(null,drawable,null,null);
                }

            }

            @Override
            public void onFail() {
            }
        });
    }

    /**
     * The state argument picks the target of "去认证". "企业" opens EnterpriseActivity with the current
     * client_verify as an extra, and any other value opens MyAuthenticationActivity. The dialog
     * closes either way.
     */
    private void showDialog(final String state, String msg){
        final View layout = ContextUtils.inflate(this, R.layout.dialog_common);
        final AlertDialog dialog = new AlertDialog(this, layout);
        TextView tvTitle = ButterKnife.findById(layout, R.id.tv_msg_title);
        final TextView tvCancel = ButterKnife.findById(layout, R.id.tv_cancel);
        TextView tvOk = ButterKnife.findById(layout, R.id.tv_ok);

        tvTitle.setText(msg);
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
                if (state.equals("企业")){
                    Intent intent=new Intent(MyAlipayActivity.this,EnterpriseActivity.class);
                    intent.putExtra("client_verify",client_verify);
                    startActivity(intent);
                }else {
                    startIntent(MyAuthenticationActivity.class);
                }
                dialog.dismiss();
            }
        });

        dialog.builder().show();
    }
    /**
     * This dialog only gives information: cancel is hidden and OK just dismisses it.
     */
    private void showCheckingDialog(){
        final View layout = ContextUtils.inflate(this, R.layout.dialog_common);
        final AlertDialog dialog = new AlertDialog(this, layout);
        TextView tvTitle = ButterKnife.findById(layout, R.id.tv_msg_title);
        final TextView tvCancel = ButterKnife.findById(layout, R.id.tv_cancel);
        TextView tvOk = ButterKnife.findById(layout, R.id.tv_ok);

        tvTitle.setText("您的公司认证正在审核中,我们将在24小时内完成审核,审核结果请留意系统消息!");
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
     * The label passed here is the same string that onActivityResult compares the returned "data"
     * extra against.
     */
    private void relieveDialog() {
        StartActivityUtil.gotoFunctionActivity(this, "解除绑定");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Deletion runs only for request code 100, RESULT_OK and a "data" extra equal to "解除绑定".
        // Every other result is ignored.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            String msg = data.getStringExtra("data");
            if (msg.equals("解除绑定")) {
                delete_Alipay();
            }
        }
    }

    /**
     * Clears an account by sending an empty "alipay" value. "t"="com" is added only for type 2;
     * without it the request targets the personal account. On success the cards reload, and on
     * failure nothing changes.
     */
    void delete_Alipay(){
        String session_token = SharedPreferencesUtil.instance()
                .getSession_token();
        Map<String,String> map=new HashMap<>();
        map.put("alipay","");
        if (is_AlipayType==2){
            map.put("t","com");
        }
        map.put("session_token", session_token);

        ZenbeNixApi.put_margin_alipay(map, new DefaultObserver<BaseBean>(){
            @Override
            public void onSuccess(BaseBean baseBean) {
                showMarginBasic();
            }

            @Override
            public void onFail() {

            }
        });
    }


    /**
     * Sends the id of the sticky PublishBean.IdEvent together with the session token. Both
     * callbacks leave the screen as it is.
     */
    private void delete_margin_card(){

        PublishBean.IdEvent mBena = RxBus.getDefault().getStickyEvent(PublishBean.IdEvent.class);

        ZenbeNixApi.delete_margin_card(mBena.id
                , SharedPreferencesUtil.instance().getSession_token()
                , new DefaultObserver<BaseBean>() {

                    @Override
                    public void onFail() {

                    }

                    @Override
                    public void onSuccess(BaseBean mBean) {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops the event callback from writing fields of a destroyed activity.
        if (rxSubscription != null) {
            rxSubscription.unsubscribe();
        }
    }
}
