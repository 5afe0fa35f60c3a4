/*
 * Shows the message tab: a list of chat sessions read from the local chat database, plus header
 * rows filled from a notification-count request, a poke summary and a new-friend check. Sessions
 * reload when EventBus delivers a SessionEvent to onEventMainThread. The poke summary reloads on
 * RECENT_SESSION_LIST_UPDATE or on the RxBus tag e_chuo_rcv. Both paths push the adapter's total
 * unread count to MainActivity under the key msg. onResume and pull-to-refresh both query
 * notifications and new friends, and both buses are registered in onCreateView and unregistered in
 * onDestroy.
 */
package com.ixtevan.shao.view.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.im.DB.clouderChatDB.ClouderChatDBUtil;
import com.ixtevan.im.activity.ContactsActivity;
import com.ixtevan.im.imservice.event.SessionEvent;
import com.ixtevan.im.imservice.manager.IMSessionManager;
import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.view.activity.main.MainActivity;
import com.ixtevan.shao.view.adapter.main.MessageItemAdapter;
import com.ixtevan.shao.widget.recycleview.FeedRootRecyclerView;
import com.ixtevan.tt.retrofit.entity.im.ClouderChatSessionEntity;
import com.ixtevan.tt.retrofit.model.clouderwoek.JobsCountBean;
import com.ixtevan.tt.retrofit.model.im.FriendNewBean;
import com.ixtevan.tt.retrofit.model.im.PokeSummaryBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.api.im.IMApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息
 */
