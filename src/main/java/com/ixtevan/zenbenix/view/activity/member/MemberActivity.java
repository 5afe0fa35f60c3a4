/*
 * Builds the member-center screen and fills it from three independent server requests. onCreate
 * reads the avatar and VIP extras from the launching intent, then requests the member profile, the
 * medal list and the coupon list; each success callback fills its own section of the layout, and
 * each failure callback leaves that section as the layout defines it. The profile request also
 * runs again whenever a score-change event arrives on the RxBus, so the subscription made in
 * onCreate has to be disposed in onDestroy. The profile result is kept in fields (bean, score,
 * progress) that onClick reads later to decide whether a detail screen opens and with which
 * extras.
 */
package com.ixtevan.zenbenix.view.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.rxbus.PublishBean;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.holder.member.MemberStoreAdapter;
import com.ixtevan.zenbenix.widget.NonScrollGridView;
import com.ixtevan.tt.retrofit.base.clouderwoek.MedalBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.MemberBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.RedpackBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The SeekBar listener callbacks at the end of the class have empty bodies, so the growth bar's
 * position comes only from setProgress in showMemberView.
 */
public class MemberActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {

    /*******  操作  ********/
    @BindView(R.id.tv_member_share)
    TextView tvShare;//分享

    /***** 操作用户头像 ****/
    @BindView(R.id.img_member_grow_herder)
    ImageView imgGrowHerder;//头像

    /***** 个人信息窗口 *****/
    @BindView(R.id.text_member_class_at)
    TextView textClassAt;//当前成长值
    /**
     * Shown or hidden by showMemberView depending on whether the stored sign-in key matches the
     * current user and today's date.
     */
    @BindView(R.id.view_member_sing)
    View viewMemberSing;//签到标识

    /***** 成长等级进度 *****/
    @BindView(R.id.progressbar_member)
    SeekBar mClassSeekBar;//成长值进度条
    @BindView(R.id.tv_member_grow_class)
    TextView tvGrowClass;//个人用户成长值等级
    @BindView(R.id.tv_member_icon_num)
    TextView pbarIconNum;//成长等级递增1

    /***** 积分窗口 *****/
    @BindView(R.id.tv_member_integral_num)
    TextView tvIntegralNum;//当前积分数
    @BindView(R.id.tv_member_integral_nums)
    TextView textMemberNums;//有积分时显示

    /****** VIP会员 ******/
    @BindView(R.id.image_vip_icon)
    ImageView imageVipIcon;//VIP图标
    @BindView(R.id.text_vip_state)
    TextView textVipState;//VIP具体等级
    @BindView(R.id.text_vip_end)
    TextView textVipEnd;//VIP到期时间
    @BindView(R.id.but_member_privilege)
    TextView butPrivilege;//查看全部特权
    @BindView(R.id.tv_member_sing_name)
    TextView tvMemberName;

    /****** 积分兑换 ******/
    @BindView(R.id.grv_member_integral_commodity)
    NonScrollGridView mCommodityGridView;//积分兑换商品列表

    /****** 成就1 *******/
    @BindView(R.id.image_achievement_bg)
    ImageView imageAchievementBg;//第一个成就背景图标
    @BindView(R.id.image_member_bg)//权益
    ImageView imageMemberBg;
    @BindView(R.id.image_integral_bg)//积分
    ImageView imageIntegralBg;
    @BindView(R.id.img_member_achievement_herder)
    ImageView imgAchievementHerder;//第一个成就头像
    @BindView(R.id.tv_member_achievement_get)
    TextView tvAchievementGet;//多少人获得
    @BindView(R.id.tv_member_achievement_name)
    TextView tvAchievementName;//成就名称
    @BindView(R.id.tv_member_achievement_describe)
    TextView tvAchievementDescribe;//成就描述

