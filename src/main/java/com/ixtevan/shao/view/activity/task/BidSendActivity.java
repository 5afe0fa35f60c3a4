/*
 * Presents the bid form for one job over a background image that shrinks toward a pivot near the
 * bottom on open and grows back before the screen closes. initView reads the job id and payment
 * method, derives the scale factors and pivot from the screen and card sizes, and fills a
 * ViewPager of form pages. The send button submits only after checkIsBind(true) has enabled it.
 * sendBid reads the current page's price, period and message, posts the proposal, and on success
 * broadcasts "bidSuccess" with the job id over RxBus. Every finish runs the reverse animation
 * first, and the screen closes only when that animation ends.
 */
package com.ixtevan.shao.view.activity.task;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.BitMapUtil;
import com.ixtevan.shao.utils.ScreenUtil;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.adapter.task.BidSendViewpagerAdapter;
import com.ixtevan.shao.widget.viewpager.FixedIndicator;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class BidSendActivity extends BaseActivity{



    @BindView(R.id.activity_bid_send_fixedIndi)
    FixedIndicator fixedIndica;
    @BindView(R.id.activity_bid_send_viewpager)
    ViewPager viewpager;
    @BindView(R.id.activity_bid_send_bid)
    TextView sendBid;
    @BindView(R.id.activity_bid_send_bottomlayout)
    RelativeLayout bottomlayout;
    @BindView(R.id.bid_send_backgroudImg)
    ImageView backgroudImg;

    BidSendViewpagerAdapter adapter;
    public String job_id;
    public String mPaymethod;
    UserProfileBean userProfileBean;

    /**
     * Screen and card sizes in pixels; scale_x and scale_y are card-to-screen ratios used as the
     * shrunken scale.
     */
    int screen_height;
    int screen_width;
    int width;
    int height;
    float scale_x;
    float scale_y;

    /**
     * Pivot of the scale animation, in the image's own pixels.
     */
    int pivotx;
    int pivoty;

    /**
     * isAnimation blocks a new animation while one runs, isback marks the closing direction, and
     * isBind gates sending.
     */
    boolean isAnimation;
    boolean isback;
    boolean isBind;



    @Override
    protected int getViewId() {
        return R.layout.activity_bid_send;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        startAnimation(true);

    }

    private void initView() {

        job_id = getIntent().getStringExtra("job_id");
        mPaymethod = getIntent().getStringExtra("paymethod");
        screen_width = ScreenUtil.getScreenWidth();
        screen_height = ScreenUtil.getScreenHeight();
        width = ScreenUtil.instance(this).dip2px(140);
        height = ScreenUtil.instance(this).dip2px(175);
        // The 1f forces float division, since int over int would give 0. For example, a 420 px
        // card on a 1080 px screen gives scale_x ≈ 0.389.
        scale_x = width / (screen_width * 1f);
        scale_y = height / (screen_height * 1f);


        // Scales a 24 dp margin in steps of 1080 px of screen height. A 1920 px screen gives v ≈
        // 1.78, i = 2 and dp = 48, so the pivot sits dip2px(48) above the bottom. A 1080 px screen
        // gives dp = 24.
        float v = screen_height / 1080f;
        int i = (int) Math.ceil(v);

        int dp = (i * 24) ;
        pivoty = screen_height - (ScreenUtil.instance(this).dip2px(dp));
        pivotx = width /2;
        backgroudImg.setPivotX(pivotx);
        backgroudImg.setPivotY(pivoty);

        // Shared bitmap kept by BitMapUtil; without it the image keeps its layout content.
        // onDestroy recycles it.
        Bitmap bitmap = BitMapUtil.bitmap;
        if (bitmap != null) {

            backgroudImg.setImageBitmap(bitmap);
        }

        adapter = new BidSendViewpagerAdapter(this,false,mPaymethod);

        // The indicator is hidden but still bound to the pager.
        fixedIndica.setVisibility(View.GONE);
        viewpager.setPadding(0, ScreenUtil.instance(this).dip2px(20),0,0);
        viewpager.setAdapter(adapter);
        fixedIndica.setTextUnselectColor(getResources().getColor(R.color.hui5));
        fixedIndica.initData(0, viewpager);
    }
    /**
     * isSend stops a second request while one is in flight; bid_success stops any send after a
     * successful one.
     */
    boolean isSend = false;
    boolean bid_success = false;
    @OnClick({R.id.bid_send_backgroudImg, R.id.activity_bid_send_bid})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bid_send_backgroudImg:
                startAnimation(false);
                break;
            case R.id.activity_bid_send_bid:
                if (isBind && !isSend) {

                    sendBid();

                }
                break;
        }
    }

    void sendBid() {
        if (isSend) {
            return;
        }
        if (bid_success) {
            return;
        }
        // Finds the page view whose tag equals the current position; if none matches, the tap does
        // nothing.
        View viewWithTag = viewpager.findViewWithTag(viewpager.getCurrentItem());
        if (viewWithTag != null) {

            EditText priceEdit = (EditText) viewWithTag.findViewById(R.id.adapter_bid_send_priceEdit);
            EditText timeEdit = (EditText) viewWithTag.findViewById(R.id.adapter_bid_send_timeEdit);
            EditText messageEdit = (EditText) viewWithTag.findViewById(R.id.adapter_bid_send_messageEdit);

            String amount = priceEdit.getText().toString();
            String period = timeEdit.getText().toString();
            String message = messageEdit.getText().toString();
            if (TextUtils.isEmpty(amount)) {
                ToastUtils.showToast("报价不能为空");
                return;
            }
            // A period is required unless the payment method is "hour", so hourly bids may send an
            // empty period.
            if (!mPaymethod.equals("hour")) {
                if (TextUtils.isEmpty(period)) {
                    ToastUtils.showToast("工期不能为空");
                    return;
                }
            }

            String session_token = SharedPreferencesUtil.instance().getSession_token();
            Map<String, String> map = new HashMap();
            map.put("session_token", session_token);
            map.put("job_id", job_id);
            map.put("amount", amount);
            map.put("period", period);
            map.put("message", message);
            // Pages after the first also send the profile's team id; the first page sends without
            // team_id.
            if (viewpager.getCurrentItem() != 0) {
                map.put("team_id", userProfileBean.getTeam().getId());
            }
            MyProgressUtil.showProgress(this);
            // Set before the request so repeat taps are ignored; onFail clears it so the user can
            // retry.
            isSend = true;

            ZenbeNixApi.post_proposals(map, new DefaultObserver<BaseBean>() {
                @Override
                public void onFail() {
                    isSend = false;
                    bid_success = false;
                }

                @Override
                public void onSuccess(BaseBean baseBean) {

                    // The broadcast goes out before finish, which here only starts the closing
                    // animation, so the flags below are set while the screen is still visible.
                    RxBus.get().post("bidSuccess", job_id);
                    finish();
                    isSend = false;
                    bid_success = true;
                }
            });
        }
    }
    /**
     * Shared by both animation directions.
     */
    Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {

            isAnimation = true;
        }
        @Override
        public void onAnimationEnd(Animator animator) {

            // After either animation the image's layout is set to full screen size. Scale is a
            // separate transform, so the view keeps its animated scale.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backgroudImg.getLayoutParams();
            layoutParams.width = screen_width;
            layoutParams.height = screen_height;
            backgroudImg.setLayoutParams(layoutParams);
            isAnimation = false;
            // On the closing run, finish now sees isback set and performs the real close.
            if (isback) {
                finish();
            }
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    };


    @Override
    protected void onDestroy() {

        // Frees the shared bitmap and clears the static reference, so no later screen receives a
        // recycled bitmap.
        if (BitMapUtil.bitmap != null) {
            BitMapUtil.bitmap.recycle();
            BitMapUtil.bitmap = null;
        }
        super.onDestroy();
    }
    @Override
    public void finish() {

        // A finish request, including the one after a successful bid, plays the reverse animation
        // first; the real close then comes from onAnimationEnd.
        if (isback) {
            super.finish();
        } else {
            startAnimation(false);
        }
    }

    /**
     * isReStart true shrinks the image from 1 to scale_x and scale_y on open. False grows it back
     * to 1 and marks isback for closing. A call while an animation runs is ignored.
     */
    void startAnimation(boolean isReStart) {

        if (isAnimation) {
            return;
        }
        isback =!isReStart;
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(backgroudImg, "scaleX", isReStart ? 1f : scale_x, isReStart ? scale_x : 1f);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(backgroudImg, "scaleY", isReStart ? 1f : scale_y, isReStart ? scale_y : 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        // Both axes run together for 300 ms at a linear rate.
        animatorSet.setDuration(300);
        animatorSet.removeAllListeners();
        animatorSet.addListener(animatorListener);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.playTogether(objectAnimatorX, objectAnimatorY);
        animatorSet.start();
    }

    /**
     * Enables or disables sending and swaps the button background to match.
     */
    public void checkIsBind(boolean check) {

        isBind = check;
        if (isBind) {
            sendBid.setBackgroundResource(R.drawable.layout_login_lan);
        } else {
            sendBid.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
        }
    }
}
