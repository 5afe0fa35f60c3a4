/*
 * Shows the signed-in user's "my" tab: name, signature, avatar, task and team counts, and entry
 * points to the related activities. The profile comes through MyPresenter, which calls back
 * onGetProfile; the task and team counts are fetched directly with ZenbeNixApi.get_carry_count.
 * The profile is reloaded when the view is created, on every onResume, on pull-to-refresh, and
 * when the RxBus "loginsuccess" event arrives. The RxBus registration made in onCreateView is
 * released in onDestroy. The field userProfilesBean holds the last loaded profile, and click
 * handlers check it before opening profile-dependent screens.
 */
package com.ixtevan.shao.view.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.shao.R;
import com.ixtevan.shao.presenter.MyPresenter;
import com.ixtevan.shao.presenter.impl.MyContrack;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.Tools;
import com.ixtevan.shao.view.activity.main.MainActivity;
import com.ixtevan.shao.view.activity.main.MyProjectActivity;
import com.ixtevan.shao.view.activity.member.MemberActivity;
import com.ixtevan.shao.view.activity.publish.PublishActivity;
import com.ixtevan.shao.view.activity.setting.SettingActivity;
import com.ixtevan.shao.view.activity.team.TeamMyAcitvity;
import com.ixtevan.shao.view.activity.user.MyCollectActivity;
import com.ixtevan.shao.view.activity.user.MyPersonZxActivity;
import com.ixtevan.shao.view.activity.user.MyProfileActivity;
import com.ixtevan.shao.view.activity.wallet.MyWalletActivity;
import com.ixtevan.shao.widget.CircleImageView;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.clouderwoek.CarryCountBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.LoginBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.UserProfileMsgBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.UserProjectBean;
import com.ixtevan.tt.retrofit.model.im.UserProfilesBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class MyNewFragment extends Fragment implements MyContrack.MyView, SwipeRefreshLayout.OnRefreshListener{

    /**
     * ButterKnife fills these view fields in onCreateView from R.layout.fragment_my_bottom, so
     * they are null until that bind has run.
     */
    @BindView(R.id.my_avatar)
    CircleImageView avatarImg;
    @BindView(R.id.my_desc)
    TextView descText;
    @BindView(R.id.top_bat_title)
    TextView nameText;
    @BindView(R.id.top_bat_right)
    ImageView myProfile;
    @BindView(R.id.top_bat_rightText)
    TextView titleRightText;
    @BindView(R.id.top_bar_left)
    ImageView setting;
    @BindView(R.id.my_bottom_noproject_layout)
    LinearLayout noprojectLayout;
    @BindView(R.id.my_bottom_project_layout)
    LinearLayout projectLayout;
    @BindView(R.id.my_bottom_jinxingzhongNum)
    TextView jinxingzhongNumText;
    @BindView(R.id.my_bottom_finishNum)
    TextView finishNumText;
    @BindView(R.id.my_bottom_projecttext)
    TextView projectText;
    @BindView(R.id.my_bottom_refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.top_bar_line)
    View topbarLine;
    @BindView(R.id.tv_underway_num)
    TextView tvUnderwayNum;//我的任务-进行中
    @BindView(R.id.tv_over_num)
    TextView tvOverNum;//我的任务-已完成
    @BindView(R.id.tv_tame_underway_num)
    TextView textTameUnderwayNum;//我的团队-我建的团队
    @BindView(R.id.tv_tame_over_num)
    TextView textTameOverNum;//我的团队-我加入的团队




    /**
     * Root view inflated in onCreateView and returned to the fragment manager.
     */
    View currView;
    /**
     * Created in onCreateView after the views are bound, because its onGetProfile callback writes
     * into those views.
     */
    MyContrack.Presenter presenter;
    /**
     * Last profile delivered by onGetProfile. It stays null until the first successful load, and
     * both the profile click and the member-center click test it.
     */
    UserProfileMsgBean userProfilesBean;
    boolean isHaveProject;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        currView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_my_bottom, container, false);
        // Binding must come before initView and the first profile request, since both touch the
        // bound views.
        ButterKnife.bind(this, currView);
        // 登录成功之后刷新个人信息
        RxBus.get().register(this);

        initView();
        presenter = new MyPresenter(this);
        presenter.getProfile();

        return currView;
    }


    private void initView() {
        setting.setImageResource(R.drawable.nav_icon_setting);
        titleRightText.setVisibility(View.VISIBLE);
        titleRightText.setText("会员中心");
        titleRightText.setTextColor(ContextCompat.getColor(getActivity(),R.color.hui1));
        titleRightText.setOnClickListener(new OnTitleRightClickListener());

        myProfile.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(),R.color.lan));

        topbarLine.setVisibility(View.GONE);
    }

    /**
     * Runs when the "loginsuccess" tag is posted on RxBus. The LoginBean payload is ignored and
     * only the profile is reloaded for the new session.
     */
    @Subscribe(tags = {@Tag("loginsuccess")})
    public void OnLoginSuccess(LoginBean loginBean) {
        presenter.getProfile();
    }

    @Override
    public void onDestroy() {
        // Balances the register call in onCreateView so the bus stops delivering login events to a
        // destroyed fragment.
        RxBus.get().unregister(this);
        super.onDestroy();
    }




    @Override
    public void onResume() {
        // The profile is reloaded on every return to this tab; the null check covers a presenter
        // not yet created.
        if (presenter != null) {
            presenter.getProfile();
        }
        // Task and team counts are refreshed only here, not by pull-to-refresh, which reloads just
        // the profile.
        getCarryCount();
        super.onResume();
    }

    /**
     * Asks get_jobs_carray (with t=x) whether the user has any task feed. When has_feed is true it
     * swaps the empty placeholder for the project section. The spinner is stopped on success and
     * on failure, but with no session token nothing is sent.
     */
    void getIsFeeds() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        if (!TextUtils.isEmpty(session_token)) {
            Map<String, String> map = new HashMap<>();
            map.put("session_token", session_token);
            map.put("t","x");
            ZenbeNixApi.get_jobs_carray(map, new DefaultObserver<UserProjectBean>() {
                @Override
                public void onFail() {
                    refreshLayout.setRefreshing(false);
                }

                @Override
                public void onSuccess(UserProjectBean mBean) {
                    // The project section is only ever switched to visible here; a false has_feed
                    // leaves the layouts as they are.
                    if (mBean.isHas_feed()) {
                        projectLayout.setVisibility(View.VISIBLE);
                        noprojectLayout.setVisibility(View.GONE);
                        Tools.setTextDrawable(getActivity(),R.drawable.right_jiantou,projectText,2);
                    }
                    refreshLayout.setRefreshing(false);
                }
            });
        }
    }

    /**
     * Presenter callback carrying a freshly loaded profile. It fills the header and publishes the
     * profile for other screens.
     */
    @Override
    public void onGetProfile(UserProfileMsgBean userProfilesBean) {
        this.userProfilesBean = userProfilesBean;
        nameText.setText(userProfilesBean.getProfile().getName());
        // TextUtils.isEmpty also treats null as empty, so a missing overview shows the placeholder
        // signature as well.
        if (TextUtils.isEmpty(userProfilesBean.getProfile().getOverview())) {
            descText.setText("这个人是个大咖，不屑于签名");
        } else {
            descText.setText(userProfilesBean.getProfile().getOverview());
        }
        GlideUtils.loadImageCacheStrategy(userProfilesBean.getProfile().getAvatar(), avatarImg);

        if(userProfilesBean != null){
            // 缓存用户信息
            com.ixtevan.shao.utils.rxbus.RxBus.getDefault().removeStickyEvent(UserProfilesBean.class);
            com.ixtevan.shao.utils.rxbus.RxBus.getDefault().postSticky(userProfilesBean.getProfile());
        }
        // Ends the spinner that onRefresh started, since onRefresh itself only requests the
        // profile.
        refreshLayout.setRefreshing(false);

        // Stores the profile's phone as the saved username, with an empty second argument, only
        // when no username is stored yet. An existing value is kept.
        if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getUsername())) {
            SharedPreferencesUtil.instance().saveUsername(userProfilesBean.getProfile().getPhone(), "");
        }
    }

    /**
     * One handler serves all listed ids and branches on the clicked view's id.
     */
    @OnClick({R.id.top_bar_left, R.id.my_bottom_projectlayout, R.id.my_ziliao, R.id.my_bottom_fabu, R.id.my_bottom_look, R.id.rlayout_over,
            R.id.my_bottom_team,
            R.id.my_bottom_qianbao, R.id.my_bottom_shoucang, R.id.my_bottom_mingpian, R.id.my_bottom_geren})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.top_bar_left:
                intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.my_bottom_projectlayout:
                intent = new Intent(getActivity(), MyProjectActivity.class);
                startActivity(intent);
                break;
            // Both ids open the profile screen, and only once a profile has been loaded; before
            // that the click does nothing.
            case R.id.my_ziliao:
            case R.id.my_bottom_geren:
                if (userProfilesBean != null) {
                    intent = new Intent(getActivity(), MyProfileActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.my_bottom_fabu:
                intent = new Intent(getActivity(), PublishActivity.class);
                startActivity(intent);
                break;
            // Switches to the "taskhall" tab inside MainActivity instead of starting an activity.
            // When hosted by any other activity the click does nothing.
            case R.id.my_bottom_look:
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).switchFragment("taskhall");
                }
                break;
            // Opens the same project list as my_bottom_projectlayout, with the boolean extra
            // "over" set to true.
            case R.id.rlayout_over:
                intent = new Intent(getActivity(), MyProjectActivity.class);
                intent.putExtra("over",true);
                startActivity(intent);
                break;
            case R.id.my_bottom_team:
                startActivity(new Intent(getActivity(),TeamMyAcitvity.class));
                break;
            case R.id.my_bottom_qianbao:
                startActivity(new Intent(getActivity(), MyWalletActivity.class));
                break;
            case R.id.my_bottom_shoucang:
                startActivity(new Intent(getActivity(), MyCollectActivity.class));
                break;
            case R.id.my_bottom_mingpian:
                startActivity(new Intent(getActivity(), MyPersonZxActivity.class));
                break;
        }
    }

    /**
     * Pull-to-refresh reloads only the profile; the spinner is stopped in onGetProfile.
     */
    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.getProfile();
        }
    }

    /**
     * 获取任务统计
     * */
    public void getCarryCount(){
        // With no session token no request is made and the counts keep their current text.
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        if (!TextUtils.isEmpty(session_token)) {
            Map<String, String> map = new HashMap<>();
            map.put("session_token", session_token);
            ZenbeNixApi.get_carry_count(map, new DefaultObserver<CarryCountBean>() {
                @Override
                public void onFail() {
                }

                @Override
                public void onSuccess(CarryCountBean mCarryCountBean) {
                    // A null response or data block leaves all four counters unchanged.
                    if (mCarryCountBean != null && mCarryCountBean.getData() != null){
                        int mCarry = mCarryCountBean.getData().getCarry();
                        int mFinish = mCarryCountBean.getData().getFinish();
                        tvUnderwayNum.setText(String.valueOf(mCarry));
                        tvOverNum.setText(String.valueOf(mFinish));

                        textTameUnderwayNum.setText(String.valueOf(mCarryCountBean.getData().getMy_team()));//我的团队-我建的团队
                        textTameOverNum.setText(String.valueOf(mCarryCountBean.getData().getJoin_team()));//我的团队-我加入的团队
                    }
                }
            });
        }
    }


    /**
     * 会员中心 未包含View的公共事件处理
     */
    private class OnTitleRightClickListener implements View.OnClickListener {
        /**
         * Opens MemberActivity only when a profile with a non-null inner profile is loaded;
         * otherwise it shows a toast asking the user to log in again.
         */
        @Override
        public void onClick(View v) {
            if (userProfilesBean == null || userProfilesBean.getProfile() == null){
                ToastUtils.showToast("网络异常，请重新登陆");
                return;
            }
            // The avatar URL is passed in the "user_avatar" extra.
            MyNewFragment.this.startActivity(new Intent(MyNewFragment.this.getActivity(), MemberActivity.class)
                    .putExtra("user_avatar",userProfilesBean.getProfile().getAvatar())
            );
        }
    }

}
