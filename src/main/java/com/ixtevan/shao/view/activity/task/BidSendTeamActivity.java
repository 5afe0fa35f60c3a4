/*
 * Lets a team bid on a job: it fetches the team's members for the job, lists those eligible to
 * bid, and tracks the members the user selects along with their prices. The adapter holds both the
 * list rows and the selected-member list, and every handler reads that shared selection to refresh
 * the count badge, the avatar, the average price and the bid button's look through checkIsBid.
 * Selections arrive through startSelectAnimor, and price changes, removals and bid requests arrive
 * as RxBus tags. The bid is posted as one JSON batch, after which loadData reloads and initView
 * resets all list and selection state.
 */
package com.ixtevan.shao.view.activity.task;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.ScreenUtil;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.adapter.task.BidSendTeamAdapter;
import com.ixtevan.shao.view.popupwindow.BidTeamSelectPopWindow;
import com.ixtevan.shao.widget.CircleImageView;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.clouderwoek.ProposalTeamBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 投标
 */

public class BidSendTeamActivity extends BaseActivity {

    @BindView(R.id.activity_bid_send_team_recyclerview)
    RecyclerView recyclerview;
    private BidSendTeamAdapter adapter;
    @BindView(R.id.activity_bid_send_team_selectImg)
    CircleImageView selectAvatarImg;
    @BindView(R.id.activity_bid_send_team_selectNumText)
    TextView selectNumText;
    @BindView(R.id.activity_bid_send_team_bidText)
    TextView bidText;
    @BindView(R.id.activity_bid_send_team_avapriceText)
    TextView avaPriceText;
    @BindView(R.id.activity_bid_send_team_avapricelabelText)
    TextView avaPriceLabelText;
    @BindView(R.id.activity_bid_send_team)
    RelativeLayout sendTeamLayout;

    /**
     * Set only by checkIsBid: true when at least one member is selected and every selected member
     * has a price above zero; a tap on the bid button does nothing otherwise.
     */
    private boolean isSendBid;

    private String job_id;
    private String team_id;
    /**
     * Read from the launching Intent; when true, members need a completeness of 100 instead of 70
     * to be listed, and the flag is passed on to the selection popup and the no-bid screen.
     */
    private boolean isZhuchang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("团队投标");
        job_id = getIntent().getStringExtra("job_id");
        team_id = getIntent().getStringExtra("team_id");
        isZhuchang = getIntent().getBooleanExtra("isZhuchang", false);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setItemAnimator(new DefaultItemAnimator());

        adapter = new BidSendTeamAdapter(this);
        recyclerview.setAdapter(adapter);

        selectNumText.setVisibility(View.GONE);
        avaPriceText.setVisibility(View.GONE);
        avaPriceLabelText.setVisibility(View.GONE);


        // Registering lets the price_chage, delete_select_user and bid_send handlers below receive
        // events; onDestroy unregisters to match. checkIsBid then shows the grey, disabled button
        // before any data arrives.
        RxBus.get().register(this);
        checkIsBid();

