/*
 * Shows the signed-in user's "me" page: avatar, name, VIP badge and resume completeness, plus
 * entry points to other screens. reqData loads everything, but only when an SSO token is stored,
 * and it runs on every onResume and on several RxBus events. It starts three independent requests:
 * avatar through IMApiBase, profile through the presenter (which answers in onGetProfile), and
 * completeness through HttpCompanyApi. onGetProfile caches the profile, and that cache decides
 * whether the name tap and the member-centre link do anything. RxBus registration lasts from
 * onCreateView to onDestroyView, and the QR scanner only opens after camera permission is granted
 * through the host MainActivity.
 */
package com.ixtevan.zenbenix.view.fragment.main;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenbenix.analysys.Analysys;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.presenter.MyPresenter;
import com.ixtevan.zenbenix.presenter.impl.MyContrack;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.main.MainActivity;
import com.ixtevan.zenbenix.view.activity.main.MyProjectActivity;
import com.ixtevan.zenbenix.view.activity.member.MemberActivity;
import com.ixtevan.zenbenix.view.activity.setting.Setting2Activity;
import com.ixtevan.zenbenix.view.activity.team.TeamMyAcitvity;
import com.ixtevan.zenbenix.view.activity.user.CollectActivity;
import com.ixtevan.zenbenix.view.activity.user.MyPersonZxActivity;
import com.ixtevan.zenbenix.view.activity.user.MyResumeActivity;
import com.ixtevan.zenbenix.view.activity.user.Web3Activity;
import com.ixtevan.zenbenix.view.activity.wallet.MyWalletActivity;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.zenbenix.widget.InviteGiftView;
import com.ixtevan.im.activity.ModifyPersonInfoActivity;
import com.ixtevan.im.activity.company.constant.WebUrl;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.activity.company.mode.bean.HuangDouUserInfoBean;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.rxpermission.Permission;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.PersonInfoBean;
import com.ixtevan.tt.retrofit.model.zenbenix.LoginBean;
import com.ixtevan.tt.retrofit.model.zenbenix.UserProfileMsgBean;
import com.ixtevan.tt.retrofit.model.im.UserProfilesBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements MyContrack.MyView so the presenter can deliver profiles to onGetProfile, and
 * OnRefreshListener so pull-to-refresh reaches onRefresh.
 */