    /****** 成就 2 *******/
    @BindView(R.id.image_achievement_medal_1)
    ImageView imageMedal1;//成就2
    @BindView(R.id.image_achievement_medal_2)
    ImageView imageMedal2;//成就3
    @BindView(R.id.image_achievement_medal_all)
    TextView textMedalAll;//更多勋章
    @BindView(R.id.image_achievement_medal_all_layout)
    FrameLayout mAchievementLayout;//勋章布局

    /******* 勋章布局 *****/
    @BindView(R.id.member_achievement_medal)
    LinearLayout mMedalLayout;

    /******* 我的优惠劵 ****/
    @BindView(R.id.tv_member_coupon_name)
    TextView tvCouponName;
    @BindView(R.id.view_member_coupon_discount)
    View viewCouponDiscount;


    /**** 会员的积分 ***/
    private int mMemberScore;
    /**** 会员的VIP信息 ***/
    private String mVipName;
    /**
     * Read from the "vip_type" extra, with 0 when the extra is missing; 0 hides the VIP icon and
     * shows a placeholder expiry date.
     */
    private int mVipType;
    /**
     * Expiry in seconds; showMemberView multiplies it by 1000 before formatting, so a missing
     * extra (0) would never reach formatting because the type check runs first only when vip_type
     * is also 0.
     */
    private long mVipExpire;
    //传个人头像地址
    private String mUserAvatar;
    //会员资料实体类
    private MemberBean.ProfileBean mMemberBean;
    //计算会员文字进度条
    private float newGrowth;
    //显示的勋章数量
    private int medalsBeenSize;
    //RxBus
    private Disposable rxSubscription;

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
        //获取个人头像地址
        mUserAvatar = getIntent().getStringExtra("user_avatar");
        //会员
        mVipName = getIntent().getStringExtra("vip_name");
        // The VIP values come only from the intent, so a profile reload triggered by a score event
        // never changes the VIP section.
        mVipType = getIntent().getIntExtra("vip_type", 0);
        mVipExpire = getIntent().getLongExtra("vip_expire", 0);

        // The avatar is loaded here once; the same URL is passed on to MyClassActivity from
        // onClick.
        GlideUtils.loadImageCircle(mUserAvatar, imgGrowHerder);

