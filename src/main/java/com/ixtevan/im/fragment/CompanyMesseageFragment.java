package com.ixtevan.im.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.im.activity.ContactsActivity;
import com.ixtevan.im.activity.SearchAllActivity;
import com.ixtevan.im.activity.TeamBookActivity;
import com.ixtevan.im.activity.company.MsgSwitchCompanyActivity;
import com.ixtevan.im.activity.company.mode.bean.CompanyMesseageTypeInfo;
import com.ixtevan.imsdk.bean.AtUnConfirmed;
import com.ixtevan.imsdk.bean.HandleMsgChangeCmd;
import com.ixtevan.imsdk.bean.UnReadThreadCmd;
import com.ixtevan.tt.retrofit.base.im.UserGroupInfoBean;
import com.ixtevan.tt.retrofit.base.im.UserGroupListBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

/**
 * Message tab of the company edition: the conversation list split into internal (type 0) and
 * external (type 1) conversations, the choice kept per company and user, plus the unread count of
 * the user's other companies (tap to switch company).
 */
public class CompanyMesseageFragment extends BaseImmersionFragment implements SwipeRefreshLayout.OnRefreshListener {
    ImageView messageContacts;
    ImageView messageTeam;
    RelativeLayout rightIconRl;
    ImageView imageNewContactsNum;
    RelativeLayout layoutAppBar;
    TextView tvSearch;
    FrameLayout frameLayout;
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout ll_all_company_switch;
    TextView tv_all_company_msg_num;

    private Unbinder unbinder;
    private MessageFragment messageFragment;
    private MessageTopMenuController topMenuController;
    private TextView tvTypeInner, tvTypeOuter, tvConnect;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg_company, container, false);
        unbinder = ButterKnife.bind(this, view);
        RxBus.get().register(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.lan));
        tvTypeInner = view.findViewById(R.id.tv_msg_type_inner);
        tvTypeOuter = view.findViewById(R.id.tv_msg_type_outer);
        tvTypeInner.setOnClickListener(v -> switchMesseageType(0));
        tvTypeOuter.setOnClickListener(v -> switchMesseageType(1));
        View headerView = inflater.inflate(R.layout.fragment_msg_company_person_head, null);
        tvConnect = headerView.findViewById(R.id.tv_connect);
        messageFragment = new MessageFragment();
        messageFragment.addHeaderView(headerView);
        getChildFragmentManager().beginTransaction().add(R.id.frame_layout, messageFragment).commit();
        topMenuController = new MessageTopMenuController(getActivity());
        topMenuController.initViews(headerView);
        switchMesseageType(SharedPreferencesUtil.instance().getSelectMesseageType());
        return view;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).reset().statusBarColor(com.ixtevan.tt.R.color.white).autoDarkModeEnable(true)
                .fitsSystemWindows(true).keyboardEnable(false).init();
    }

    /** 0 internal, 1 external conversations; also called by CompanyMainActivity for a pushed message. */
    public void switchMesseageType(int type) {
        CompanyMesseageTypeInfo info = new CompanyMesseageTypeInfo();
        info.setCompanyId(UserProvider.getCompanyId());
        info.setUserId(SharedPreferencesUtil.instance().getUUid());
        info.setMesseageType(type);
        SharedPreferencesUtil.instance().saveMesseageType(info);
        if (tvTypeInner == null) return; // not shown yet: onCreateView applies the saved type
        int selected = ContextCompat.getColor(requireContext(), R.color.lan);
        int normal = ContextCompat.getColor(requireContext(), R.color.hui12);
        tvTypeInner.setTextColor(type == 0 ? selected : normal);
        tvTypeOuter.setTextColor(type == 1 ? selected : normal);
        messageFragment.setIsOuter(type == 1 ? "1" : "0");
    }

    public void onclick(View v) {
        int id = v.getId();
        if (id == R.id.message_contacts) {
            startActivity(new Intent(getActivity(), ContactsActivity.class).putExtra("is_new_friend", false));
        } else if (id == R.id.message_team) {
            startActivity(new Intent(getActivity(), TeamBookActivity.class));
        } else if (id == R.id.tv_search) {
            SearchAllActivity.open(getActivity());
        } else if (id == R.id.ll_all_company_switch) {
            startActivity(new Intent(getActivity(), MsgSwitchCompanyActivity.class));
        }
    }

    /** Sums the unread messages of the user's companies other than the current one. */
    private void getOtherCompanyUnread() {
        IMApiBase.getUsergroupList(new DefaultObserver<UserGroupListBean>() {
            @Override
            public void onSuccess(UserGroupListBean bean) {
                if (tv_all_company_msg_num == null || bean == null || bean.getData() == null || bean.getData().getUsergroups() == null) return;
                int unread = 0;
                for (UserGroupInfoBean group : bean.getData().getUsergroups()) {
                    if (!UserProvider.getCompanyId().equals(group.getUsergroup_id())) unread += group.getUnread_num();
                }
                tv_all_company_msg_num.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
                tv_all_company_msg_num.setText(unread > 99 ? "99+" : String.valueOf(unread));
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        topMenuController.getUnreadPokeNum();
        getOtherCompanyUnread();
    }

    @Override
    public void onRefresh() {
        messageFragment.onRefresh();
        topMenuController.getUnreadPokeNum();
        getOtherCompanyUnread();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        messageFragment.showToUser(hidden);
    }

    @Subscribe(tags = {@Tag("UPDATE_CONVERSATION_SUCCESS")}, thread = EventThread.MAIN_THREAD)
    public void updateConversationSuccess(String num) {
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
    }

    @Subscribe(tags = {@Tag("COMPANY_MESSEAGE_SELECT_CLICK")}, thread = EventThread.MAIN_THREAD)
    public void onTabReselected(String s) {
        messageFragment.gotoTop();
    }

    @Subscribe(tags = {@Tag("USERGROUP_UNREADNUM_CHANGE")}, thread = EventThread.MAIN_THREAD)
    public void onUsergroupUnreadChange(Object cmd) {
        getOtherCompanyUnread();
    }

    @Subscribe(tags = {@Tag("UPDATE_AT_TIP_INFO")}, thread = EventThread.MAIN_THREAD)
    public void onAtTipInfo(AtUnConfirmed atUnConfirmed) {
        topMenuController.setUnConfirmedAtNum(atUnConfirmed.getUnconfirmed_at_count());
    }

    @Subscribe(tags = {@Tag("UPDATE_DEAL_LATER_TIP_INFO")}, thread = EventThread.MAIN_THREAD)
    public void onDealLaterTipInfo(HandleMsgChangeCmd cmd) {
        topMenuController.setUnHandledNum(cmd.getHighlight());
    }

    @Subscribe(tags = {@Tag("UN_READ_THREAD_INFO")}, thread = EventThread.MAIN_THREAD)
    public void onUnReadThreadInfo(UnReadThreadCmd cmd) {
        topMenuController.setUnreadThreadNum(cmd.getThread_unread_num());
    }

    @Subscribe(tags = {@Tag("UPDATE_MESSAGE_CHUO_REPLY_COUNT"), @Tag("UPDATE_CHUO_UNREAD_NUM")}, thread = EventThread.MAIN_THREAD)
    public void onPokeChange(String s) {
        topMenuController.getUnreadPokeNum();
    }

    @Subscribe(tags = {@Tag("SOCKET_CONNECT_STATUS")}, thread = EventThread.MAIN_THREAD)
    public void onConnectStatusChange(String status) {
        tvConnect.setVisibility("1".equals(status) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        if (unbinder != null) unbinder.unbind();
        RxBus.get().unregister(this);
        super.onDestroy();
    }
}
