/*
 * Shows a team's members for a job, lets the user select some of them and give each a price, then
 * sends all selected members' bids in one batch request. onCreate reads job_id, team_id and
 * isZhuchang from the intent. It then starts loadData, which fills the adapter through initView,
 * and getUserPrefile, which passes the user's verification state to the adapter. Selection, price
 * edits and removals return through startSelectAnimor and the RxBus subscribers. These refresh the
 * count badge, the average price and the bid button. checkIsBid keeps isSendBid in step with the
 * adapter's selected list, and a successful submit reloads the list.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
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

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.task.BidSendTeamAdapter;
import com.ixtevan.zenbenix.view.popupwindow.BidTeamSelectPopWindow;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.AntchainBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.ProposalTeamBean;
import com.ixtevan.tt.retrofit.model.zenbenix.UserProfileMsgBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with RxBus in onCreate and unregistered in onDestroy, so the subscriber methods
 * receive tagged events only while the activity exists.
 */
public class BidSendTeamActivity extends BaseActivity {

    @BindView(R.id.activity_bid_send_team_recyclerview)
    RecyclerView recyclerview;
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

    private String job_id;
    private String team_id;
    private BidSendTeamAdapter adapter;
    /**
     * True only when at least one member is selected and every selected member has a price above
     * zero; onClick sends the bid only while it is true.
     */
    private boolean isSendBid;
    /**
     * Raises the completeness needed to appear as a selectable member from 70 to 100, and is
     * passed on to the selection popup and to BidntSendTeamActivity.
     */
    private boolean isZhuchang;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bid_send_team;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("团队投标");
        // Both ids are sent with every request this screen makes, so a missing extra is sent as a
        // null value.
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
        // Registration happens before the requests start, so events raised while the list is being
        // filled are already delivered.
        RxBus.get().register(this);
        // The adapter has no selection yet, so this starts the bid button in its grey, disabled
        // state.
        checkIsBid();
        loadData();
        getUserPrefile();
    }

    /**
     * Fetches the team's members for this job; on success initView rebuilds the whole list, which
     * also discards any current selection.
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("job_id", job_id);
        map.put("team_id", team_id);
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        ZenbeNixApi.get_proposal_team(map, new DefaultObserver<ProposalTeamBean>() {
            @Override
            public void onSuccess(ProposalTeamBean bean) {
                if (bean != null) {
                    initView(bean);
                }
            }

            @Override
            public void onFail(int errorNo, String error) {
            }
        });
    }

    /**
     * The adapter list mixes Integer marker rows with member rows: 0 goes first, then the eligible
     * members, then 1 if any member was left out.
     */
    private void initView(ProposalTeamBean bean) {
        // Clearing the selection here means the badge, the average price and the avatar must be
        // reset to match, which the following lines do.
        adapter.getObjects().clear();
        adapter.getSelectedUser().clear();
        selectNumText.setVisibility(View.GONE);
        avaPriceText.setVisibility(View.GONE);
        avaPriceLabelText.setVisibility(View.GONE);
        selectAvatarImg.setImageResource(R.drawable.login_icon_touxiang);
        adapter.getObjects().add(0);//站位
        int canBidNum = 0;
        int cantBidNum = 0;
        int min_completeness = isZhuchang ? 100 : 70;
        for (UserProfileBean userProfileBean : bean.getData()) {
            // A member is listed only if they are a member, meet the completeness minimum and have
            // no proposal status yet; for example, with isZhuchang false a member at 85 with an
            // empty status is listed, one at 65 is only counted.
            if (userProfileBean.is_member() && userProfileBean.getCompleteness() >= min_completeness && TextUtils.isEmpty(userProfileBean.getProposal_status())) {
                canBidNum++;
                adapter.getObjects().add(userProfileBean);
            } else {
                cantBidNum++;
            }
        }
        adapter.setCanBidNum(canBidNum);
        // The trailing marker row is added only when at least one member was excluded.
        if (cantBidNum != 0) {
            adapter.setCantBidNum(cantBidNum);
            adapter.getObjects().add(1);
        }
        adapter.notifyDataSetChanged();
        // Re-evaluated because the selection was just emptied, which disables the bid button.
        checkIsBid();
    }

    /**
     * For example, two selected members priced 200 and 0 give a grey button and isSendBid false;
     * priced 200 and 80 they give the blue button and true. An empty selection is always disabled.
     */
    private void checkIsBid() {
        if (adapter != null && adapter.getSelectedUser().size() != 0) {
            for (UserProfileBean bean : adapter.getSelectedUser()) {
                // Stops at the first unpriced member, so a single missing price disables the
                // button.
                if (bean.getProposal__price() <= 0) {
                    bidText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
                    bidText.setTextColor(getResources().getColor(R.color.white));
                    isSendBid = false;
                    return;
                }
            }
            bidText.setBackgroundResource(R.drawable.layout_login_lan);
            bidText.setTextColor(getResources().getColor(R.color.white));
            isSendBid = true;
        } else {
            bidText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            bidText.setTextColor(getResources().getColor(R.color.white));
            isSendBid = false;
        }
    }

    /**
     * Expects the newly selected member to be last in the adapter's selected list, since the badge
     * avatar is taken from that position. After the badge update, a temporary 22dp icon is added
     * to the root layout and starts 65dp above the tapped view's on-screen position.
     */
    public void startSelectAnimor(View startOb) {

        selectNumText.setVisibility(View.VISIBLE);
        selectNumText.setText("" + adapter.getSelectedUser().size());
        GlideUtils.loadImageCacheStrategy(adapter.getSelectedUser().get(adapter.getSelectedUser().size() - 1).getAvatar(), selectAvatarImg);
        checkIsBid();

        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.me_icon_team_tender_add);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtil.instance(this).dip2px(22), ScreenUtil.instance(this).dip2px(22)));
        sendTeamLayout.addView(imageView);

        int[] startPositon = new int[2];
        startOb.getLocationOnScreen(startPositon);//获取起点控件在屏幕上的位置

        float startx = startPositon[0];
        float starty = startPositon[1];
        // startUp runs first and chains into startDown, so the icon hops up and left before it
        // falls toward the badge.
        startUp(imageView, startx, starty - ScreenUtil.instance(this).dip2px(65));
    }

    /**
     * Moves the icon in 250ms to 50dp from the left and 160dp above the screen bottom. The y
     * motion accelerates while x stays linear, so the path curves downward.
     */
    private void startDown(final View startOb, final float startx, final float starty) {
        float endx = ScreenUtil.instance(this).dip2px(50);
        float endy = ScreenUtil.getScreenHeight() - ScreenUtil.instance(this).dip2px(160);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(startOb, "x", startx, endx);//一个参数为控件,第二个参数为移动方式,这里是X轴移动,后面为位置,这里从开始的位置到结束的位置
        animatorX.setDuration(250);
        animatorX.setInterpolator(new LinearInterpolator());//设置动画运行的时间和插值器,也就是移动的路径

        ObjectAnimator animatorY = ObjectAnimator.ofFloat(startOb, "y", starty, endy);
        animatorY.setDuration(250);
        animatorY.setInterpolator(new AccelerateInterpolator());
        animatorX.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            // Both animators share the same duration, so listening on the x animator alone is
            // enough to know the move has finished.
            @Override
            public void onAnimationEnd(Animator animator) {
                // Removes the temporary icon so that repeated selections do not pile up views in
                // the layout.
                sendTeamLayout.removeView(startOb);
                // Pulses the badge avatar through 1.0, 0.6, 1.0, 0.8 and back to 1.0 on both axes
                // together.
                ObjectAnimator animX = ObjectAnimator.ofFloat(selectAvatarImg, "ScaleX", 1.0f, 0.6f, 1.0f, 0.8f, 1.0f);
                animX.setDuration(250);
                animX.setInterpolator(new DecelerateInterpolator());
                ObjectAnimator animY = ObjectAnimator.ofFloat(selectAvatarImg, "ScaleY", 1.0f, 0.6f, 1.0f, 0.8f, 1.0f);
                animY.setDuration(250);
                animY.setInterpolator(new DecelerateInterpolator());
                AnimatorSet set = new AnimatorSet();
                set.play(animX).with(animY);
                set.start();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animatorX, animatorY);
        set.start();
    }

    /**
     * Moves the icon 150px left and 100px up in 80ms, then passes that end point to startDown; for
     * example, (400, 900) ends at (250, 800).
     */
    private void startUp(final View startOb, final float x, final float y) {
        //动画结束的位置
        final float endx = x - 150;
        final float endy = y - 100;
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(startOb, "x", x, endx);
        //一个参数为控件,第二个参数为移动方式,这里是X轴移动,后面为位置,这里从开始的位置到结束的位置
        animatorX.setDuration(80);
        animatorX.setInterpolator(new AccelerateInterpolator());
//设置动画运行的时间和插值器,也就是移动的路径
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(startOb, "y", y, endy);
        animatorY.setDuration(80);
        animatorY.setInterpolator(new LinearInterpolator());
        animatorX.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                startDown(startOb, endx, endy);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animatorX, animatorY);
        set.start();
    }

    @OnClick({R.id.activity_bid_send_team_bidText, R.id.activity_bid_send_team_selectImg})
    public void onClick(View view) {
        // Taps on the bid view do nothing while isSendBid is false.
        if (view.getId() == R.id.activity_bid_send_team_bidText) {
            if (isSendBid) {
                onbid_send("");
            }
        } else if (view.getId() == R.id.activity_bid_send_team_selectImg) {
            // The popup is opened only when something is selected, and it is given the adapter's
            // own selected list.
            if (adapter != null && adapter.getSelectedUser().size() != 0) {
                BidTeamSelectPopWindow popupWindown = new BidTeamSelectPopWindow(this, adapter.getSelectedUser(), isZhuchang);
                popupWindown.showAtLocation(view, Gravity.TOP, 0, 200);
            }
        }
    }

    /**
     * Opens BidntSendTeamActivity for the same job and team, passing the price text under the
     * "title" key.
     */
    public void gotoBidnt(String price) {
        Intent intent = new Intent(this, BidntSendTeamActivity.class);
        intent.putExtra("title", price);
        intent.putExtra("job_id", job_id);
        intent.putExtra("team_id", team_id);
        intent.putExtra("isZhuchang", isZhuchang);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no bus event reaches a destroyed activity.
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Subscribe(tags = {
            @Tag("price_chage")
    })
    public void onprice_chage(Integer type) {
        int proposal_price = 0;
        int length = 0;
        for (UserProfileBean bean : adapter.getSelectedUser()) {
            if (bean.getProposal__price() > 0) {
                length++;
                proposal_price += bean.getProposal__price();
            }
        }
        if (length > 0) {
            avaPriceText.setVisibility(View.VISIBLE);
            avaPriceLabelText.setVisibility(View.VISIBLE);
            avaPriceText.setText("¥" + proposal_price / length);
        } else {
            avaPriceText.setVisibility(View.GONE);
            avaPriceLabelText.setVisibility(View.GONE);
        }
        checkIsBid();
    }

    @Subscribe(tags = {
            @Tag("delete_select_user")
    })
    public void ondelete_select_user(String msg) {
        // Refreshes the list after a member was removed from the selection elsewhere, then resets
        // the badge to the new count and last avatar, or to the default icon when empty.
        adapter.notifyDataSetChanged();
        if (adapter.getSelectedUser().size() > 0) {
            selectNumText.setVisibility(View.VISIBLE);
            selectNumText.setText("" + adapter.getSelectedUser().size());
            GlideUtils.loadImageCacheStrategy(adapter.getSelectedUser().get(adapter.getSelectedUser().size() - 1).getAvatar(), selectAvatarImg);
        } else {
            selectAvatarImg.setImageResource(R.drawable.login_icon_touxiang);
            selectNumText.setVisibility(View.GONE);
        }
        // Recomputes the average price and the bid button state for the reduced selection.
        onprice_chage(0);
    }

    @Subscribe(tags = {
            @Tag("bid_send")
    })
    public void onbid_send(String msg) {

        if (adapter == null || adapter.getSelectedUser() == null || adapter.getSelectedUser().size() <= 0)
            return;
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        try {
            JSONArray datas = new JSONArray();
            for (UserProfileBean bean : adapter.getSelectedUser()) {

                // Any member priced below 50 aborts the whole submit with a toast before the
                // progress dialog or the request. For example, prices 80 and 40 send nothing, even
                // though checkIsBid had enabled the button for them.
                if (bean.getProposal__price() < 50) {
                    ToastUtils.showToast("报价最低为50");
                    return;
                }
                JSONObject obj = new JSONObject();
                obj.put("user_id", bean.getId());
                obj.put("job_id", job_id);
                obj.put("amount", bean.getProposal__price());
                obj.put("team_id", team_id);
                obj.put("message", "");
                datas.put(obj);
            }
            map.put("data", datas.toString());

            MyProgressUtil.showProgress(this);
            ZenbeNixApi.post_proposal_batch(map, new DefaultObserver<BaseBean>() {
                @Override
                public void onSuccess(BaseBean bean) {
                    ToastUtils.showToast("投标成功");
                    // Reloads the members, which clears the selection and rebuilds the list from
                    // the server's current data.
                    loadData();
                }

                @Override
                public void onFail(int errorNo, String error) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips the request when there is no session token.
     */
    private void getUserPrefile() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        if (TextUtils.isEmpty(session_token)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("session_token", session_token);
        MyProgressUtil.showProgress(mContext);
        ZenbeNixApi.get_user_profile(map, new DefaultObserver<UserProfileMsgBean>() {
            @Override
            public void onSuccess(UserProfileMsgBean userProfileMsgBean) {
                userProfileBean = userProfileMsgBean.getProfile();
                // Posts the profile as a sticky event on the app's own RxBus, not the hwangjr bus
                // used above, so subscribers that register later still receive it.
                com.ixtevan.zenbenix.utils.rxbus.RxBus.getDefault().postSticky(userProfileBean);
                refreshMayiStatus();
            }

            @Override
            public void onFail(int errorNo, String error) {
            }
        });
    }

    /**
     * Set only by a successful profile request; refreshMayiStatus reads it, so it must run after
     * that assignment.
     */
    private UserProfileBean userProfileBean;

    private void refreshMayiStatus() {
        boolean isIDVerify = userProfileBean.isId_verify();//身份认证
        AntchainBean antchain = userProfileBean.getAntchain();
        // Stays empty when the profile has no antchain object.
        String verify_status = "";
        if (antchain != null) {//蚂蚁链认证状态
            verify_status = antchain.getVerify_status();
        }
        adapter.setVerifyStatus(isIDVerify,verify_status);
    }

}