public class MessageFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.layout_app_bar)
    AppBarLayout layoutAppBar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    FeedRootRecyclerView mRecyclerView;
    @BindView(R.id.message_contacts)
    ImageView imageContacts;

    /**
     * Small marker beside the contacts icon, shown only while showNewFriend or the no-data branch
     * of showNewContactsData last decided there are new friend requests.
     */
    @BindView(R.id.image_new_contacts_num)
    ImageView imageNewContactsNum;
    /**
     * Built in onCreateView; the callbacks below refresh rows 0 to 4 of it by index, separately
     * from the session list it receives in setData.
     */
    private MessageItemAdapter mMessageAdapter;

    private boolean isNewFriend;//判断是否有新的朋友申请审批

    View currView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        currView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_message, container, false);

        ButterKnife.bind(this, currView);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.lan));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置无动画效果
        mRecyclerView.setItemAnimator(null);
        mMessageAdapter = new MessageItemAdapter(getActivity());
        mRecyclerView.setAdapter(mMessageAdapter);
        //设置recyclerView监听事件
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Acts only once scrolling stops. If item 0 is fully visible the app bar expands,
                // otherwise it collapses. For example, a list that stops with item 3 at the top
                // collapses the bar.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When no item is fully visible this returns RecyclerView.NO_POSITION (-1),
                    // which takes the collapse branch.
                    int visiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    if (visiblePosition == 0) {
                        layoutAppBar.setExpanded(true, true);
                    } else {
                        layoutAppBar.setExpanded(false, true);
                    }
                }
            }
        });
        //AppBarLayout 添加监听事件
        layoutAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded and negative values mean it
                // is collapsing. Pull-to-refresh is allowed only when fully expanded, so a
                // downward drag first opens the bar instead of starting a refresh.
                if (verticalOffset >= 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);

                }
            }
        });
        //通讯录item点击事件
        imageContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the flag from the latest new-friend check, so the contacts screen knows
                // whether requests are waiting.
                startActivity(new Intent(getActivity(), ContactsActivity.class).putExtra("is_new_friend", isNewFriend));
            }
        });
        //EventBus注册
        EventBus.getDefault().register(this);
        // Each registration is paired with an unregister in onDestroy. EventBus finds
        // onEventMainThread by name and RxBus finds the @Subscribe method.
        RxBus.get().register(this);
        //记录进入消息界面次数
        SharedPreferencesUtil.instance().saveInformCloseNum(SharedPreferencesUtil.instance().getInformCloseNum() + 1);
        return currView;
    }

    private void showIsInform() {
        // A missing inform_open value counts as "true". Any other value shows the inform row at
        // position 1 if it is not already shown.
        if (!SharedPreferencesUtil.instance().getString("inform_open", "true").equals("true")) {
            if (!mMessageAdapter.isInform) {
                mMessageAdapter.setIsInform(true);
                mMessageAdapter.notifyItemChanged(1);
            }
        } else {
            if (mMessageAdapter.isInform) {
                // With notifications allowed, the row stays until the counter reaches 20. At a
                // count of 19 it is still shown; at 20 it is removed.
                if (SharedPreferencesUtil.instance().getInformCloseNum() >= 20) {
                    mMessageAdapter.setIsInform(false);
                    mMessageAdapter.notifyItemChanged(1);
                }
            }
        }
    }

    /**
     * 若需要监听更多EventBus对象
     * 则需要添加更多EventMainThread方法形式
     * @param sessionEvent
     */
    public void onEventMainThread(SessionEvent sessionEvent) {
        // UPDATE reloads sessions and the poke summary, FAILURE reloads only the locally stored
        // sessions, and SET_SESSION_UNREAD reloads them with the local flag. Other values are
        // ignored.
        switch (sessionEvent) {
            case RECENT_SESSION_LIST_UPDATE: {
                setData(false);
                getPokeSummary();
            }
            break;
            case RECENT_SESSION_LIST_FAILURE: {
                setData(false);
            }
            break;
            case SET_SESSION_UNREAD: {
                setData(true);
            }
            break;
        }
    }

    private void setData(boolean isLocalRefresh) {
        // Posting queues the spinner stop on the view's message queue. This is the only place the
        // refresh spinner started by onRefresh is turned off, so it spins until a session event
        // arrives.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        if (mMessageAdapter != null) {
            // Reads every session from the local chat database on each call and hands the list to
            // the adapter, then recomputes the tab badge from the adapter's total.
            List<ClouderChatSessionEntity> mSessionsBean = ClouderChatDBUtil.instance().getAllSessions();
            if (!isLocalRefresh) {
                mMessageAdapter.setData(mSessionsBean);
            } else {
                mMessageAdapter.setData(mSessionsBean);
            }
            // Also false while the fragment is detached and getActivity() is null, so the badge
            // update is skipped then.
            if (getActivity() instanceof MainActivity) {
                MainActivity activity = (MainActivity) getActivity();
                activity.setUnreadCount("msg", mMessageAdapter.getTotalUnreadCount());
            }
        }
    }

    /**
     * 查询通知角标数据
     */
    void get_notice() {
        // Capacity 2 matches the two request parameters.
        Map<String, Object> map = new HashMap<>(2);
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("t", "ucount");
        ZenbeNixApi.get_notify(map, new DefaultObserver<JobsCountBean>() {
            @Override
            public void onSuccess(JobsCountBean notifyProjectBean) {
                // The counts feed rows 1 and 2, so only those are redrawn.
                mMessageAdapter.setNotifyProjectBean(notifyProjectBean);
                mMessageAdapter.notifyItemChanged(1);
                mMessageAdapter.notifyItemChanged(2);
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * 查询新的好友数据
     */
    public void showNewContactsData() {
        String mSessionToken = SharedPreferencesUtil.instance().getSession_token();
        // Without a session token no request is made and the marker is hidden.
        if (TextUtils.isEmpty(mSessionToken)) {
            imageNewContactsNum.setVisibility(View.GONE);
        } else {
            IMApi.get_friend_new(getActivity(), mSessionToken, new DefaultObserver<FriendNewBean>() {
                @Override
                public void onSuccess(FriendNewBean mBean) {
                    if (mBean != null && mBean.getData() != null) {
                        // The last known request count is stored under the current username,
                        // defaulting to "0". New requests exist when the server returns more
                        // entries. For example, stored 3 and 5 returned gives true; 5 and 5 gives
                        // false.
                        int newFriendNum = Integer.parseInt(SharedPreferencesUtil.instance().getString(SharedPreferencesUtil.instance().getUsername(), "0"));
                        showNewFriend(newFriendNum < mBean.getData().size());
                    } else {
                        imageNewContactsNum.setVisibility(View.GONE);
                        isNewFriend = false;
                        if(getActivity() instanceof MainActivity){
                            ((MainActivity)getActivity()).setUnreadCount("friend_msg",0);
                        }

                    }
                }

                @Override
                public void onFail() {
                }
            });
        }
    }

    /**
     * 展示是否存在新的朋友申请审批信息
     *
     * @param hasNew
     */
    private void showNewFriend(boolean hasNew) {
        // True sets the flag, shows the marker and sends -1 under friend_msg to MainActivity;
        // false reverses all three, sending 0.
        if (hasNew) {
            isNewFriend = true;
            imageNewContactsNum.setVisibility(View.VISIBLE);
            if(getActivity() instanceof MainActivity){
                ((MainActivity)getActivity()).setUnreadCount("friend_msg",-1);
            }

        } else {
            imageNewContactsNum.setVisibility(View.GONE);
            isNewFriend = false;
            if(getActivity() instanceof MainActivity){
                ((MainActivity)getActivity()).setUnreadCount("friend_msg",0);
            }
        }
    }

    /**
     * Refreshes both network-backed header parts and the inform row each time the tab returns to
     * the foreground.
     */
    @Override
    public void onResume() {
        //获取通知数据
        get_notice();
        //展示是否存在新的朋友申请审批信息
        showNewContactsData();
        //判断是否展示通知栏回去打开通知权限消息item
        showIsInform();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        //EventBus取消注册
        EventBus.getDefault().unregister(this);
        // Matches the registrations in onCreateView, so neither bus calls into a destroyed
        // fragment.
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Asks IMSessionManager to react as though the local network is available again. The
        // session list itself refreshes later, through the SessionEvent handler.
        IMSessionManager.instance().onLocalNetOk();
        //获取通知数据
        get_notice();
        //展示是否存在新的朋友申请审批信息
        showNewContactsData();
    }

    public void gotoTop() {
        // Null until ButterKnife binds the view, so a call before onCreateView does nothing.
        if (mRecyclerView != null) {
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * 获取戳一下未读消息汇总信息
     */
    private void getPokeSummary() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        // Skipped entirely without a session token, leaving the adapter's current summary in
        // place.
        if (!TextUtils.isEmpty(session_token)) {
            IMApi.get_poke_rcv_summary(session_token, new DefaultObserver<PokeSummaryBean>() {
                @Override
                public void onSuccess(PokeSummaryBean pokeSummaryBean) {
                    // Only a code of 0 is applied; other codes leave the adapter and badge
                    // unchanged.
                    if (pokeSummaryBean.getCode() == 0) {
                        if (mMessageAdapter != null) {
                            mMessageAdapter.setPokeSummaryBean(pokeSummaryBean);
                            mMessageAdapter.notifyItemChanged(3);
                            mMessageAdapter.notifyItemChanged(0);
                            if (getActivity() instanceof MainActivity) {
                                MainActivity activity = (MainActivity) getActivity();
                                activity.setUnreadCount("msg", mMessageAdapter.getTotalUnreadCount());
                            }
                        }
                    }
                }

                @Override
                public void onFail() {
                    // On failure the summary is cleared and the rows and tab badge are redrawn
                    // without it.
                    mMessageAdapter.setPokeSummaryBean(null);
                    mMessageAdapter.notifyItemChanged(4);
                    mMessageAdapter.notifyItemChanged(0);
                    if (getActivity() instanceof MainActivity) {
                        MainActivity activity = (MainActivity) getActivity();
                        activity.setUnreadCount("msg", mMessageAdapter.getTotalUnreadCount());
                    }
                }
            });
        }
    }

    /**
     * RxBus calls this for posts tagged e_chuo_rcv. The message text is unused; it only triggers a
     * fresh poke summary.
     */
    @Subscribe(tags = {
            @Tag("e_chuo_rcv")
    })
    public void onChuoRecv(String message) {
        getPokeSummary();
    }
}