public class MyNewFragment extends SimpleImmersionFragment implements MyContrack.MyView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.iv_invite)
    InviteGiftView inviteGiftView;

    /**
     * Root view inflated in onCreateView, used as the ButterKnife binding target and returned to
     * the fragment manager.
     */
    View currView;
    /**
     * Stays null until reqData first finds a stored token; onRefresh checks for null before using
     * it.
     */
    MyContrack.Presenter presenter;
    @BindView(R.id.my_bottom_refreshLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Lets onActivityResult tell scanner results apart from the app-settings screen, which is
     * started with request code 0.
     */
    private final int REQUEST_CODE_SCAN = 9;

    @BindView(R.id.my_image_type)
    ImageView mImageType;
    @BindView(R.id.my_universe)
    RelativeLayout my_universe;
    @BindView(R.id.my_avatar)
    CircleImageView avatarImg;
    @BindView(R.id.my_name)
    TextView my_name;
    //我的投递
    @BindView(R.id.my_bottom_mytoudi)
    TextView myBottomMytoudi;
    //完善度
    @BindView(R.id.my_bottom_wanshandu)
    TextView myBottomWanshandu;
    //猎职位
    @BindView(R.id.my_bottom_liezhiwei)
    TextView my_bottom_liezhiwei;
    //我的简历
    @BindView(R.id.my_bottom_jianli)
    RelativeLayout myBottomJianli;

    @BindView(R.id.title_layout)
    RelativeLayout title_layout;
    @BindView(R.id.top_bar_left)
    ImageView top_bar_left;
    @BindView(R.id.top_bat_title)
    TextView top_bat_title;
    @BindView(R.id.top_bat_right)
    ImageView setting;

    @BindView(R.id.top_bat_left_text)
    TextView top_bat_left_text;
    @BindView(R.id.top_bar_line)
    View topbarLine;
    @BindView(R.id.xiangmujingyan_txt)
    TextView xiangmujingyan_txt;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        currView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_my_bottom, container, false);
        // Binding must come before initView, which writes to the bound views.
        ButterKnife.bind(this, currView);
        // Registration activates the @Subscribe methods below; onDestroyView undoes it, so events
        // only arrive while the view exists.
        RxBus.get().register(this);
        initView();
        return currView;
    }

    public void initView() {
        top_bat_title.setText("我");
        setting.setImageResource(R.drawable.nav_icon_setting);
        top_bat_left_text.setVisibility(View.VISIBLE);
        top_bat_left_text.setText("会员中心");
        top_bat_left_text.setTextColor(Color.parseColor("#FF6710"));

        // The left title text opens the member centre, which needs a cached profile to fill its
        // extras.
        top_bat_left_text.setOnClickListener(new OnTitleRightClickListener());
        refreshLayout.setOnRefreshListener(this);
        // Sets the colour of the pull-to-refresh spinner.
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.lan));
        topbarLine.setVisibility(View.GONE);
        top_bar_left.setVisibility(View.GONE);
    }

    @Override
    public void initImmersionBar() {
        // reset() clears settings left by other screens before applying a white status bar,
        // automatic dark icons and padding for the status bar.
        ImmersionBar.with(this)
                .reset()
                .statusBarColor(R.color.white)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true) //use Padding occupy status bar
                .keyboardEnable(false)
                .init();
    }

    /**
     * Common loader used by onResume, login success and the bottom-tab selection event.
     */
    private void reqData() {
        // Without an SSO token nothing is requested and the views keep whatever they last showed.
        if (!TextUtils.isEmpty(SharedPreferencesUtil.instance().getCwssoToken())) {
            // The presenter is created lazily here, so it exists only after a token has been seen
            // at least once.
            if (presenter == null)
                presenter = new MyPresenter(this);
            // The three requests run in parallel and may finish in any order; each updates only
            // its own views.
            getPersonAvatarData();
            presenter.getProfile();
            getMyJianLiInfo();
        }
    }

    @Subscribe(tags = {@Tag("loginsuccess")})
    public void OnLoginSuccess(LoginBean bean) {
        reqData();
    }

    @Subscribe(tags = {@Tag("PERSON_MY_SELECT_CLICK")})
    public void clickBottom(String data) {
        reqData();
    }

    /**
     * An empty or null link hides the gift view; any other link shows it, e.g. "" gives GONE.
     */
    @Subscribe(tags = {@Tag("PROMOTION_INFO")})
    public void showPromotion(String link) {
        inviteGiftView.setPromotionLink(link);
        inviteGiftView.setVisibility(TextUtils.isEmpty(link) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        reqData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            inviteGiftView.stopWholeAnima();
        } else {
            inviteGiftView.startWholeAnima();
        }
    }

    @Subscribe(tags = {@Tag("modify_user_info_success")})
    public void updateUserInfo(String updateInfo) {
        presenter.getProfile();
    }

    /**
     * Only the completeness figure is used: for example, a completeness of 80 shows "完善度80%". On
     * failure the old text stays.
     */
    private void getMyJianLiInfo() {
        HttpCompanyApi.getHuangDouUserInfo(getContext(), new DefaultObserver<HuangDouUserInfoBean>() {
            @Override
            public void onSuccess(HuangDouUserInfoBean huangDouUserInfoBean) {
                //完善度
                myBottomWanshandu.setText("完善度" + huangDouUserInfoBean.getUser().getCompleteness() + "%");
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /**
     * Looks up the user by the UUID held by IMToken. Glide shows the default avatar while loading
     * and if loading fails.
     */
    private void getPersonAvatarData() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", IMToken.init().getUUID());
        IMApiBase.getPersonInfo(getContext(), map, new DefaultObserver<PersonInfoBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(PersonInfoBean result) {
                Glide.with(MyNewFragment.this.getContext()).load(result.getData().getUserinfo().getAvatar()).apply(new RequestOptions().error(R.drawable.msg_img_touxiang).placeholder(R.drawable.msg_img_touxiang)).into(avatarImg);
            }
        });
    }

    @Subscribe(tags = {@Tag("UPDATE_PERSON_INFO")})
    public void updatePersonInfo(String updateInfo) {
        getPersonAvatarData();
        presenter.getProfile();
    }

    /**
     * Last profile received from the presenter; it is null until the first onGetProfile call. The
     * name tap and OnTitleRightClickListener check it before use.
     */
    UserProfileMsgBean userProfilesBean;

    /**
     * Presenter callback. It caches and stores the profile, fills the name and badge, republishes
     * the profile, and ends any pull-to-refresh.
     */
    @Override
    public void onGetProfile(UserProfileMsgBean userProfilesBean) {
        this.userProfilesBean = userProfilesBean;
        //存储在本地
        IMToken.init().setPersonInfoBean(userProfilesBean.getProfile());
        //昵称/名字
        my_name.setText(userProfilesBean.getProfile().getName());

        // vip_type 0 hides the badge; any other value shows it and picks the icon from vip_name.
        if (userProfilesBean.getProfile().getVip_type() == 0) {
            mImageType.setVisibility(View.GONE);
        } else {
            mImageType.setVisibility(View.VISIBLE);
            // The tier is chosen by substring, checked in order gold, platinum, diamond, super.
            // For example, "非企业钻石VIP" contains "企业钻石VIP", so icon 3 is used; a name matching none
            // of them gets shenfens_5.
            if (userProfilesBean.getProfile().getVip_name().contains("企业黄金VIP") || userProfilesBean.getProfile().getVip_name().contains("非企业黄金VIP")) {
                GlideUtils.loadImage(R.drawable.me_resume_icon_shenfen_1, mImageType);
            } else if (userProfilesBean.getProfile().getVip_name().contains("企业白金VIP") || userProfilesBean.getProfile().getVip_name().contains("非企业白金VIP")) {
                GlideUtils.loadImage(R.drawable.me_resume_icon_shenfen_2, mImageType);
            } else if (userProfilesBean.getProfile().getVip_name().contains("企业钻石VIP") || userProfilesBean.getProfile().getVip_name().contains("非企业钻石VIP")) {
                GlideUtils.loadImage(R.drawable.me_resume_icon_shenfen_3, mImageType);
            } else if (userProfilesBean.getProfile().getVip_name().contains("企业超级VIP") || userProfilesBean.getProfile().getVip_name().contains("非企业超级VIP")) {
                GlideUtils.loadImage(R.drawable.me_resume_icon_shenfen_4, mImageType);
            } else {
                GlideUtils.loadImage(R.drawable.me_resume_icon_shenfens_5, mImageType);
            }
        }
        // The sticky UserProfilesBean event is removed before the current profile is posted as
        // sticky, so later subscribers receive this profile.
        if (userProfilesBean != null) {
            com.ixtevan.zenbenix.utils.rxbus.RxBus.getDefault().removeStickyEvent(UserProfilesBean.class);
            com.ixtevan.zenbenix.utils.rxbus.RxBus.getDefault().postSticky(userProfilesBean.getProfile());
        }
        // Stops the spinner started by pull-to-refresh now that the profile has arrived.
        refreshLayout.setRefreshing(false);
    }

    /**
     * The dialog cannot be cancelled, so the user must pick a button. "前往" opens this app's system
     * details page, where the permission can be enabled.
     */
    private void showPermissionDialog(String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("前往", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                intent.setData(uri);
                // Request code 0 does not match REQUEST_CODE_SCAN, so onActivityResult ignores the
                // return from settings.
                startActivityForResult(intent, 0);
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * Opens the ZXing scanner with the bottom bar, beep, vibration, album picker and flashlight
     * all turned off.
     */
    private void showCaptureActivity() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setShowbottomLayout(false);
        //扫描时的声音
        config.setPlayBeep(false);
        //扫描时的震动
        config.setShake(false);
        config.setShowAlbum(false);
        config.setShowFlashLight(false);
        // The state string is handed to the scanner as-is with the config.
        config.setState("metaverse");
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful scan that returned data is handled; a cancelled scan or a return from
        // settings does nothing.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK && data != null) {
            // The decoded text under "codedContent" is opened as an external web page.
            String scan_url = data.getStringExtra("codedContent");
            IMRouter.startExternalWebActivity(getActivity(), scan_url);
        }
    }

    /**
     * One handler for all the bound click targets, dispatched by view id. Most branches log an
     * analytics event before navigating.
     */
    @OnClick({R.id.my_universe, R.id.project_jinyan_rl, R.id.my_name, R.id.my_mingpian,
            R.id.my_shoucang, R.id.my_bottom_mytoudi, R.id.my_bottom_liezhiwei, R.id.my_bottom_jianli, R.id.my_project,
            R.id.my_wallet, R.id.my_tuandui, R.id.top_bat_right, R.id.my_bottom_atta_jianli, R.id.my_web3,
            R.id.iv_universe_scan})
    public void onClick(View v) {
        switch (v.getId()) {
            // Casting to MainActivity means this fragment must be hosted by MainActivity. The
            // combined request emits one Permission result for the camera.
            case R.id.iv_universe_scan:
                ((MainActivity) getActivity()).rxPermissions.requestEachCombined(Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                // Granted opens the scanner. Denied with rationale false (denied
                                // permanently) shows the settings dialog. Denied with rationale
                                // true shows nothing.
                                if (permission.granted) {
                                    showCaptureActivity();
                                } else if (!permission.shouldShowRequestPermissionRationale) {
                                    showPermissionDialog("相机权限被拒绝,请前往应用设置中开启");
                                }
                            }
                        });
                break;
            case R.id.my_name:
                Analysys.instance().trackBtnClick("btn_sjmy_ziliao", "商机版我的-资料");
                // Profile editing opens only after a profile has been loaded.
                if (userProfilesBean != null)
                    startActivity(new Intent(getActivity(), ModifyPersonInfoActivity.class));
                break;
            case R.id.my_project:
                Analysys.instance().trackBtnClick("btn_sjmy_xiangmu", "商机版我的-我的项目");
                Intent intent = new Intent(getActivity(), MyProjectActivity.class);
                // "over" is passed as false to MyProjectActivity.
                intent.putExtra("over", false);

                startActivity(intent);
                break;
            case R.id.my_tuandui:
                Analysys.instance().trackBtnClick("btn_sjmy_tuandui", "商机版我的-我的团队");
                startActivity(new Intent(getActivity(), TeamMyAcitvity.class));
                break;
            case R.id.my_wallet:
                Analysys.instance().trackBtnClick("btn_sjmy_qianbao", "商机版我的-钱包");
                startActivity(new Intent(getActivity(), MyWalletActivity.class));
                break;
            case R.id.my_mingpian:
                Analysys.instance().trackBtnClick("btn_sjmy_mingpian", "商机版我的-我的名片");
                startActivity(new Intent(getActivity(), MyPersonZxActivity.class));
                break;
            case R.id.my_shoucang:
                Analysys.instance().trackBtnClick("btn_sjmy_shoucang", "商机版我的-收藏");
                Intent linkIntent = new Intent(getActivity(), CollectActivity.class);
                // CollectActivity receives sourceType 1.
                linkIntent.putExtra("sourceType", 1);
                startActivity(linkIntent);
                break;
            case R.id.project_jinyan_rl:
                Analysys.instance().trackBtnClick("btn_sjmy_xmjingyan", "商机版我的-项目经验");
                startActivity(new Intent(getContext(), MyResumeActivity.class));
                break;
            case R.id.my_universe:
                // The stored UUID and session token fill the WebUrl.metaverse format in that
                // order.
                String uUid = SharedPreferencesUtil.instance().getUUid();
                String session_token = SharedPreferencesUtil.instance().getSession_token();
                IMRouter.startWorkLineWebActivity(getContext(), String.format(WebUrl.metaverse, uUid, session_token));
                break;
            case R.id.top_bat_right:
                Analysys.instance().trackBtnClick("btn_sjmy_shezhi", "商机版我的-设置");
                startActivity(new Intent(getActivity(), Setting2Activity.class));
                break;
            case R.id.my_bottom_liezhiwei:
                Analysys.instance().trackBtnClick("btn_sjmy_liezhiwei", "商机版我的-我的猎职位");
                IMRouter.startWorkLineWebActivity(getContext(), WebUrl.my_liezhiwei);
                break;
            case R.id.my_bottom_mytoudi:
                Analysys.instance().trackBtnClick("btn_sjmy_toudi", "商机版我的-我的投递");
                IMRouter.startWorkLineWebActivity(getContext(), WebUrl.mytoudi);
                break;
            case R.id.my_bottom_jianli:
                Analysys.instance().trackBtnClick("btn_sjmy_zxjianli", "商机版我的-在线简历");
                IMRouter.startWorkLineWebActivity(getContext(), WebUrl.myjianli_preview);
                break;
            case R.id.my_bottom_atta_jianli:
                Analysys.instance().trackBtnClick("btn_sjmy_fjjianli", "商机版我的-附件简历");
                IMRouter.startWorkLineWebActivity(getContext(), WebUrl.myjianli_atta);
                break;
            // The only branch that opens its screen through a static helper and logs no analytics
            // event.
            case R.id.my_web3:
                Web3Activity.open(getContext());
                break;

        }
    }

    @Override
    public void onRefresh() {
        if (presenter != null)
            presenter.getProfile();
        else
            refreshLayout.setRefreshing(false);
    }

    /**
     * Opens the member centre with the cached avatar and VIP fields. It shows a network-error
     * toast if no profile has been loaded yet.
     */
    private class OnTitleRightClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (userProfilesBean != null && userProfilesBean.getProfile() != null) {
                // vip_expire is cast to long, so the receiving screen must read it as a long
                // extra.
                startActivity(new Intent(getActivity(), MemberActivity.class)
                        .putExtra("user_avatar", userProfilesBean.getProfile().getAvatar())
                        .putExtra("vip_name", userProfilesBean.getProfile().getVip_name())
                        .putExtra("vip_type", userProfilesBean.getProfile().getVip_type())
                        .putExtra("vip_expire", (long) userProfilesBean.getProfile().getVip_expire()));
            } else {
                ToastUtils.showToast("网络异常，请重新登录");
            }
        }
    }


    @Override
    public void onDestroyView() {
        RxBus.get().unregister(this);
        inviteGiftView.stopWholeAnima();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Debug log marking destruction of the fragment instance, which happens after
        // onDestroyView.
        Log.d("dongy", "MyNewFragment_onDestroy");
        super.onDestroy();
    }
}
