/*
 * Collects a personal bid (price, period and message) for one job and posts it to the proposals
 * API. The job id, pay method and VIP settings come from intent extras and configure a view pager
 * adapter whose current page holds the input fields. The user profile is fetched on every resume
 * and on each UpdateUserProfile event from RxBus, and its verification state is passed to the
 * adapter. The public checkIsBind sets the flag that gates the submit button, while isSend and
 * bid_success keep a bid from being posted twice.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.animation.AnimatorSet;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.BitMapUtil;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.task.BidSendViewpagerAdapter;
import com.ixtevan.zenbenix.widget.viewpager.FixedIndicator;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.AntchainBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UpdateUserProfile;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.UserProfileMsgBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/*
投标
 */
public class BidSendActivity extends BaseActivity {

    @Override
    protected int getViewId() {
        return R.layout.activity_bid_send;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @BindView(R.id.activity_bid_send_fixedIndi)
    FixedIndicator fixedIndica;//切换viewpager的indicator
    @BindView(R.id.activity_bid_send_viewpager)
    ViewPager viewpager;

    @BindView(R.id.bid_send_backgroudImg)
    ImageView backgroudImg;

    @BindView(R.id.activity_bid_send_bid)
    TextView sendBid;//提交投标
    @BindView(R.id.activity_bid_send_bottomlayout)
    RelativeLayout bottomlayout;


    BidSendViewpagerAdapter adapter;

    /**
     * Both values are read from intent extras in initView. mPaymethod must be non-null before
     * sendBid runs, because sendBid calls equals on it.
     */
    public String job_id, mPaymethod;
    private int mVipType;
    private boolean mVipHalf;
    AnimatorSet animatorSet;

    /**
     * isBind gates the click handler. isSend is true while a bid request is in flight. bid_success
     * stays true after a successful post, so any later submission is ignored.
     */
    boolean isBind, isSend = false, bid_success = false;

    private Disposable rxSubscription;
    /**
     * Holds the UpdateUserProfile subscription from initEvent, which destroyEvent disposes when
     * the activity is destroyed.
     */
    private Disposable rxSubscription2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the profile each time the screen returns to the foreground, so a verification
        // change made while away reaches the adapter.
        getUserPrefile();
    }

    private void initEvent() {
        // Events are observed on the main thread because getUserPrefile shows a progress dialog.
        rxSubscription2 = RxBus.getDefault().toObservable(UpdateUserProfile.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpdateUserProfile>() {
                    @Override
                    public void accept(UpdateUserProfile updateUserProfile) {
                        getUserPrefile();
                    }
                });

    }

    private void destroyEvent() {
        // Each subscription is disposed only if it exists and is still live.
        if (rxSubscription != null && !rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }
        if (rxSubscription2 != null && !rxSubscription2.isDisposed()) {
            rxSubscription2.dispose();
        }
    }

    private void initView() {
        job_id = getIntent().getStringExtra("job_id");
        mPaymethod = getIntent().getStringExtra("paymethod");
        // -1 and false are the fallbacks when the caller omits these extras.
        mVipType = getIntent().getIntExtra("vip_type", -1);
        mVipHalf = getIntent().getBooleanExtra("vip_half", false);
        adapter = new BidSendViewpagerAdapter(this, false, mPaymethod, mVipType, mVipHalf);

        //title部分
        fixedIndica.setVisibility(View.GONE);
        // ScreenUtil is initialised with this context before dip2px converts 20 dp into the
        // pager's top padding in pixels.
        ScreenUtil.instance(this);
        viewpager.setPadding(0, ScreenUtil.dip2px(20), 0, 0);

        viewpager.setAdapter(adapter);
        fixedIndica.setTextUnselectColor(getResources().getColor(R.color.hui5));
        // The indicator is hidden but is still bound to the pager, starting at page 0.
        fixedIndica.initData(0, viewpager);
        setTitle("个人投标");
    }


