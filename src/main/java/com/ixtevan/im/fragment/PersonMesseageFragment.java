package com.ixtevan.im.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.uuch.adlibrary.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.im.activity.ContactsActivity;
import com.ixtevan.im.activity.SearchAllActivity;
import com.ixtevan.im.activity.TeamBookActivity;
import com.ixtevan.im.network.SipHttpClient;
import com.ixtevan.im.utils.JitsiMeetHelper;
import com.ixtevan.im.utils.NetUtils;
import com.ixtevan.im.view.VideoConfrenceView;
import com.ixtevan.imsdk.bean.AtUnConfirmed;
import com.ixtevan.imsdk.bean.HandleMsgChangeCmd;
import com.ixtevan.imsdk.bean.UnReadThreadCmd;
import com.ixtevan.imsdk.bean.VideoPushCmd;
import com.ixtevan.imsdk.utils.AppUtils;
import com.ixtevan.tt.retrofit.model.im.bean.VideoConferenceBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

public class PersonMesseageFragment extends BaseImmersionFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(com.ixtevan.zenbenix.R.id.message_contacts) ImageView messageContacts;
    @BindView(com.ixtevan.zenbenix.R.id.message_team) ImageView messageTeam;
    @BindView(com.ixtevan.zenbenix.R.id.right_icon_rl) RelativeLayout rightIconRl;
    @BindView(com.ixtevan.zenbenix.R.id.image_new_contacts_num) ImageView imageNewContactsNum;
    @BindView(com.ixtevan.zenbenix.R.id.layout_app_bar) RelativeLayout layoutAppBar;
    @BindView(R.id.frame_layout) FrameLayout frameLayout;
    @BindView(com.ixtevan.zenbenix.R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(com.ixtevan.zenbenix.R.id.tv_search)
    TextView tvSearch;

    private VideoConfrenceView videoConfrenceView;
    private Unbinder unbinder;
    MessageFragment messageFragment;
    private View currView;
    private View headerView;
    private TextView tvConnect;
    private MessageTopMenuController topMenuController;
    private VideoConferenceBean.DataBean videoConferenceBeanData;
    private int socketOfflineCount;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        currView = LayoutInflater.from(getActivity()).inflate(com.ixtevan.zenbenix.R.layout.fragment_msg_person, container, false);
        unbinder = ButterKnife.bind(this, currView);
        RxBus.get().register(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), com.ixtevan.zenbenix.R.color.lan));
        initFrameLayout();
        initHeaderView();
        initController();
        return currView;
    }


    private void initHeaderView() {
        headerView = LayoutInflater.from(getActivity()).inflate(com.ixtevan.zenbenix.R.layout.fragment_msg_company_person_head, null);
        tvConnect = headerView.findViewById(com.ixtevan.zenbenix.R.id.tv_connect);
        videoConfrenceView = headerView.findViewById(com.ixtevan.zenbenix.R.id.video_conference_view);
        videoConfrenceView.setOnMenuClickListener(new VideoConfrenceView.OnMenuClickListener() {
            @Override
            public void onJoinVideoconference() {
                //进入多人视频会议
                joinVideoconference();
            }

            @Override
            public void onCloseClick() {
            }
        });
        if (messageFragment != null) {
            messageFragment.addHeaderView(headerView);
        }
    }

    private void initController() {
        topMenuController = new MessageTopMenuController(getContext());
        topMenuController.initViews(headerView);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .reset()
                .statusBarColor(com.ixtevan.tt.R.color.white)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .keyboardEnable(false)
                .init();
    }

    private void initFrameLayout() {
        messageFragment = new MessageFragment();
        getChildFragmentManager().beginTransaction().add(R.id.frame_layout, messageFragment).commit();
    }

    @OnClick({com.ixtevan.zenbenix.R.id.message_contacts, com.ixtevan.zenbenix.R.id.message_team, com.ixtevan.zenbenix.R.id.tv_search})
    public void onclick(View v) {
        int id = v.getId();
        if (id == com.ixtevan.zenbenix.R.id.message_contacts) {
            startActivity(new Intent(getActivity(), ContactsActivity.class)
                    .putExtra("is_new_friend", false));
        } else if (id == com.ixtevan.zenbenix.R.id.message_team) {
            startActivity(new Intent(getActivity(), TeamBookActivity.class));
        } else if (id == com.ixtevan.zenbenix.R.id.tv_search) {
            SearchAllActivity.open(getActivity());
        }
    }

    @Subscribe(tags = {@Tag("UPDATE_CONVERSATION_SUCCESS")}, thread = EventThread.MAIN_THREAD)
    public void updateConversationSuccess(String num) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 加入多人视频会议(点击进入多人视频会议)
     */
    public void joinVideoconference() {
        if (videoConferenceBeanData == null) {
            return;
        }
        String conversationId = videoConferenceBeanData.getConversation_id();
        String roomName = videoConferenceBeanData.getRoom();
        if (TextUtils.isEmpty(conversationId) || TextUtils.isEmpty(roomName)) {
            return;
        }
        startJoinVideoconference = true;
        SipHttpClient.joinVideoconference(conversationId, roomName, IMToken.init().getUUID()
                , IMToken.init().getDEVICE(), new SipHttpClient.JoinVideoconferenceCallback() {
                    @Override
                    public void onFail() {
                        startJoinVideoconference = false;
                    }
                });
    }

    private boolean startJoinVideoconference;

    /**
     * 获取视频通话成员
     */
    public void getVideoConferenceMembers() {
        IMApiBase.videoConferenceSelf(getContext(), new DefaultObserver<VideoConferenceBean>() {
            @Override
            public void onSuccess(VideoConferenceBean videoConferenceBean) {
                if (videoConferenceBean != null && videoConferenceBean.getData() != null) {
                    videoConferenceBeanData = videoConferenceBean.getData();
                    videoConfrenceView.setData(videoConferenceBeanData);
                } else {
                    videoConfrenceView.hideVideoconferenceStatusView();
                }
            }

            @Override
            public void onFail(int errCode, String failMessage) {
            }
        });
    }

    @Override
    public void onResume() {
        topMenuController.getUnreadPokeNum();
        getVideoConferenceMembers();
        super.onResume();
    }

    /**
     * 取消/加入会议
     */
    @Subscribe(tags = {@Tag("GROUP_VIDEO_MEMBER_CHANGE")})
    public void onVideoMemberChange(VideoPushCmd history) {
        getVideoConferenceMembers();
    }

    @Subscribe(tags = {@Tag("UPDATE_MESSAGE_CHUO_REPLY_COUNT")})
    public void UPDATE_MESSAGE_CHUO_REPLY_COUNT(String content) {
        topMenuController.getUnreadPokeNum();
    }


    @Subscribe(tags = {@Tag("UPDATE_AT_TIP_INFO")})
    public void UPDATE_AT_TIP_INFO(AtUnConfirmed atUnConfirmed) {
        topMenuController.setUnConfirmedAtNum(atUnConfirmed.getUnconfirmed_at_count());
    }

    @Subscribe(tags = {@Tag("UPDATE_DEAL_LATER_TIP_INFO")})
    public void UPDATE_DEAL_LATER_TIP_INFO(HandleMsgChangeCmd highlight) {
        topMenuController.setUnHandledNum(highlight.getHighlight());
    }

    @Override
    public void onRefresh() {
        messageFragment.onRefresh();
        topMenuController.getUnreadPokeNum();
        getVideoConferenceMembers();
    }

    /**
     * 顶部未读消息数更新
     */
    @Subscribe(tags = {@Tag("UN_READ_THREAD_INFO")}, thread = EventThread.MAIN_THREAD)
    public void onUnReadThreadInfo(UnReadThreadCmd unReadThreadCmd) {
        topMenuController.setUnreadThreadNum(unReadThreadCmd.getThread_unread_num());
    }

    @Subscribe(tags = {@Tag("SOCKET_CONNECT_STATUS")})
    public void onConnectStatusChange(String status) {
        if ("0".equals(status) && (IMToken.init().isLogin() && NetUtils.isNetWorkAvailable(getContext()))) {
            return;
        } else if ("1".equals(status)) {
            socketOfflineCount = 0;
            tvConnect.setVisibility(View.GONE);
        } else {
            if (AppUtils.isRunForeground(getContext()) && socketOfflineCount > 2) {
                socketOfflineCount = 0;
                tvConnect.setVisibility(View.VISIBLE);
            } else {
                socketOfflineCount++;
            }
        }
    }

    /**
     * 戳一戳数量
     */
    @Subscribe(tags = {@Tag("UPDATE_CHUO_UNREAD_NUM")})
    public void onChuoNumChange(String status) {
        int pokeNum = SharedPreferencesUtil.instance().getPokeNum();
        topMenuController.setPokeNum(pokeNum + 1);
    }

    /**
     * SIP电话,加入视频会议
     */
    @Subscribe(tags = {@Tag("SIP_JOIN_VIDEO_CONFERENCE")})
    public void joinCall(String roomName) {
        if (videoConferenceBeanData == null) {
            return;
        }
        String conversationId = videoConferenceBeanData.getConversation_id();
        String localRoomName = videoConferenceBeanData.getRoom();
        if (!localRoomName.equals(roomName)) {
            //不是当前会议的房间,不处理
            return;
        }
        String deviceId = IMToken.init().getDEVICE();
        String token = IMToken.init().getUUID();
        boolean isAudioOnly = videoConferenceBeanData.getAudio_only() == 1;
        if (!startJoinVideoconference) return;
        startJoinVideoconference = false;
        JitsiMeetHelper.startCall(getActivity()
                , conversationId, roomName, deviceId, token
                , IMToken.init().getUserAvatar(), IMToken.init().getUserName(), isAudioOnly, false
                , false, null);

    }

    public void gotoTop() {
        if (messageFragment != null) {
            messageFragment.gotoTop();
        }
        if (tvConnect != null && tvConnect.getVisibility() == View.VISIBLE) {
            tvConnect.setFocusable(true);
            tvConnect.requestFocus();
        }
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        messageFragment.showToUser(hidden);
    }
}
