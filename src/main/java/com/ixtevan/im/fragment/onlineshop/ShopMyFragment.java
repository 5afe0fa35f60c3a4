/*
 * Shows the signed-in user's avatar, display name and company/position on a shop page, and opens
 * the shop management, team, collection and settings screens from its buttons. The first time the
 * page becomes visible, it fetches the user's company profile. After that, RxBus events only
 * record their tag in a pending map. The profile is fetched again when the page is next shown or
 * resumed and any of the three tags is pending. The bus is registered when the view is created and
 * unregistered when it is destroyed.
 */
package com.ixtevan.im.fragment.onlineshop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ixtevan.zenbenix.view.activity.setting.Setting2Activity;
import com.ixtevan.zenbenix.view.activity.user.CollectActivity;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.im.activity.company.CompanyMainActivity;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.activity.company.mode.bean.UserCompanyListBean;
import com.ixtevan.im.activity.company.mode.bean.UserInfoInCompanyBean;
import com.ixtevan.im.activity.onlineshop.ShopManageActivity;
import com.ixtevan.im.activity.onlineshop.ShopTeamManageActiviity;
import com.ixtevan.im.fragment.BaseImmersionFragment;
import com.ixtevan.im.utils.Utils;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class ShopMyFragment extends BaseImmersionFragment {

    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_company)
    TextView userCompany;

    private View mView;
    /**
     * Stays true until the first visible load; after that, visibility changes go through the
     * pending-event check instead of an unconditional fetch.
     */
    private boolean isFirstCreate = true;
    /**
     * Keys are the three bus tags. The values are stored, but only the presence of a key is read.
     * Repeated events with one tag collapse into one entry, so several events cause a single
     * refetch.
     */
    private Map<String, Object> waitForHandlerMsg = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mView = LayoutInflater.from(getActivity()).
                inflate(R.layout.fragment_shop_my, container, false);
        ButterKnife.bind(this, mView);
        // Subscribers can fire before the page is visible; they only queue a key, so no views are
        // touched here.
        RxBus.get().register(this);
        return mView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isFirstCreate) {
                getUserInfo(UserProvider.getCompanyId(), SharedPreferencesUtil.instance().getUUid());
                isFirstCreate = false;
                // Events that arrived before the first view are dropped, since this fetch already
                // covers them.
                waitForHandlerMsg.clear();
            } else {
                handlerMsg();
            }
        }
    }


    /**
     * 获取用户在公司中的信息，显示头像、名称和公司/职位
     */
    private void getUserInfo(String companyId, String uuid) {
        // The request is made only when funcType is 1. Otherwise nothing is fetched, and the views
        // keep their current content.
        if (CompanyMainActivity.funcType == 1) {
            HttpCompanyApi.getUserinfoInCompany(getContext(), companyId, uuid, new DefaultObserver<UserInfoInCompanyBean>() {
                        @Override
                        public void onFail(int code, String message) {
                            ToastUtils.showToast(code + ":" + message);
                        }

                        @Override
                        public void onSuccess(UserInfoInCompanyBean bean) {
                            // A null bean or null content is ignored without any message, unlike a
                            // failed request, which shows a toast.
                            if (bean != null && bean.getContent() != null) {
                                String name = Utils.getName(bean.getContent().getMemberNickname(), bean.getContent().getMemberName());
                                GlideUtils.loadImage(bean.getContent().getMemberHeadUrl(), avatar);
                                userName.setText(name);
                                // For example, entity name "Sales Dept" with positions "Lead"
                                // gives "Sales Dept/Lead". Empty positions give just "Sales Dept".
                                if (!TextUtils.isEmpty(bean.getContent().getPositions())) {
                                    userCompany.setText(bean.getContent().getEntityName() + "/" + bean.getContent().getPositions());
                                } else {
                                    userCompany.setText(bean.getContent().getEntityName());
                                }

                            }
                        }
                    }
            );

        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .reset()
                .statusBarColor(R.color.add_shop_my_status_bar)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true).keyboardEnable(false)
                .init();
    }

    @OnClick({R.id.shop_manage, R.id.shop_member, R.id.shop_collect, R.id.shop_setting})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.shop_collect:
                Intent intent = new Intent(getContext(), CollectActivity.class);
                intent.putExtra("sourceType", 2);
                startActivity(intent);
                break;
            case R.id.shop_manage:
                startActivity(new Intent(getContext(), ShopManageActivity.class));
                break;
            case R.id.shop_member:
                startActivity(new Intent(getContext(), ShopTeamManageActiviity.class));
                break;
            case R.id.shop_setting:
                startActivity(new Intent(getContext(), Setting2Activity.class));
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume while the page is hidden does not refetch; the pending keys wait for
        // setUserVisibleHint.
        if (isVisible()) {
            handlerMsg();
        }
    }

    /**
     * 处理消息
     */
    private void handlerMsg() {
        if (waitForHandlerMsg.containsKey("COMPANY_MY_SELECT_CLICK")
                || waitForHandlerMsg.containsKey("get_company_info")
                || waitForHandlerMsg.containsKey("modify_user_info_success")) {
            getUserInfo(UserProvider.getCompanyId(), SharedPreferencesUtil.instance().getUUid());
            // The map is cleared even when getUserInfo skipped the request because funcType was
            // not 1, so those events are lost.
            waitForHandlerMsg.clear();
        }
    }


    /**
     * Each subscriber only records its tag for handlerMsg; the UI is refreshed later, when the
     * page is shown.
     */
    @Subscribe(tags = @Tag("COMPANY_MY_SELECT_CLICK"))
    public void clickBottom(String value) {
        waitForHandlerMsg.put("COMPANY_MY_SELECT_CLICK", value);

    }

    @Subscribe(tags = @Tag("get_company_info"))
    public void getUserinfo(UserCompanyListBean.ContentBean bean) {
        waitForHandlerMsg.put("get_company_info", bean);

    }

    @Subscribe(tags = @Tag("modify_user_info_success"))
    public void updateUserInfo(String value) {
        waitForHandlerMsg.put("modify_user_info_success", value);

    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops events from reaching a fragment whose bound views are going
        // away.
        RxBus.get().unregister(this);
        super.onDestroyView();
    }
}