    @OnClick({R.id.activity_bid_send_bid})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_bid_send_bid:
                // Clicks are ignored until isBind is true and while a request is pending.
                if (isBind && !isSend) {
                    sendBid();
                }
                break;
        }
    }


    void sendBid() {
        // The empty branch makes this method do nothing while a bid is pending or after one has
        // succeeded.
        if (isSend || bid_success) {
        } else {
            // Pages are found by a tag equal to their position, so the fields read here come from
            // the visible page.
            View view = viewpager.findViewWithTag(viewpager.getCurrentItem());
            if (view != null) {
                EditText priceEdit = view.findViewById(R.id.adapter_bid_send_priceEdit);
                EditText timeEdit = view.findViewById(R.id.adapter_bid_send_timeEdit);
                EditText messageEdit = view.findViewById(R.id.adapter_bid_send_messageEdit);

                String price, period, message;
                price = priceEdit.getText().toString();
                period = timeEdit.getText().toString();
                message = messageEdit.getText().toString();


                if (TextUtils.isEmpty(price)) {
                    ToastUtils.showToast("报价不能为空");
                    return;
                }

                // Hourly jobs skip the period check. For example, with mPaymethod "hour" and an
                // empty period, the bid is still sent, with an empty period value.
                if (!mPaymethod.equals("hour")) {
                    if (TextUtils.isEmpty(period)) {
                        ToastUtils.showToast("工期不能为空");
                        return;
                    }
                }


                String session_token = SharedPreferencesUtil.instance().getSession_token();
                Map<String, String> map = new HashMap<>();
                map.put("session_token", session_token);
                map.put("job_id", job_id);
                map.put("amount", price);
                map.put("period", period);
                map.put("message", message);
                // Page 0 is the personal bid. Any other page adds the team id from the last
                // fetched profile, so the profile must have loaded first.
                if (viewpager.getCurrentItem() != 0) {
                    map.put("team_id", userProfileBean.getTeam().getId());
                }

                MyProgressUtil.showProgress(BidSendActivity.this);
                // This is set before the request, so repeat taps during the call are rejected both
                // by onClick and by the guard above.
                isSend = true;
                ZenbeNixApi.post_proposals(map, new DefaultObserver<BaseBean>() {

                    @Override
                    public void onSuccess(BaseBean baseBean) {

                        // Broadcasts the job id under the "bidSuccess" tag on a second RxBus
                        // library before closing the screen.
                        com.hwangjr.rxbus.RxBus.get().post("bidSuccess", job_id);
                        finish();

                        isSend = false;
                        bid_success = true;
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Clearing isSend lets the user retry. No failure message is shown here.
                        isSend = false;
                        bid_success = false;
                    }
                });

            }
        }
    }

    @Override
    protected void onDestroy() {
        // Recycles the bitmap held statically by BitMapUtil and clears the reference so it is not
        // reused.
        if (BitMapUtil.bitmap != null) {
            BitMapUtil.bitmap.recycle();
            BitMapUtil.bitmap = null;
        }
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        // Disposing the subscriptions stops profile refreshes from reaching the destroyed
        // activity.
        destroyEvent();
        super.onDestroy();
    }


    /**
     * Stores the flag that onClick checks and switches the submit button between two background
     * drawables.
     */
    public void checkIsBind(boolean isBind) {
        this.isBind = isBind;
        if (this.isBind) {
            sendBid.setBackgroundResource(R.drawable.layout_login_lan);

        } else {
            sendBid.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
        }
    }

    private void getUserPrefile() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        // Without a session token, no request is made and the adapter keeps its current
        // verification state.
        if (TextUtils.isEmpty(session_token)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("session_token", session_token);
        MyProgressUtil.showProgress(mContext);
        ZenbeNixApi.get_user_profile(map, new DefaultObserver<UserProfileMsgBean>() {
            @Override
            public void onSuccess(UserProfileMsgBean userProfileMsgBean) {
                // Posts the profile as a sticky event, so subscribers that register later still
                // receive the latest copy.
                RxBus.getDefault().postSticky(userProfileMsgBean.getProfile());
                updateUserProfile(userProfileMsgBean.getProfile());
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /**
     * This is the last fetched profile. sendBid reads its team id for any page after the first.
     */
    private UserProfileBean userProfileBean;

    private void updateUserProfile(UserProfileBean profile) {
        this.userProfileBean = profile;
        boolean id_verify = profile.isId_verify();
        AntchainBean antchain = profile.getAntchain();
        // The status stays empty when the profile has no antchain object.
        String verify_status = "";
        if (antchain != null) {
            verify_status = antchain.getVerify_status();
        }
        adapter.setVerifyStatus(id_verify, verify_status);
    }
}