        loadData();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bid_send_team;
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("job_id", job_id);
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        // On success the whole list is rebuilt through initView; on failure nothing changes, so
        // whatever was shown before stays.
        ZenbeNixApi.get_proposal_team(map, new DefaultObserver<ProposalTeamBean>() {
            @Override
            public void onSuccess(ProposalTeamBean proposalTeamBean) {
                initView(proposalTeamBean);
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Clears the rows, the selection and the badges before repopulating, so it can run again after
     * a successful bid without duplicating entries.
     */
    private void initView(ProposalTeamBean proposalTeamBean) {
        adapter.getObjects().clear();
        adapter.getSelectedUser().clear();
        selectNumText.setVisibility(View.GONE);
        avaPriceText.setVisibility(View.GONE);
        avaPriceLabelText.setVisibility(View.GONE);
        selectAvatarImg.setImageResource(R.drawable.login_icon_touxiang);
        // The row list mixes Integer markers with UserProfileBean rows: 0 always comes first, and
        // 1, if added, comes after every eligible member.
        adapter.getObjects().add(0);
        //可以投标与不可投标的团队成员数
        int rlistsize = 0;
        int qlistsize = 0;
        //资料完整度达到多少以上的成员可以投标
        int registerpercent = 70;
        if (isZhuchang) {
            registerpercent = 100;
        }
        // A member is listed only if is_member is true, completeness meets the threshold and
        // proposal status is empty; e.g. with isZhuchang false, completeness 80 and no status is
        // listed, while completeness 69 or any non-empty status only adds to the excluded count.
        for (UserProfileBean item : proposalTeamBean.getData()) {
            if (item.is_member() && item.getCompleteness() >= registerpercent &&
                    TextUtils.isEmpty(item.getProposal_status())) {
                rlistsize++;
                adapter.getObjects().add(item);
            } else {
                qlistsize++;
            }
        }
        adapter.setCanBidNum(rlistsize);
        // The trailing 1 marker and the can't-bid count are added only when at least one member
        // was excluded.
        if (qlistsize != 0) {
            adapter.setCantBidNum(qlistsize);
            adapter.getObjects().add(1);
        }
        adapter.notifyDataSetChanged();

        // The selection was just cleared, so this resets the bid button to disabled.
        checkIsBid();
    }

    /**
     * Styles the bid button and sets isSendBid; an empty selection, or the first selected member
     * priced at zero or less, disables it, so prices 100 and 0 disable while 100 and 60 enable.
     */
    private void checkIsBid() {
        if (adapter == null || adapter.getSelectedUser().size() == 0) {
            bidText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            bidText.setTextColor(getResources().getColor(R.color.white));
            isSendBid = false;
            return;
        }
        for (UserProfileBean temp : adapter.getSelectedUser()) {
            if (temp.getProposal__price() <= 0) {
                bidText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
                bidText.setTextColor(getResources().getColor(R.color.white));
                isSendBid = false;
                return;
            }
        }
        bidText.setBackgroundResource(R.drawable.layout_login_lan);
        bidText.setTextColor(getResources().getColor(R.color.white));
        isSendBid = true;
    }


    /**
     * Expects a non-empty selection, since it reads the avatar of the last selected member; it
     * updates the count and avatar, then flies a temporary icon from the tapped view toward the
     * selection avatar.
     */
    public void startSelectAnimor(View view) {
        selectNumText.setVisibility(View.VISIBLE);
        selectNumText.setText("" + adapter.getSelectedUser().size());
        GlideUtils.loadImageCacheStrategy(adapter.getSelectedUser().get(
                adapter.getSelectedUser().size() - 1).getAvatar(), selectAvatarImg);
        checkIsBid();

        final ImageView image003 = new ImageView(this);
        image003.setImageResource(R.drawable.me_icon_team_tender_add);
        ViewGroup.LayoutParams params =
                new ViewGroup.LayoutParams(ScreenUtil.instance(this).dip2px(22),
                        ScreenUtil.instance(this).dip2px(22));
        image003.setLayoutParams(params);
        // The icon is added to the root layout so it can move over the list; startDown removes it
        // when the flight ends.
        sendTeamLayout.addView(image003);

        int postion[] = new int[2];
        //获取开始动画指定View的屏幕位置
        view.getLocationOnScreen(postion);

        // The tapped view's screen coordinates, shifted up 65dp, are used directly as the icon's
        // layout x and y.
        startUp(image003, postion[0], postion[1] - ScreenUtil.instance(this).dip2px(65));
    }

    /**
     * Second leg of the flight: over 250 ms the icon moves linearly in x and accelerating in y to
     * 50dp from the left and 160dp above the screen bottom. Then it is removed and the selection
     * avatar pulses in scale 1, 0.6, 1, 0.8, 1.
     */
    private void startDown(final View image003, float x, float y) {
        float dex = ScreenUtil.instance(this).dip2px(50);
        float dey = ScreenUtil.getScreenHeight() - ScreenUtil.instance(this).dip2px(160);
        ObjectAnimator animator = ObjectAnimator.ofFloat(image003, "x", x, dex);
        animator.setDuration(250);
        animator.setInterpolator(new LinearInterpolator());

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(image003, "y", y, dey);
        animator1.setDuration(250);
        animator1.setInterpolator(new AccelerateInterpolator());

        // Listening on the x animator alone is enough because both animators run for the same 250
        // ms in one set.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                sendTeamLayout.removeView(image003);

                ObjectAnimator animator2 = ObjectAnimator.ofFloat(selectAvatarImg, "ScaleX", 1, .6f,
                        1, .8f, 1);
                animator2.setDuration(250);
                animator2.setInterpolator(new DecelerateInterpolator());

                ObjectAnimator animator3 = ObjectAnimator.ofFloat(selectAvatarImg, "ScaleY", 1, .6f,
                        1, .8f, 1);
                animator3.setDuration(250);
                animator3.setInterpolator(new DecelerateInterpolator());

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(animator2).with(animator3);
                animatorSet.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        //同时进行多个动画
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator, animator1);

        animatorSet.start();
    }

    /**
     * First leg: an 80 ms hop 150 px left and 100 px up, in raw pixels rather than dp; e.g.
     * starting at (400, 900) it ends at (250, 800), which becomes the start of startDown.
     */
    private void startUp(final View image003, float x, float y) {
        float dex = x - 150;
        float dey = y - 100;
        ObjectAnimator animator = ObjectAnimator.ofFloat(image003, "x", x, dex);
        animator.setDuration(80);
        animator.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(image003, "y", y, dey);
        animator1.setDuration(80);
        animator1.setInterpolator(new LinearInterpolator());

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Chains into the second leg from where this one stopped; dex and dey are
                // effectively final, so the listener can capture them.
                startDown(image003, dex, dey);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        //同时进行多个动画
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator, animator1);

        animatorSet.start();
    }

    @OnClick({R.id.activity_bid_send_team_selectImg, R.id.activity_bid_send_team_bidText})
    public void onClick(View view) {
        if (view.getId() == R.id.activity_bid_send_team_bidText) {
            // Sending is gated on the state checkIsBid last computed; onbid_send does not use the
            // empty string it is given.
            if (isSendBid) {
                onbid_send("");
            }
        } else if (view.getId() == R.id.activity_bid_send_team_selectImg) {
            // The popup opens only when something is selected and is given the adapter's selection
            // list and isZhuchang.
            if (adapter != null && adapter.getSelectedUser().size() != 0) {
                new BidTeamSelectPopWindow(this, adapter.getSelectedUser(), isZhuchang)
                        .showAtLocation(view, Gravity.TOP, 0, 200);
            }
        }
    }

    //不投标
    public void gotoBidnt(String title) {
        // Opens the no-bid screen for this job with the given title; team_id is not passed along.
        Intent intent = new Intent(this, BidntSendTeamActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("job_id", job_id);
        intent.putExtra("isZhuchang", isZhuchang);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        //解除注册
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    /**
     * Recomputes the average over selected members priced above zero, ignoring the event value;
     * integer division truncates, so prices 100 and 155 give ¥127, and unpriced members are left
     * out of both the sum and the count.
     */
    @Subscribe(tags = {@Tag("price_chage")})
    public void onprice_chage(Integer price) {
        int msize = 0;
        int psum = 0;
        for (UserProfileBean temp : adapter.getSelectedUser()) {
            if (temp.getProposal__price() > 0) {
                msize++;
                psum += temp.getProposal__price();
            }
        }
        if (msize > 0) {
            avaPriceText.setVisibility(View.VISIBLE);
            avaPriceLabelText.setVisibility(View.VISIBLE);
            avaPriceText.setText("¥" + psum / msize);
        } else {
            avaPriceText.setVisibility(View.GONE);
            avaPriceLabelText.setVisibility(View.GONE);
        }
        checkIsBid();
    }

    @Subscribe(tags = {@Tag("delete_select_user")})
    public void ondelete_select_user(String temp) {
        // After a removal the list is redrawn, and the badge and avatar fall back to the last
        // remaining member, or to the default avatar when none remain; onprice_chage then
        // refreshes the average and the button.
        adapter.notifyDataSetChanged();
        if (adapter.getSelectedUser().size() > 0) {
            selectNumText.setVisibility(View.VISIBLE);
            selectNumText.setText("" + adapter.getSelectedUser().size());
            GlideUtils.loadImageCacheStrategy(adapter.getSelectedUser().get(
                    adapter.getSelectedUser().size() - 1).getAvatar(), selectAvatarImg);
        } else {
            selectAvatarImg.setImageResource(R.drawable.login_icon_touxiang);
            selectNumText.setVisibility(View.GONE);
            //显示为空的圆图片
        }
        onprice_chage(0);
    }

    /**
     * Also reachable through the bid_send tag; it checks only the selection and does not consult
     * isSendBid.
     */
    @Subscribe(tags = {@Tag("bid_send")})
    public void onbid_send(String s) {
        if (adapter == null || adapter.getSelectedUser() == null || adapter.getSelectedUser().
                size() <= 0) {
            return;
        }
        final Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        try {
            JSONArray array = new JSONArray();
            for (UserProfileBean temp : adapter.getSelectedUser()) {
                // Any selected price under 50 aborts the whole batch with a toast before anything
                // is sent, although checkIsBid enables the button for any price above zero.
                if (temp.getProposal__price() < 50) {
                    ToastUtils.showToast("报价最低为50");
                    return;
                }
                // Each array entry carries the member's user_id and amount, along with this
                // screen's job_id and team_id and an empty message.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("user_id", temp.getId());
                jsonObject.put("job_id", job_id);
                jsonObject.put("amount", temp.getProposal__price());
                jsonObject.put("team_id", team_id);
                jsonObject.put("message", "");
                array.put(jsonObject);
            }
            map.put("data", array.toString());
            MyProgressUtil.showProgress(this);
            ZenbeNixApi.post_proposal_batch(map, new DefaultObserver<BaseBean>() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    ToastUtils.showToast("投标成功");
                    // Reloading goes through initView, which clears the selection and rebuilds the
                    // eligible list.
                    loadData();
                }

                @Override
                public void onFail() {
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
