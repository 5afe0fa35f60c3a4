/*
 * Shows a membership screen with the user's avatar, level and growth progress, score, coupon
 * count, a daily sign-in entry and a medal summary, and opens detail screens when those areas are
 * tapped. onCreate loads the avatar passed in the intent, fills a placeholder grid, subscribes to
 * score events on the RxBus and starts three independent requests for profile, medals and red
 * packets. Each request's success callback writes straight into the bound views. The profile
 * result is also kept in fields that onClick reads later. Each ScoreBean event posted on the bus
 * re-requests the profile, and the subscription is dropped in onDestroy.
 */
package com.ixtevan.shao.view.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.DateUtil;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.rxbus.PublishBean;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.holder.member.MemberStoreAdapter;
import com.ixtevan.shao.widget.NonScrollGridView;
import com.ixtevan.tt.retrofit.base.clouderwoek.MedalBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.MemberBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.clouderwoek.RedpackBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MemberActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.img_member_grow_herder)
    ImageView imgGrowHerder;
    @BindView(R.id.tv_member_grow_class)
    TextView tvGrowClass;
    @BindView(R.id.but_member_privilege)
    TextView butPrivilege;
    @BindView(R.id.progressbar_member)
    SeekBar mClassSeekBar;
    @BindView(R.id.tv_member_icon_num)
    TextView pbarIconNum;

    @BindView(R.id.img_member_achievement_herder)
    ImageView imgAchievementHerder;
    @BindView(R.id.tv_member_achievement_get)
    TextView tvAchievementGet;
    @BindView(R.id.tv_member_achievement_name)
    TextView tvAchievementName;
    @BindView(R.id.tv_member_achievement_describe)
    TextView tvAchievementDescribe;
    @BindView(R.id.tv_member_share)
    TextView tvShare;

    @BindView(R.id.tv_member_coupon_name)
    TextView tvCouponName;

    @BindView(R.id.tv_member_sing_name)
    TextView tvMemberName;

    @BindView(R.id.text_member_class_at)
    TextView textClassAt;
    @BindView(R.id.tv_member_integral_num)
    TextView tvIntegralNum;


    @BindView(R.id.grv_member_integral_commodity)
    NonScrollGridView mCommodityGridView;
    @BindView(R.id.member_achievement_medal)
    LinearLayout mMedalLayout;
    @BindView(R.id.image_achievement_medal_1)
    ImageView imageMedal1;
    @BindView(R.id.image_achievement_medal_2)
    ImageView imageMedal2;
    @BindView(R.id.image_achievement_medal_all)
    TextView textMedalAll;
    @BindView(R.id.image_achievement_medal_all_layout)
    FrameLayout mAchievementLayout;

    @BindView(R.id.view_member_coupon_discount)
    View viewCouponDiscount;
    @BindView(R.id.view_member_sing)
    View viewMemberSing;
    @BindView(R.id.image_achievement_bg)//成就
            ImageView imageAchievementBg;
    @BindView(R.id.image_member_bg)//权益
            ImageView imageMemberBg;
    @BindView(R.id.image_integral_bg)//积分
            ImageView imageIntegralBg;
    @BindView(R.id.tv_member_integral_nums)//积分数量
            TextView textMemberNums;

    /**
     * Avatar URL taken from the "user_avatar" extra and forwarded as-is to MyClassActivity.
     */
    private String mUserAvatar;
    /**
     * mMemberScore holds the score from the last profile response and gates the score screen in
     * onClick. medalsBeenSize records how many medals the last medal response produced after
     * reordering.
     */
    private int mMemberScore,medalsBeenSize;
    /**
     * Null until the first profile response arrives, so onClick ignores taps on the level row
     * before then.
     */
    private MemberBean.ProfileBean mMemberBean;
    /**
     * Growth progress as a percentage, computed in showMemberView. The seek bar receives the
     * int-cast value, while MyClassActivity receives this untruncated float.
     */
    private float newGrowth;
    /**
     * Kept so onDestroy can stop delivery of bus events.
     */
    private Subscription rxSubscription;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    public int getViewId() {
        return R.layout.activity_user_menber;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserAvatar = getIntent().getStringExtra("user_avatar");
        GlideUtils.loadImageCircle(mUserAvatar, imgGrowHerder);
        setTitle("会员中心");
        initView();
        initRxBus();
        getMemberProfile();
        getMemberMedal();
        get_member_redpack();
    }

    private void initRxBus() {
        // Events are observed on the main thread because the handler shows a progress dialog and
        // its result updates views. Each ScoreBean posted to the default bus triggers a fresh
        // profile request.
        rxSubscription = RxBus.getDefault().toObservable(PublishBean.ScoreBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PublishBean.ScoreBean>() {
                    @Override
                    public void call(PublishBean.ScoreBean mEvent) {
                        getMemberProfile();
                    }
                });
    }

    public void initView() {
        // The grid gets ten empty strings, so it always has ten cells whatever the server returns;
        // what each cell shows is decided by MemberStoreAdapter.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add("");
        }
        MemberStoreAdapter mShareAdapter = new MemberStoreAdapter(this, list);
        mCommodityGridView.setAdapter(mShareAdapter);
    }

    private void get_member_redpack() {
        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        mParams.put("t", "1");
        ZenbeNixApi.get_member_redpack(mParams, new DefaultObserver<RedpackBean>() {

            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(RedpackBean mBean) {
                // An empty list shows the bare label and hides the discount view. Otherwise the
                // count is appended, so three red packets give "优惠劵(3)".
                if (mBean.getData().size() == 0) {
                    tvCouponName.setText("优惠劵");
                    viewCouponDiscount.setVisibility(View.GONE);
                } else {
                    viewCouponDiscount.setVisibility(View.VISIBLE);
                    tvCouponName.setText("优惠劵(" + mBean.getData().size() + ")");
                }
            }
        });
    }

    private void getMemberProfile() {
        MyProgressUtil.showProgress(this);
        ZenbeNixApi.get_member_profile(SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<MemberBean>() {

            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(MemberBean mMemberBean) {
                // Only the nested profile object is used; it replaces the cached profile and
                // refreshes the level, growth and score views.
                showMemberView(mMemberBean.getProfile());
            }

        });

    }

    private void getMemberMedal() {
        ZenbeNixApi.get_member_medal(SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<MedalBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(MedalBean mMedalBean) {
                // Network callbacks can arrive after the user has left. Returning here keeps the
                // views and Glide.with(this) from being used on a destroyed activity, which Glide
                // rejects with an exception.
                if (isDestroyed()) {
                    return;
                }
                // Medals are reordered before display, so index 0 is the type-1 medal for the
                // header and the later indexes are medals of other types.
                List<MedalBean.MedalsBean> medalsBeen = showMedalList(mMedalBean.getMedals());
                showMedalView(medalsBeen);
            }

        });
    }

    private void showMedalView(List<MedalBean.MedalsBean> medalsBeen) {
        medalsBeenSize = medalsBeen.size();
        // 各分支依次落入下一个分支
        switch (medalsBeenSize) {
            // With no medals, every medal view keeps its layout default.
            case 0:
                break;
            // Four or more medals land here. Because default sits above case 3, it falls through
            // into the smaller cases. For example, with five medals, index 2 goes to imageMedal2,
            // index 1 to imageMedal1 and index 0 to the header, and medals past index 2 are not
            // shown in this section.
            default:
                tvAchievementGet.setText(medalsBeen.get(0).getCount() + "人获得");
                tvAchievementName.setText(medalsBeen.get(0).getName());
                tvAchievementDescribe.setText(medalsBeen.get(0).getContent());
                // Each slot picks its icon the same way: a medal whose isIs_get is true shows
                // getIcon_s, otherwise getIcon.
                if (medalsBeen.get(0).isIs_get()) {
                    Glide.with(this).load(medalsBeen.get(0).getIcon_s()).centerCrop().fitCenter().into(imgAchievementHerder);
                } else {
                    Glide.with(this).load(medalsBeen.get(0).getIcon()).centerCrop().fitCenter().into(imgAchievementHerder);
                }
                mAchievementLayout.setVisibility(View.VISIBLE);
            // Three medals start here: index 2 fills the second small image, then execution
            // continues into case 2 and case 1.
            case 3:
                if (medalsBeen.get(2).isIs_get()) {
                    Glide.with(this).load(medalsBeen.get(2).getIcon_s()).centerCrop().fitCenter().into(imageMedal2);
                } else {
                    Glide.with(this).load(medalsBeen.get(2).getIcon()).centerCrop().fitCenter().into(imageMedal2);
                }
                imageMedal2.setVisibility(View.VISIBLE);
            case 2:
                if (medalsBeen.get(1).isIs_get()) {
                    Glide.with(this).load(medalsBeen.get(1).getIcon_s()).centerCrop().fitCenter().into(imageMedal1);
                } else {
                    Glide.with(this).load(medalsBeen.get(1).getIcon()).centerCrop().fitCenter().into(imageMedal1);
                }
                imageMedal1.setVisibility(View.VISIBLE);
            // Every non-empty list reaches this case, so the header always shows index 0, for
            // example "12人获得" for a count of 12.
            case 1:
                tvAchievementGet.setText(medalsBeen.get(0).getCount() + "人获得");
                tvAchievementName.setText(medalsBeen.get(0).getName());
                tvAchievementDescribe.setText(medalsBeen.get(0).getContent());
                if (medalsBeen.get(0).isIs_get()) {
                    Glide.with(this).load(medalsBeen.get(0).getIcon_s()).centerCrop().fitCenter().into(imgAchievementHerder);
                } else {
                    Glide.with(this).load(medalsBeen.get(0).getIcon()).centerCrop().fitCenter().into(imgAchievementHerder);
                }
                mAchievementLayout.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Builds the display order: at most one type-1 medal first, then earned medals of other types,
     * then unearned medals of other types, each group keeping input order. For example, [A type 1
     * unearned, B type 2 earned, C type 1 earned, D type 2 unearned] yields [C, B, D]. An empty
     * input gives an empty list.
     */
    private List<MedalBean.MedalsBean> showMedalList(List<MedalBean.MedalsBean> medals) {
        int size = medals.size();
        List<MedalBean.MedalsBean> medalsBeen = new ArrayList<>();
        List<MedalBean.MedalsBean> achievementAll = new ArrayList<>();
        // The first earned type-1 medal wins, and break keeps it to a single entry.
        for (int i = 0; i < size; i++) {
            if (medals.get(i).getMtype() == 1) {
                if (medals.get(i).isIs_get()) {
                    medalsBeen.add(medals.get(i));
                    break;
                }
            }
        }
        // Only when no type-1 medal is earned does the first unearned one take index 0. With no
        // type-1 medals at all, nothing is added here.
        if (medalsBeen.size() == 0) {
            for (int i = 0; i < size; i++) {
                if (medals.get(i).getMtype() == 1) {
                    if (!medals.get(i).isIs_get()) {
                        medalsBeen.add(medals.get(i));
                        break;
                    }
                }
            }
        }

        // Earned medals of every type other than 1 follow the header medal, in input order.
        for (int i = 0; i < size; i++) {
            if (medals.get(i).getMtype() != 1) {
                if (medals.get(i).isIs_get()) {
                    achievementAll.add(medals.get(i));
                }
            }
        }
        if (medalsBeen.size() < 2) {
            for (int i = 0; i < size; i++) {
                //未完成成就
                if (medals.get(i).getMtype() != 1) {
                    if (!medals.get(i).isIs_get()) {
                        achievementAll.add(medals.get(i));
                    }

                }
            }
        }
        medalsBeen.addAll(achievementAll);
        return medalsBeen;
    }

    private void showMemberView(MemberBean.ProfileBean mProfile) {
        // Both values are cached for onClick: the profile supplies the level screen's extras, and
        // the score gates the score screen.
        mMemberBean = mProfile;
        mMemberScore = mProfile.getScore();
        tvGrowClass.setText("当前等级：Lv." + mProfile.getLevel());
        textClassAt.setText("当前成长值 " + mProfile.getGrowth());
        // The label beside the progress bar shows the next level, so level 4 shows "5".
        pbarIconNum.setText(String.valueOf(mProfile.getLevel() + 1));
        // A score of 0 shows the placeholder text and hides the count view. Any other value,
        // negative included, is shown as a number.
        if (mMemberScore == 0) {
            tvIntegralNum.setText("暂无积分");
            textMemberNums.setVisibility(View.GONE);
        } else {
            tvIntegralNum.setText(mMemberScore + "");
            textMemberNums.setVisibility(View.VISIBLE);
        }
        // Progress is (growth - min) / (max - min). For example, with min 100 and max 300, growth
        // 250 gives 75 and growth 150 gives 25. The int cast truncates. A range width of 0 yields a
        // float NaN or infinity instead of an exception.
        newGrowth = ((float) mProfile.getGrowth() - (float) mProfile.getMin_score()) / ((float) mProfile.getMax_score() - (float) mProfile.getMin_score()) * 100;

        mClassSeekBar.setProgress((int) newGrowth);

        // The sign-in entry is hidden only when the stored "sing_day" value equals the username
        // followed by today's date formatted yyyy/MM/dd. It therefore reappears on a new day or
        // for a different username.
        String storVla = SharedPreferencesUtil.instance().getString("sing_day", "no");
        String sing = SharedPreferencesUtil.instance().getUsername() + DateUtil.getCurrentDate("yyyy/MM/dd");

        if (storVla.equals(sing)) {
            viewMemberSing.setVisibility(View.GONE);
        } else {
            viewMemberSing.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({
            R.id.grow_class_layout,
            R.id.image_achievement_medal_all_layout,
            R.id.member_coupon_layout,
            R.id.member_sing_layout,
            R.id.member_integral_layout,
            R.id.achievement_medal_all_layout,
            R.id.tv_member_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.grow_class_layout://会员等级
                // Taps that come before the first profile response are ignored, because the extras
                // below read the cached profile.
                if (mMemberBean == null) {
                    break;
                }
                startActivity(new Intent(this, MyClassActivity.class)
                        .putExtra("user_avatar", mUserAvatar)
                        .putExtra("user_level", mMemberBean.getLevel())
                        .putExtra("user_growth", mMemberBean.getGrowth())
                        .putExtra("user_new_growth", newGrowth));
                break;
            // Both medal-summary layouts open the same achievement screen.
            case R.id.image_achievement_medal_all_layout: //成就列表
            case R.id.achievement_medal_all_layout:
                startIntent(AchievementActivity.class);
                break;
            case R.id.tv_member_share://分享有礼
                startIntent(ShareAwardActivity.class);
                break;
            case R.id.member_coupon_layout://优惠劵
                startIntent(CouponActivity.class);


                break;
            case R.id.member_sing_layout://签到
                startIntent(SignInActivity.class);
                break;
            case R.id.member_integral_layout://积分
                // With a score of 0 the tap does nothing; otherwise the cached score is passed as
                // "member_score".
                if (mMemberScore != 0) {
                    startActivity(new Intent(this, ScoreActivity.class)
                            .putExtra("member_score", mMemberScore));
                }
                break;
        }
    }


    /**
     * All three seek bar callbacks are empty, so this activity takes no action on progress or
     * touch changes.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops bus events from starting profile requests after the activity is
        // gone.
        if (rxSubscription != null) {
            rxSubscription.unsubscribe();
        }

    }
}