        // The three requests below are started back to back and their callbacks may arrive in any
        // order; each writes only to its own views, so their order does not matter.
        setTitle("会员中心");
        //初始化控件
        initView();
        //初始化RxBus
        initRxBus();
        //会员等级信息
        getMemberProfile();
        //初始化成就图标
        getMemberMedal();
        //获取我的优惠劵
        get_member_redpack();
    }


    /**
     * 初始化RxBus
     */
    private void initRxBus() {
        //接收积分变化事件
        rxSubscription = RxBus.getDefault().toObservable(PublishBean.ScoreBean.class).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishBean.ScoreBean>() {
                    // Every ScoreBean event, whatever its content, triggers a full profile reload,
                    // which also shows the progress dialog again.
                    @Override
                    public void accept(PublishBean.ScoreBean bean) {
                        // Delivered on the main thread because of observeOn, so the reload and the
                        // view updates it leads to start from the UI thread.
                        getMemberProfile();//重新获取会员资料
                    }
                });
    }

    /**
     * 初始化控件
     */
    public void initView() {
        //积分商品适配器
        List<String> list = new ArrayList<>();
        // The grid is filled with ten empty-string entries, so it always shows ten items whatever
        // the server holds.
        for (int i = 0; i < 10; i++) {
            list.add("");
        }
        MemberStoreAdapter mMemberStoreAdapter = new MemberStoreAdapter(this, list);
        mCommodityGridView.setAdapter(mMemberStoreAdapter);


    }

    /*****************************接口***************************/

    /**
     * 会员优惠接口
     */
    private void get_member_redpack() {
        HashMap<String, String> params = new HashMap<>();
        // The token comes from shared preferences; the coupon request is sent with it and the
        // fixed "t" parameter.
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("t", "1");
        ZenbeNixApi.get_member_redpack(params, new DefaultObserver<RedpackBean>() {
            @Override
            public void onSuccess(RedpackBean bean) {
                // An empty coupon list shows the bare label and hides the badge; with three
                // coupons the label becomes "优惠劵(3)" and the badge is shown.
                if (bean.getData().size() == 0) {
                    tvCouponName.setText("优惠劵");
                    viewCouponDiscount.setVisibility(View.GONE);
                } else {
                    viewCouponDiscount.setVisibility(View.VISIBLE);
                    tvCouponName.setText("优惠劵" + "(" + bean.getData().size() + ")");
                }
            }

            // On failure the coupon label and badge keep whatever the layout defines.
            @Override
            public void onFail(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * 获取会员等级
     */
    private void getMemberProfile() {
        // The dialog is shown before each profile request, including every reload caused by a
        // score event.
        MyProgressUtil.showProgress(this);
        ZenbeNixApi.get_member_profile(SharedPreferencesUtil.instance().getSession_token(),
                new DefaultObserver<MemberBean>() {
                    @Override
                    public void onSuccess(MemberBean bean) {
                        // Only the profile part of the response is used; it is stored in fields by
                        // showMemberView for later clicks.
                        showMemberView(bean.getProfile());
                    }

                    // On failure mMemberBean stays null (or keeps an earlier result), which
                    // onClick checks before opening the level screen.
                    @Override
                    public void onFail(int errorCode, String errorMsg) {

                    }
                });
    }

    /**
     * 获取勋章图标,更新UI
     */
    private void getMemberMedal() {
        ZenbeNixApi.get_member_medal(
                SharedPreferencesUtil.instance().getSession_token()
                , new DefaultObserver<MedalBean>() {
                    @Override
                    public void onSuccess(MedalBean bean) {
                        // Glide cannot start a load for a destroyed activity.
                        if (isDestroyed()) {
                            return;
                        }
                        // The raw medal list is reordered first, so the first entry rendered is
                        // the chosen type-1 medal when one exists.
                        List<MedalBean.MedalsBean> list = showMedalList(bean.getMedals());
                        showMedalView(list);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {

                    }
                });
    }

    /**********************初始化UI**************************/

    /**
     * 根据勋章数量显示勋章图标
     *
     * @param list
     */
    private void showMedalView(List<MedalBean.MedalsBean> list) {

        // Kept in a field; the switch decides how many of the slots are filled, from none up to
        // three.
        medalsBeenSize = list.size();
        switch (medalsBeenSize) {
            // With no medals nothing is set, so the medal layout keeps the visibility the layout
            // gives it.
            case 0:
                break;
            case 1:
                RequestOptions options = new RequestOptions().centerCrop().fitCenter();
                tvAchievementGet.setText(list.get(0).getCount() + "人获得");
                tvAchievementName.setText(list.get(0).getName());
                tvAchievementDescribe.setText(list.get(0).getContent());
                // An earned medal (isIs_get true) uses getIcon_s, an unearned one uses getIcon;
                // every slot below picks its icon the same way.
                if (list.get(0).isIs_get()) {
                    Glide.with(this).load(list.get(0).getIcon_s()).apply(options).into(imgAchievementHerder);
                } else {
                    Glide.with(this).load(list.get(0).getIcon()).apply(options).into(imgAchievementHerder);
                }
                //勋章显示
                mAchievementLayout.setVisibility(View.VISIBLE);
                break;
            // Two medals: the first fills the large slot with count, name and description, the
            // second only shows its icon in imageMedal1.
            case 2:
                RequestOptions options1 = new RequestOptions().centerCrop().fitCenter();
                //item_1
                tvAchievementGet.setText(list.get(0).getCount() + "人获得");
                tvAchievementName.setText(list.get(0).getName());
                tvAchievementDescribe.setText(list.get(0).getContent());
                if (list.get(0).isIs_get()) {
                    Glide.with(this).load(list.get(0).getIcon_s()).apply(options1).into(imgAchievementHerder);
                } else {
                    Glide.with(this).load(list.get(0).getIcon()).apply(options1).into(imgAchievementHerder);
                }
                //item_2
                if (list.get(1).isIs_get()) {
                    Glide.with(this).load(list.get(1).getIcon_s()).apply(options1).into(imageMedal1);
                } else {
                    Glide.with(this).load(list.get(1).getIcon()).apply(options1).into(imageMedal1);
                }
                imageMedal1.setVisibility(View.VISIBLE);
                //勋章显示
                mAchievementLayout.setVisibility(View.VISIBLE);
                break;
            // Three medals: as with two, plus the third icon in imageMedal2; both small icons are
            // made visible.
            case 3:
                RequestOptions options2 = new RequestOptions().centerCrop().fitCenter();
                //item_1
                tvAchievementGet.setText(list.get(0).getCount() + "人获得");
                tvAchievementName.setText(list.get(0).getName());
                tvAchievementDescribe.setText(list.get(0).getContent());
                if (list.get(0).isIs_get()) {
                    Glide.with(this).load(list.get(0).getIcon_s()).apply(options2).into(imgAchievementHerder);
                } else {
                    Glide.with(this).load(list.get(0).getIcon()).apply(options2).into(imgAchievementHerder);
                }
                //item_2
                if (list.get(1).isIs_get()) {
                    Glide.with(this).load(list.get(1).getIcon_s()).apply(options2).into(imageMedal1);
                } else {
                    Glide.with(this).load(list.get(1).getIcon()).apply(options2).into(imageMedal1);
                }
                //item_3
                if (list.get(2).isIs_get()) {
                    Glide.with(this).load(list.get(2).getIcon_s()).apply(options2).into(imageMedal2);
                } else {
                    Glide.with(this).load(list.get(2).getIcon()).apply(options2).into(imageMedal2);
                }
                imageMedal1.setVisibility(View.VISIBLE);
                imageMedal2.setVisibility(View.VISIBLE);
                //勋章显示
                mAchievementLayout.setVisibility(View.VISIBLE);
                break;
            // More than three medals: only the first three after reordering are shown, the rest
            // are ignored here.
            default:
                //数量大于3时显示前三个
                RequestOptions options3 = new RequestOptions().centerCrop().fitCenter();
                //item_1
                tvAchievementGet.setText(list.get(0).getCount() + "人获得");
                tvAchievementName.setText(list.get(0).getName());
                tvAchievementDescribe.setText(list.get(0).getContent());
                if (list.get(0).isIs_get()) {
                    Glide.with(this).load(list.get(0).getIcon_s()).apply(options3).into(imgAchievementHerder);
                } else {
                    Glide.with(this).load(list.get(0).getIcon()).apply(options3).into(imgAchievementHerder);
                }
                //item_2
                if (list.get(1).isIs_get()) {
                    Glide.with(this).load(list.get(1).getIcon_s()).apply(options3).into(imageMedal1);
                } else {
                    Glide.with(this).load(list.get(1).getIcon()).apply(options3).into(imageMedal1);
                }
                //item_3
                if (list.get(2).isIs_get()) {
                    Glide.with(this).load(list.get(2).getIcon_s()).apply(options3).into(imageMedal2);
                } else {
                    Glide.with(this).load(list.get(2).getIcon()).apply(options3).into(imageMedal2);
                }
                imageMedal1.setVisibility(View.VISIBLE);
                imageMedal2.setVisibility(View.VISIBLE);
                //勋章显示
                mAchievementLayout.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * 排列勋章的显示顺序
     *
     * @param list
     */

    private List<MedalBean.MedalsBean> showMedalList(List<MedalBean.MedalsBean> list) {

        // Builds the display order: one type-1 medal first, then earned other medals, then
        // unearned other medals, each group in the server's order. Example: [A type 2 unearned, B
        // type 1 earned, C type 3 earned, D type 1 unearned] gives [B, C, A]; D is dropped because
        // only one type-1 medal is kept. An empty input gives an empty list.
        int size = list.size();
        //第一排
        List<MedalBean.MedalsBean> medalFirst = new ArrayList<>();
        //优先级最高
        for (int i = 0; i < size; i++) {
            // The first earned type-1 medal wins; the loop stops at the first match.
            if (list.get(i).getMtype() == 1 && list.get(i).isIs_get()) {
                medalFirst.add(list.get(i));
                break;
            }
        }
        // Only when no type-1 medal is earned does the first unearned type-1 medal take the
        // leading place.
        if (medalFirst.size() == 0) {
            for (int i = 0; i < size; i++) {
                if (list.get(i).getMtype() == 1 && !list.get(i).isIs_get()) {
                    medalFirst.add(list.get(i));
                    break;
                }
            }
        }
        //优先级其次
        List<MedalBean.MedalsBean> medalList = new ArrayList<>();
        // Type-1 medals are skipped here, so the one chosen above is not repeated and the others
        // of that type are left out.
        for (int i = 0; i < size; i++) {
            if (list.get(i).getMtype() == 1) {
                continue;
            }
            if (list.get(i).isIs_get()) {
                medalList.add(list.get(i));
            }
        }

        // medalFirst holds at most one entry at this point, so this branch runs on every call and
        // unearned medals always follow the earned ones.
        if (medalFirst.size() < 2) {
            for (int i = 0; i < size; i++) {
                if (list.get(i).getMtype() == 1) {
                    continue;
                }
                if (!list.get(i).isIs_get()) {
                    medalList.add(list.get(i));
                }
            }
        }
        // The single leading medal stays at index 0, which showMedalView renders in the large
        // slot.
        medalFirst.addAll(medalList);

        return medalFirst;
    }

    /**
     * 更新会员相关信息
     *
     * @param bean
     */
    private void showMemberView(MemberBean.ProfileBean bean) {
        // Stored so onClick can pass level, growth and progress to MyClassActivity; it stays null
        // until the first successful profile response.
        mMemberBean = bean;
        // Also read by onClick: a score of 0 blocks opening the score screen.
        mMemberScore = bean.getScore();
        tvGrowClass.setText("当前等级：Lv." + bean.getLevel());
        textClassAt.setText("当前成长值 " + bean.getGrowth());
        // The label at the end of the bar shows the next level, for example 4 when the current
        // level is 3.
        pbarIconNum.setText(String.valueOf(bean.getLevel() + 1));
        // A zero score shows "暂无积分" and hides the extra label; any other value, negatives
        // included, is shown as a number.
        if (mMemberScore == 0) {
            tvIntegralNum.setText("暂无积分");
            textMemberNums.setVisibility(View.GONE);
        } else {
            tvIntegralNum.setText(mMemberScore + "");
            textMemberNums.setVisibility(View.VISIBLE);
        }
        // Type 0 hides the icon, but the icon resource below is still loaded into the hidden view.
        if (mVipType == 0) {
            textVipEnd.setText("到期时间：--/--/--");
            imageVipIcon.setVisibility(View.GONE);
        } else {
            imageVipIcon.setVisibility(View.VISIBLE);
            // Example: an expiry of 1000000000 seconds becomes 1000000000000 milliseconds before
            // formatting with "yyyy/MM/dd".
            textVipEnd.setText("到期时间："
                    + DateUtil.getDateToString("yyyy/MM/dd", mVipExpire * 1000));
        }

        // A null or empty name shows an empty label and the default icon.
        String vipName = TextUtils.isEmpty(mVipName) ? "" : mVipName;
        textVipState.setText(vipName);

        /************* 根据VIP名称设置图标 ******************/

        if (vipName.contains("企业黄金VIP") || vipName.contains("非企业黄金VIP")) {
            // The tiers are tested in the order gold, platinum, diamond, super and the first name
            // match picks the icon; a name matching none, including an empty one, gets the default
            // icon.
            GlideUtils.loadImage(R.drawable.member_icon_shenfen_1, imageVipIcon);
        } else if (vipName.contains("企业白金VIP") || vipName.contains("非企业白金VIP")) {
            GlideUtils.loadImage(R.drawable.member_icon_shenfen_2, imageVipIcon);
        } else if (vipName.contains("企业钻石VIP") || vipName.contains("非企业钻石VIP")) {
            GlideUtils.loadImage(R.drawable.member_icon_shenfen_3, imageVipIcon);
        } else if (vipName.contains("企业超级VIP") || vipName.contains("非企业超级VIP")) {
            GlideUtils.loadImage(R.drawable.member_icon_shenfen_4, imageVipIcon);
        } else {
            GlideUtils.loadImage(R.drawable.me_resume_icon_shenfens_5, imageVipIcon);
        }


        /***************** 进度条相关 **********************/
        //第一步获得等级的成长值区间
        // Progress is (growth - min) / (max - min). With min 100 and max 500, growth 400 gives 75
        // and growth 200 gives 25. A range width of 0 makes this float division yield Infinity or
        // NaN. The int cast below turns those into Integer.MAX_VALUE or 0.
        newGrowth = ((float) bean.getGrowth() - (float) bean.getMin_score()) / ((float) bean.getMax_score() - (float) bean.getMin_score()) * 100;
        // newGrowth keeps the unclamped float value, which onClick passes to MyClassActivity as
        // "user_new_growth".
        mClassSeekBar.setProgress((int) newGrowth);
        //设置签到角标是否展示
        if (SharedPreferencesUtil.instance().getString("sing_day", "no")
                .equals(SharedPreferencesUtil.instance().getUsername() + DateUtil.getCurrentDate("yyyy/MM/dd"))) {
            // The "sing_day" value is compared with the username followed by today's date in
            // "yyyy/MM/dd"; a match hides the sign-in badge, while a missing key yields "no" and
            // the badge shows.
            viewMemberSing.setVisibility(View.GONE);
        } else {
            viewMemberSing.setVisibility(View.VISIBLE);
        }

    }


    /**
     * 注册点击事件
     */
    @OnClick({R.id.grow_class_layout, R.id.member_coupon_layout, R.id.member_sing_layout, R.id.achievement_medal_all_layout,
            R.id.image_achievement_medal_all_layout, R.id.member_integral_layout, R.id.tv_member_share})
    public void onClick(View view) {
        // Each id is bound by the OnClick annotation above; ids not listed in the switch do
        // nothing.
        switch (view.getId()) {
            case R.id.tv_member_share:
                startIntent(ShareAwardActivity.class);
                break;
            //成长等级
            case R.id.grow_class_layout:
                // Before the profile has loaded there is no level data, so the click is ignored
                // instead of opening the level screen without extras.
                if (mMemberBean == null) {
                    return;
                }
                // newGrowth here is the value from the most recent profile response.
                startActivity(new Intent(this, MyClassActivity.class)
                        .putExtra("user_avatar", mUserAvatar)
                        .putExtra("user_level", mMemberBean.getLevel())
                        .putExtra("user_growth", mMemberBean.getGrowth())
                        .putExtra("user_new_growth", newGrowth));

                break;
            //每日签到
            case R.id.member_sing_layout:
                startIntent(SignInActivity.class);
                break;
            //查看全部成就
            case R.id.achievement_medal_all_layout:
            // Both the text row and the medal layout open the same achievements screen.
            case R.id.image_achievement_medal_all_layout:
                startIntent(AchievementActivity.class);
                break;
            //我的积分
            case R.id.member_integral_layout:
                // Matches the "暂无积分" state set in showMemberView: with no points the score screen
                // is not opened.
                if (mMemberScore == 0) {
                    return;
                }
                // The score passed is the value stored by the last profile response, not a fresh
                // one.
                startActivity(new Intent(this, ScoreActivity.class)
                        .putExtra("member_score", mMemberScore));
                break;
            //我的优惠劵
            case R.id.member_coupon_layout:
                startIntent(CouponActivity.class);
                break;
        }
    }

    /**
     * The three SeekBar callbacks do nothing; the bar position is set in code only.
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
        // Disposing stops further score events from starting profile reloads after the activity is
        // destroyed; the check avoids disposing twice.
        if (rxSubscription != null && !rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }
    }
}
