/*
 * Shows the signed-in member's profile in the current company, with name, company and position,
 * avatar and points, and links to the edit, settings, company data, favorites and points screens.
 * RxBus events are not handled at once: they are queued in waitForHandlerMsg by tag and replayed
 * by handlerMsg when the fragment becomes visible or resumes while visible. The first time it
 * becomes visible it loads data for the stored company and user and drops anything already queued.
 * getUserInfo starts the profile request and the points request side by side. handlerUserInfo
 * saves the profile through UserProvider, fills the views, and shows the company-data row only for
 * admin or subadmin roles.
 */
package com.ixtevan.im.fragment.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.integral.IntegralActivity;
import com.ixtevan.zenbenix.view.activity.setting.Setting2Activity;
import com.ixtevan.zenbenix.view.activity.user.CollectActivity;
import com.ixtevan.im.activity.company.CompanyDataActivity;
import com.ixtevan.im.activity.company.CompanyMainActivity;
import com.ixtevan.im.activity.company.CompanyModifyPersonInfoActivity;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.activity.company.mode.bean.UserCompanyListBean;
import com.ixtevan.im.activity.company.mode.bean.UserInfoInCompanyBean;
import com.ixtevan.im.fragment.BaseImmersionFragment;
import com.ixtevan.im.utils.Utils;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.zenbenix.PerIntegralPreviewBean;
import com.ixtevan.tt.retrofit.net.api.integral.IntegralApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFragment extends BaseImmersionFragment {


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching; ButterKnife.bind then fills the @BindView fields
        // and wires click() before any event can reach them.
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_companymy, container, false);
        ButterKnife.bind(this, mView);
        // Paired with the unregister in onDestroyView, so subscriptions last as long as the view.
        RxBus.get().register(this);
        return mView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // A fresh load already reflects any queued events, so the queue is cleared instead of
            // replayed.
            if (isFirstCreate) {
                getUserInfo(UserProvider.getCompanyId(), SharedPreferencesUtil.instance().getUUid());
                isFirstCreate = false;
                waitForHandlerMsg.clear();
            } else {
                handlerMsg();
            }
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .reset()
                .statusBarColor(R.color.workline_titlebar_bg)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .keyboardEnable(false)
                .init();
    }


    private void getUserInfo(String entityUuid, String memberUuid) {
        // When funcType is 1, both the profile and the points requests are skipped.
        if (CompanyMainActivity.funcType == 1) {
            return;
        }
        HttpCompanyApi.getUserinfoInCompany(getContext(), entityUuid, memberUuid, new DefaultObserver<UserInfoInCompanyBean>() {
            @Override
            public void onFail(int errCode, String errMsg) {
                // Failures appear as a toast in the form "code:message".
                ToastUtils.showToast(errCode + ":" + errMsg);
            }

            @Override
            public void onSuccess(UserInfoInCompanyBean bean) {
                if (bean != null && bean.getContent() != null) {
                    handlerUserInfo(bean);
                }
            }
        });
        // Runs right after the profile request is started, without waiting for it, so the points
        // text can update before or after the profile.
        getPerIntegralDetail(getContext(), memberUuid);
    }


    private void handlerUserInfo(UserInfoInCompanyBean userInfoInCompanyBean) {
        String userName = Utils.getName(userInfoInCompanyBean.getContent().getMemberNickname(),
                userInfoInCompanyBean.getContent().getMemberName());
        //保存个人信息到本地
        UserProvider.savaPersonInfo(userName, userInfoInCompanyBean.getContent().getMemberHeadUrl(),
                userInfoInCompanyBean.getContent().getMemberPhone());
        //保存该情况下的member_type到本地
        UserProvider.savaPersonMemberType(userInfoInCompanyBean.getContent().getMemberType());

        this.userName.setText(userName);
        // With positions set the label reads "Entity/Positions", for example "A/B"; with null or
        // empty positions it is just the entity name.
        if (!TextUtils.isEmpty(userInfoInCompanyBean.getContent().getPositions()))
            userCompany.setText(userInfoInCompanyBean.getContent().getEntityName() + "/"
                    + userInfoInCompanyBean.getContent().getPositions());
        else
            userCompany.setText(userInfoInCompanyBean.getContent().getEntityName());

        GlideUtils.loadImage(userInfoInCompanyBean.getContent().getMemberHeadUrl(), avatar);

        // Runs on every profile load, so the row's visibility follows the latest role tags.
        checkUserStatusInCompany(userInfoInCompanyBean);


    }

    private void checkUserStatusInCompany(UserInfoInCompanyBean userInfoInCompanyBean) {
        if (!isCommonMember(userInfoInCompanyBean)) {
            companyInfoRl.setVisibility(View.VISIBLE);
        } else {
            companyInfoRl.setVisibility(View.GONE);
        }
    }

    /**
     * 角色标签含 admin 或 subadmin 时不算普通成员
     */
    private boolean isCommonMember(UserInfoInCompanyBean userInfoInCompanyBean) {

        // Any missing level of data counts as a common member, which hides the company-data row.
        if (userInfoInCompanyBean == null) return true;
        UserInfoInCompanyBean.ContentBean content = userInfoInCompanyBean.getContent();
        if (content == null) return true;
        List<String> roleTags = content.getRoleTags();
        if (roleTags == null) return true;
        for (String role : roleTags) {
            // The comparison is case-insensitive, so "Admin" or "SUBADMIN" also marks a non-common
            // member; the first match ends the loop.
            if ("admin".equals(role.toLowerCase()) || "subadmin".equals(role.toLowerCase())) {
                return false;
            }
        }
        return true;
    }
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_company)
    TextView userCompany;
    @BindView(R.id.shoucang)
    RelativeLayout shoucang;
    @BindView(R.id.company_info_rl)
    RelativeLayout companyInfoRl;
    @BindView(R.id.company_setting)
    RelativeLayout companySetting;
    @BindView(R.id.btn_edit_info)
    ImageView btnEditInfo;
    @BindView(R.id.tv_integral)
    TextView integralTv;
    View mView;

    @OnClick({R.id.btn_edit_info, R.id.shoucang, R.id.company_info_rl,
            R.id.company_setting, R.id.integral
    })
    public void click(View v) {
        // One handler serves all five clickable ids, which are wired through @OnClick and the
        // generated binding.
        switch (v.getId()) {
            case R.id.btn_edit_info:
                startActivity(new Intent(getContext(), CompanyModifyPersonInfoActivity.class));
                break;
            case R.id.company_setting:
                startActivity(new Intent(getContext(), Setting2Activity.class));
                break;
            case R.id.company_info_rl:
                startActivity(new Intent(getContext(), CompanyDataActivity.class));
                break;
            case R.id.shoucang:
                Intent shouCangIntent = new Intent(getActivity(), CollectActivity.class);
                // The favorites screen receives a sourceType extra of 2.
                shouCangIntent.putExtra("sourceType", 2);
                startActivity(shouCangIntent);
                break;
            case R.id.integral:
                IntegralActivity.open(getContext(), SharedPreferencesUtil.instance().getUUid());
                break;
        }
    }

    /**
     * True until the first time the fragment becomes visible, which then loads data directly
     * instead of replaying the queue.
     */
    private boolean isFirstCreate = true;
    /**
     * Keyed by event tag, so repeated events of one kind collapse into the latest payload. Values
     * are the event payloads, which handlerMsg casts back to their types.
     */
    private Map<String, Object> waitForHandlerMsg = new HashMap<>();

    private void handlerMsg() {
        //不可见时不会处理消息 保存消息
        if (waitForHandlerMsg.size() == 0) return;
        // Either key triggers one reload for the stored company and user, and both keys are
        // removed, so two queued events cost a single request.
        if (waitForHandlerMsg.containsKey("sync_user_info_success") || waitForHandlerMsg.containsKey("modify_user_info_success")) {
            getUserInfo(UserProvider.getCompanyId(), SharedPreferencesUtil.instance().getUUid());
            waitForHandlerMsg.remove("sync_user_info_success");
            waitForHandlerMsg.remove("modify_user_info_success");
        }
        if (waitForHandlerMsg.containsKey("get_company_info")) {
            // The cast relies on getUserinfo being the only code that stores this key, always with
            // a UserCompanyListBean.ContentBean.
            UserCompanyListBean.ContentBean companyBean = (UserCompanyListBean.ContentBean) waitForHandlerMsg.get("get_company_info");
            // Loads the queued company's entity and user uuids instead of the stored ones; this
            // can follow the reload above in the same pass.
            getUserInfo(companyBean.getEntityUuid(), companyBean.getUserUuid());
            waitForHandlerMsg.remove("get_company_info");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Events queued while the fragment was resumed but hidden stay queued until
        // setUserVisibleHint reports it visible.
        if (isVisible()) {
            handlerMsg();
        }
    }


    @Subscribe(tags = {@Tag("sync_user_info_success")})
    public void sync_user_info_success(UserInfoInCompanyBean userInfoInCompanyBean) {
        // A null payload is dropped, so it cannot trigger a reload.
        if (userInfoInCompanyBean == null) return;
        waitForHandlerMsg.put("sync_user_info_success", userInfoInCompanyBean);
    }

    @Subscribe(tags = {@Tag("COMPANY_MY_SELECT_CLICK")})
    public void clickBottom(String msg) {
        // Reloads immediately instead of queueing, regardless of visibility.
        getUserInfo(UserProvider.getCompanyId(), SharedPreferencesUtil.instance().getUUid());
    }


    @Subscribe(tags = {@Tag("get_company_info")})
    public void getUserinfo(UserCompanyListBean.ContentBean companyBean) {
        waitForHandlerMsg.put("get_company_info", companyBean);
    }

    @Subscribe(tags = {@Tag("modify_user_info_success")})
    public void updateUserInfo(String str) {
        // Stored under the sync key with an empty value, so a modify event is served by the same
        // reload branch in handlerMsg.
        waitForHandlerMsg.put("sync_user_info_success", "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void getPerIntegralDetail(Context context, String memberUuid) {
        IntegralApi.getPerIntegralPreview(context, memberUuid, new DefaultObserver<PerIntegralPreviewBean>() {
            @Override
            public void onSuccess(PerIntegralPreviewBean bean) {
                if (bean != null && bean.getResult() != null) {
                    if (bean.getResult().getProfile() != null) {
                        int score = bean.getResult().getProfile().getScore();
                        // The score is formatted into the integral_title string resource; a null
                        // result or profile leaves the previous text in place.
                        integralTv.setText(getResources().getString(R.string.integral_title, score));
                    }
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the base teardown, so no bus event reaches this fragment once its
        // views are going away.
        RxBus.get().unregister(this);
        super.onDestroyView();
    }
}
