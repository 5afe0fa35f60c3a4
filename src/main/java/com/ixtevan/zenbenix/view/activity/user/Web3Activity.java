/*
 * Shows the user's on-chain record screen and routes them to verification, upload or payment.
 * getUserProfile fetches the profile, caches it in mUserProfileBean and reposts it as a sticky
 * RxBus event, then refreshViews shows either a guide panel or the record panel. A fetch is
 * scheduled, behind a progress dialog, after every onResume and whenever an UpdateUserProfile
 * event arrives. Clicks work from the cached profile: they open verification screens, upload
 * directly or go to payment when no free uploads remain, open a preview of the stored record, or
 * copy its hash. Each click path returns early while no profile has loaded.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.AndroidApplication;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.activity.wallet.MyAuthenticationActivity;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.imui.utils.ClipboardUtil;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.AntchainBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UpdateUserProfile;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.UserAntchainTwcBean;
import com.ixtevan.tt.retrofit.model.zenbenix.UserProfileMsgBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class Web3Activity extends BaseActivity {

    @BindView(R.id.btn_refresh_web3)
    Button btn_refresh_web3;
    @BindView(R.id.rl_web3_guide)
    RelativeLayout rl_web3_guide;
    @BindView(R.id.rl_web3)
    RelativeLayout rl_web3;
    @BindView(R.id.ll_hash_twc)
    RelativeLayout ll_hash_twc;
    @BindView(R.id.tv_hash_twc)
    TextView tv_hash_twc;
    @BindView(R.id.iv_guide)
    ImageView iv_guide;

    /**
     * Null until the first successful fetch; after an upload its antchain fields are changed in
     * place so the screen can redraw without refetching.
     */
    private UserProfileBean mUserProfileBean;
    /**
     * Listens for UpdateUserProfile events and is disposed in onDestroy.
     */
    private Disposable rxSubscription2;
    @Override
    protected int getViewId() {
        return R.layout.activity_web3;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    public static void open(Context context){
        Intent intent = new Intent(context,Web3Activity.class);
        context.startActivity(intent);
    }

    /**
     * Sends the stored session token to get_user_profile; on success it replaces the cached
     * profile and redraws. A failure leaves the previous profile and the current views as they
     * were.
     */
    public void getUserProfile(){
        String session_token = SharedPreferencesUtil.instance().getSession_token();

        Map<String, String> map = new HashMap<>();
        map.put("session_token", session_token);
        ZenbeNixApi.get_user_profile(map, new DefaultObserver<UserProfileMsgBean>() {
            @Override
            public void onSuccess(UserProfileMsgBean msgBean) {
                // The old sticky profile is dropped before the new one is posted, so the bus holds
                // the freshly fetched copy rather than a stale one.
                RxBus.getDefault().removeStickyEvent(UserProfileBean.class);
                mUserProfileBean = msgBean.getProfile();
                RxBus.getDefault().postSticky(mUserProfileBean);
                refreshViews();
            }

            @Override
            public void onFail(int errcode, String msg) {
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("示例平台web3.0");
        // Web3PayActivity posts UpdateUserProfile after a successful payment; this listener then
        // refetches the profile on the main thread so the new record shows.
        rxSubscription2 = RxBus.getDefault()
                .toObservable(UpdateUserProfile.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpdateUserProfile>() {
                    @Override
                    public void accept(UpdateUserProfile s) {
                        MyProgressUtil.showProgress(mContext);
                        // The progress dialog appears at once, but the fetch runs 500 ms later on
                        // the application handler.
                        AndroidApplication.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getUserProfile();
                            }
                        },500);

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return to this screen, such as from the verification
        // or resume screens, so changes made there appear; the fetch waits 800 ms.
        MyProgressUtil.showProgress(mContext);
        AndroidApplication.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getUserProfile();
            }
        },800);
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the bus from calling back into this activity after it is destroyed.
        if (rxSubscription2 != null && !rxSubscription2.isDisposed()) {
            rxSubscription2.dispose();
        }
        super.onDestroy();
    }

    /**
     * The record panel is shown only when ID verification is done, the chain verify_status is
     * "success" and completeness is above 0; every other case shows the guide panel. getAntchain()
     * is dereferenced unchecked, so the profile must carry an AntchainBean.
     */
    private void refreshViews() {
        if(mUserProfileBean==null){
            return;
        }
        AntchainBean chainBean = mUserProfileBean.getAntchain();
        String verifyStatus = chainBean.getVerify_status();

        if(mUserProfileBean.isId_verify()&&"success".equals(verifyStatus)){
            if(mUserProfileBean.getCompleteness()>0){
                rl_web3_guide.setVisibility(View.GONE);
                rl_web3.setVisibility(View.VISIBLE);
                // When has_twc is true, the button reads as an update and the hash row shows the
                // stored hash; otherwise it reads as a first upload and the hash row is hidden.
                if(chainBean.isHas_twc()){
                    btn_refresh_web3.setText("更新上链");
                    ll_hash_twc.setVisibility(View.VISIBLE);
                    tv_hash_twc.setText(chainBean.getHash_str());
                }else{
                    btn_refresh_web3.setText("立即上链");
                    ll_hash_twc.setVisibility(View.GONE);
                }
            }else{
                rl_web3_guide.setVisibility(View.VISIBLE);
                rl_web3.setVisibility(View.GONE);
                // The guide image height is scaled to the screen width at a 3657:747 ratio, e.g.
                // width 1080 gives 1080*3657/747.0 ≈ 5287.2, truncated to 5287 px.
                int width = ScreenUtil.getScreenWidth();
                int height = (int)(width*3657/747.0);
                ViewGroup.LayoutParams layoutParams =  iv_guide.getLayoutParams();
                layoutParams.height = height;
                iv_guide.setLayoutParams(layoutParams);
            }

        }else{
            // Same guide layout as above, used when ID or chain verification is not finished.
            rl_web3_guide.setVisibility(View.VISIBLE);
            rl_web3.setVisibility(View.GONE);
            int width = ScreenUtil.getScreenWidth();
            int height = (int)(width*3657/747.0);
            ViewGroup.LayoutParams layoutParams =  iv_guide.getLayoutParams();
            layoutParams.height = height;
            iv_guide.setLayoutParams(layoutParams);
        }
    }
    @OnClick({R.id.btn_go_auth,R.id.btn_refresh_web3,R.id.go_hash_twc,R.id.iv_copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_go_auth:
                gotoAuth();
                break;
            case R.id.btn_refresh_web3:

                // Nothing can be decided until a profile has loaded.
                if(mUserProfileBean==null){
                    return;
                }

                // Only a count of exactly 0 goes to payment; any other value, including a negative
                // one, uploads directly.
                if(mUserProfileBean.getAntchain().getLeft_free_count()==0){
                    Web3PayActivity.open(mContext);
                }else{
                    MyProgressUtil.showProgress(mContext);
                    // On success the cached antchain fields are overwritten from the response and
                    // the views redrawn, so the button switches to the update label without a
                    // refetch.
                    ZenbeNixApi.user_antchain_twc(new DefaultObserver<UserAntchainTwcBean>() {
                        @Override
                        public void onSuccess(UserAntchainTwcBean msgBean) {
                            // has_twc is read before it is set to true below, which tells a first
                            // upload (join message) apart from an update (message with the
                            // remaining free count).
                            if(!mUserProfileBean.getAntchain().isHas_twc()){
                                ToastUtils.showToast("恭喜您成功加入示例平台web3.0");
                            }else{
                                ToastUtils.showToast("更新成功，剩余免费次数"+msgBean.getLeft_free_count()+"次");
                            }
                            mUserProfileBean.getAntchain().setHas_twc(true);
                             mUserProfileBean.getAntchain().setHash_str(msgBean.getHash_str());
                            mUserProfileBean.getAntchain().setLeft_free_count(msgBean.getLeft_free_count());
                             refreshViews();
                        }
                        @Override
                        public void onFail(int errcode, String msg) {

                        }
                    });
                }
                break;
            case R.id.go_hash_twc:
                if(mUserProfileBean==null){
                    return;
                }
                MyProgressUtil.showProgress(mContext);
                Map<String, String> map = new HashMap<>();
                // Asks the server for a viewable URL of the record behind the cached hash.
                map.put("hash_str", mUserProfileBean.getAntchain().getHash_str());

                ZenbeNixApi.get_user_antchain_twc(map, new DefaultObserver<UserAntchainTwcBean>() {
                    @Override
                    public void onSuccess(UserAntchainTwcBean msgBean) {
                        String url = msgBean.getUrl();
                        // The URL is percent-encoded because it travels as the url query parameter
                        // of the preview address, e.g. "a b&c" becomes "a+b%26c"; UTF-8 is a
                        // charset every Java platform must support.
                        try {
                             url = URLEncoder.encode(url,"UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        String dest = "https://ifile.preview.example/onlinePreview?url="+url;

                        IMRouter.startExternalWebActivity(mContext, dest, "可信存证");
                    }

                    @Override
                    public void onFail(int errcode, String msg) {

                    }
                });

                break;
            case R.id.iv_copy:
                // Copies only a non-empty hash.
                if(mUserProfileBean!=null){
                    if(!TextUtils.isEmpty(mUserProfileBean.getAntchain().getHash_str())){
                        ClipboardUtil.copyToClipboard(mContext,mUserProfileBean.getAntchain().getHash_str());
                        ToastUtils.showToast("内容已复制到剪切板");
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Routes by verification state: no ID verification opens MyAuthenticationActivity with 2;
     * chain status "success" with completeness 0 opens MyResumeActivity, while nonzero
     * completeness does nothing; any other chain status opens MayiAuthActivity with a status code.
     */
    private void gotoAuth(){
        if(mUserProfileBean==null){
            return;
        }
        AntchainBean chainBean = mUserProfileBean.getAntchain();
        if(!mUserProfileBean.isId_verify()){
            MyAuthenticationActivity.open(mContext, 2);
        }else{
            String verifyStatus = chainBean.getVerify_status();
            if("success".equals(verifyStatus)){
                if(mUserProfileBean.getCompleteness()==0){
                    Intent intent = new Intent(mContext, MyResumeActivity.class);
                    startActivity(intent);
                }
            }else{

                // 0: not yet verified, -1: verification failed, 1: under review
                int authType = 0;
                // Any status other than "fail" or "checking", including null, keeps code 0.
                if("fail".equals(verifyStatus)){
                    authType = -1;
                }else if("checking".equals(verifyStatus)){
                    authType = 1;
                }
                MayiAuthActivity.open(mContext, authType);
            }
        }

    }
}
