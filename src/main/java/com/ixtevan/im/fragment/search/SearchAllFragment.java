/*
 * Shows one tab of a global search: the "全部" title shows a short summary across members, groups,
 * chat records and files, and each other title shows a paged list of one category. In initViews
 * the title picks which container is visible and which adapter is built, and every later step
 * (search, paging, empty check, clearing) branches on the same title string. searchKeyword is the
 * entry point both at view creation and when the host activity's keyword changes; it either clears
 * results or starts a fresh request through getNewDatas. Load-more callbacks call getDatas_Others
 * without refresh, which appends to the category list shared with its adapter, and overLoadmore
 * uses the server total to decide whether paging continues. Member rows can open a popup that
 * resolves a conversation id, requests mic or camera permission and then starts a call.
 */
package com.ixtevan.im.fragment.search;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.im.activity.SearchAllActivity;
import com.ixtevan.im.adapter.search.SearchAllAdapter;
import com.ixtevan.im.adapter.search.SearchAllFileAdapter;
import com.ixtevan.im.adapter.search.SearchAllGroupAdapter;
import com.ixtevan.im.adapter.search.SearchAllMemberAdapter;
import com.ixtevan.im.adapter.search.SearchAllMsgAdapter;
import com.ixtevan.im.fragment.IMBaseFragment;
import com.ixtevan.im.network.SipHttpClient;
import com.ixtevan.im.rxpermission.Permission;
import com.ixtevan.im.rxpermission.RxPermissions;
import com.ixtevan.im.utils.JitsiMeetHelper;
import com.ixtevan.im.utils.PermissionDialog;
import com.ixtevan.im.widget.VideoMeetChoosePopwindow;
import com.ixtevan.imsdk.bean.VideoUserInfoBean;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.network.http.IMHttpClient;
import com.ixtevan.imsdk.network.http.IMHttpConversationIdCallback;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.im.search.SearchAllDataBean;
import com.ixtevan.tt.retrofit.base.im.search.SearchAllResultBean;
import com.ixtevan.tt.retrofit.base.im.search.SearchBaseDataBean;
import com.ixtevan.tt.retrofit.base.im.search.SearchOtherDataBean;
import com.ixtevan.tt.retrofit.base.im.search.SearchOtherResultBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description ：全局搜索结果展示页面
 */
public class SearchAllFragment extends IMBaseFragment  {
    /**
     * Selects the mode and is compared against five literal strings throughout; any other value
     * shows ll_other with no adapter, and getDatas_Others then sends no request.
     */
    private String title;//fragment的标题
    private String keyword;//搜索关键字
    /**
     * Sent as the limit for category lists only; the summary request uses a fixed limit of 3
     * instead.
     */
    private static final int pageSize = 20;
    /**
     * Number of pages loaded successfully since the last refresh. It is reset to 0 on refresh,
     * incremented in onSuccess and sent as the offset parameter.
     */
    private int pageIndex = 0;
    private SearchAllAdapter searchAllAdapter;
    private SearchAllMemberAdapter searchAllMemberAdapter;
    /**
     * Each category list is handed to its adapter at construction, but the field is later
     * reassigned to the list from a response or to a fresh list, and it is always passed back
     * through replaceData.
     */
    private List<SearchBaseDataBean.UsersEntity> mDatas_users = new ArrayList<>();
    private SearchAllGroupAdapter searchAllGroupAdapter;
    private List<SearchBaseDataBean.ConversationsEntity> mDatas_conversations = new ArrayList<>();
    private SearchAllMsgAdapter searchAllMsgAdapter;
    private List<SearchBaseDataBean.MsgEntity> mDatas_messages = new ArrayList<>();
    private SearchAllFileAdapter searchAllFileAdapter;
    private List<SearchBaseDataBean.FilesEntity> mDatas_files = new ArrayList<>();
    private RelativeLayout rl_root;
    private FrameLayout fl_all;
    private RecyclerView recyclerViewAll;
    private LinearLayout ll_other;
    private RecyclerView recyclerViewOther;
    private TextView tv_other_title;
    private LinearLayout ll_empty_view;
    private TextView tv_empty_view;
    private TextView tv_loading;
    private LinearLayout ll_loading;
    private VideoMeetChoosePopwindow videoMeetChoosePopwindow;
    /**
     * The user most recently chosen for a call. The reused popup listener reads this field at
     * click time instead of capturing an argument, so it always targets the latest user.
     */
    private SearchBaseDataBean.UsersEntity videoMeetUser;

    /**
     * Starts with an empty keyword, so the search in onCreateView clears results instead of
     * sending a request.
     */
    public static SearchAllFragment newInstance(String title) {
        return newInstance(title, "");
    }

    /**
     * Values go into the arguments Bundle so they survive fragment recreation; onCreate reads them
     * back.
     */
    public static SearchAllFragment newInstance(String title, String keyword) {
        SearchAllFragment fragment = new SearchAllFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("keyword", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, title and keyword stay null, and a null title matches none of the
        // mode branches.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            keyword = getArguments().getString("keyword");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_search_all, container, false);
        initViews(contentView);
        // The first search runs only after initViews, because searchKeyword returns early while
        // ll_empty_view is still null.
        searchKeyword(keyword);
        return contentView;
    }

    private void initViews(View contentView) {
        rl_root = contentView.findViewById(com.ixtevan.imui.R.id.rl_root);
        fl_all = contentView.findViewById(R.id.fl_all);
        recyclerViewAll = contentView.findViewById(R.id.recyclerViewAll);
        ll_other = contentView.findViewById(R.id.ll_other);
        recyclerViewOther = contentView.findViewById(R.id.recyclerViewOther);
        tv_other_title = contentView.findViewById(R.id.tv_other_title);
        ll_empty_view = contentView.findViewById(R.id.ll_empty_view);
        tv_empty_view = contentView.findViewById(R.id.tv_empty_view);
        tv_loading = contentView.findViewById(R.id.tv_loading);
        ll_loading = contentView.findViewById(R.id.ll_loading);
        recyclerViewAll.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewOther.setLayoutManager(new LinearLayoutManager(getContext()));
        ll_loading.setVisibility(View.GONE);
        fl_all.setVisibility(View.GONE);
        ll_other.setVisibility(View.GONE);
        // The "全部" title uses fl_all and recyclerViewAll; every other title uses ll_other, with a
        // count header and one paged list on recyclerViewOther.
        if ("全部".equals(title)) {
            fl_all.setVisibility(View.VISIBLE);
            initAllAdapter();
        } else {
            ll_other.setVisibility(View.VISIBLE);
            if ("成员".equals(title)) {
                initMemberAdapter();
            } else if ("群组".equals(title)) {
                initGroupAdapter();
            } else if ("聊天记录".equals(title)) {
                initMsgAdapter();
            } else if ("文件".equals(title)) {
                initFileAdapter();
            }
        }
    }

    /**
     * The summary adapter starts with no tabs and null data until getDatas_All calls updateDatas.
     * The null check keeps repeated calls from rebinding until onDestroyView clears the field.
     */
    private void initAllAdapter() {
        if (searchAllAdapter == null) {
            searchAllAdapter = new SearchAllAdapter(new ArrayList<>(), null);
            searchAllAdapter.bindToRecyclerView(recyclerViewAll);
            searchAllAdapter.setOnItemMenuClickListener(new SearchAllAdapter.OnItemMenuClickListener() {
                @Override
                public void onClickVideoMeet(SearchBaseDataBean.UsersEntity data) {
                    //点击发起视频通话
                    showVideoMeetPop(data);
                }

                // The cast assumes the host is SearchAllActivity, which switches to the tab at the
                // given position.
                @Override
                public void onChooseFragment(int position) {
                    //点击某个查看更多的按钮
                    //跳到具体的列表页
                    ((SearchAllActivity) getActivity()).chooseFragment(position);
                }
            });
        }
    }

    /**
     * Each of the four category adapters is bound to recyclerViewOther and wires load-more to
     * getDatas_Others(false).
     */
    private void initFileAdapter() {
        if (searchAllFileAdapter == null) {
            searchAllFileAdapter = new SearchAllFileAdapter(mDatas_files);
            searchAllFileAdapter.bindToRecyclerView(recyclerViewOther);
            searchAllFileAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    getDatas_Others(false);
                }
            }, recyclerViewOther);
            // Load-more starts disabled so the listener cannot fire before the first page;
            // overLoadmore enables it once the server total exceeds the loaded size.
            searchAllFileAdapter.setEnableLoadMore(false);
        }
    }

    private void initMsgAdapter() {
        if (searchAllMsgAdapter == null) {
            searchAllMsgAdapter = new SearchAllMsgAdapter(mDatas_messages);
            searchAllMsgAdapter.bindToRecyclerView(recyclerViewOther);
            searchAllMsgAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    getDatas_Others(false);
                }
            }, recyclerViewOther);
            searchAllMsgAdapter.setEnableLoadMore(false);
        }
    }

    private void initGroupAdapter() {
        if (searchAllGroupAdapter == null) {
            searchAllGroupAdapter = new SearchAllGroupAdapter(mDatas_conversations);
            searchAllGroupAdapter.bindToRecyclerView(recyclerViewOther);
            searchAllGroupAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    getDatas_Others(false);
                }
            }, recyclerViewOther);
            searchAllGroupAdapter.setEnableLoadMore(false);
        }
    }

    private void initMemberAdapter() {
        if (searchAllMemberAdapter == null) {
            searchAllMemberAdapter = new SearchAllMemberAdapter(mDatas_users);
            searchAllMemberAdapter.bindToRecyclerView(recyclerViewOther);
            searchAllMemberAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    getDatas_Others(false);
                }
            }, recyclerViewOther);
            searchAllMemberAdapter.setEnableLoadMore(false);
            // Only the member list also offers a call action, which opens the same popup as the
            // summary list.
            searchAllMemberAdapter.setOnVideoMeetClickListener(new SearchAllMemberAdapter.OnVideoMeetClickListener() {
                @Override
                public void onClickVideoMeet(SearchBaseDataBean.UsersEntity data) {
                    //点击发起视频通话
                    showVideoMeetPop(data);
                }
            });
        }
    }

    private void hideLoadingView() {
        ll_loading.setVisibility(View.GONE);
    }

    private void showLoadingView() {
        ll_loading.setVisibility(View.VISIBLE);
    }

    /**
     * 搜索条件被清空
     */
    public void removeKeyword() {
        // Clears overlays and results for the current mode. Category fields get fresh lists so
        // later appends never touch the old ones. The keyword field is left unchanged.
        hideEmptyView();
        hideLoadingView();
        if ("全部".equals(title)) {
            if (searchAllAdapter != null) {
                searchAllAdapter.updateDatas(new ArrayList<>(), null);
            }
        } else if ("成员".equals(title)) {
            mDatas_users = new ArrayList<>();
            searchAllMemberAdapter.replaceData(mDatas_users);
        } else if ("群组".equals(title)) {
            mDatas_conversations = new ArrayList<>();
            searchAllGroupAdapter.replaceData(mDatas_conversations);
        } else if ("聊天记录".equals(title)) {
            mDatas_messages = new ArrayList<>();
            searchAllMsgAdapter.replaceData(mDatas_messages);
        } else if ("文件".equals(title)) {
            mDatas_files = new ArrayList<>();
            searchAllFileAdapter.replaceData(mDatas_files);
        }
        // Resets the count header, even in "全部" mode where its container is hidden.
        tv_other_title.setText("0" + "个相关" + title);
    }

    /**
     * 输入框中的keyword有新的变化
     */
    public void searchKeyword(String newKeyword) {
        // ll_empty_view is assigned only in initViews, so calls that arrive before onCreateView
        // are dropped without storing the keyword, and the first search uses the keyword from the
        // arguments.
        if (isDetached() || ll_empty_view == null) return;
        // A null or empty keyword clears the results instead of searching.
        if (TextUtils.isEmpty(newKeyword)) {
            removeKeyword();
            return;
        }
        //新的关键字
        this.keyword = newKeyword;

        getNewDatas();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the adapters lets a recreated view build new ones bound to its new RecyclerViews
        // through the null checks in the init methods. A late summary response also skips updating
        // because of its null check.
        searchAllAdapter = null;
        searchAllMemberAdapter = null;
        searchAllGroupAdapter = null;
        searchAllMsgAdapter = null;
        searchAllFileAdapter = null;
    }

    /**
     * Hides the empty view and shows loading before the request; both success and failure paths
     * hide loading again.
     */
    private void getNewDatas() {
        hideEmptyView();
        showLoadingView();
        //获取数据
        if ("全部".equals(title)) {
            getDatas_All();
        } else {
            getDatas_Others(true);
        }
    }

    /**
     * 获取全部搜索结果
     */
    private void getDatas_All() {
        // The summary always starts at offset 0 with limit 3 per category, scoped by the company
        // id from UserProvider.
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("offset", 0);
        params.put("limit", 3);
        params.put("usergroup", UserProvider.getCompanyId());
        IMApiBase.searchAll(params, new DefaultObserver<SearchAllResultBean>() {
            @Override
            public void onSuccess(SearchAllResultBean result) {
                hideLoadingView();
                SearchAllDataBean data = result.getData();
                List<String> tabList = new ArrayList<>();
                // Tabs are added in a fixed order (members, groups, chat records, files) and only
                // for non-empty categories. For example, hits only in groups and files give ["群组",
                // "文件"], which the adapter receives together with the full data.
                if (data.getUsers() != null && data.getUsers().size() > 0) {
                    tabList.add("成员");
                }
                if (data.getConversations() != null && data.getConversations().size() > 0) {
                    tabList.add("群组");
                }
                if (data.getMessages() != null && data.getMessages().size() > 0) {
                    List<SearchBaseDataBean.MsgEntity> msgs = new ArrayList<>();
                    for (SearchBaseDataBean.MessagesEntity datum : data.getMessages()) {
                        msgs.addAll(datum.getMsgs());
                    }
                    tabList.add("聊天记录");
                }
                if (data.getFiles() != null && data.getFiles().size() > 0) {
                    tabList.add("文件");
                }
                // No category with results means an empty tab list, which shows the empty message
                // with the keyword.
                if (tabList.size() == 0) {
                    //没有搜索结果
                    showEmptyView();
                } else {
                    hideEmptyView();
                }
                // The view may have been destroyed before the response arrived, in which case the
                // adapter is null.
                if (searchAllAdapter != null) {
                    searchAllAdapter.updateDatas(tabList, data);
                }
            }

            @Override
            public void onFail(int errCode, String msg) {
                // Failure keeps the previous summary on screen and only reports the message.
                ToastUtils.showToast(msg);
                hideLoadingView();
            }
        });
    }

    /**
     * 获取其他搜索结果
     */
    private void getDatas_Others(final boolean isRefresh) {
        // isRefresh is true for a new keyword from getNewDatas and false for load-more requests.
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        if (isRefresh) {
            // On refresh the list container stays hidden until the first page arrives, and paging
            // restarts from zero.
            ll_other.setVisibility(View.GONE);
            pageIndex = 0;
        }
        // Carries the page counter. For example, after two successful pages, the next load-more
        // sends offset 2.
        params.put("offset", pageIndex);
        params.put("limit", pageSize);
        params.put("usergroup", UserProvider.getCompanyId());
        // The same company id is sent under both keys.
        params.put("usergroup_id", UserProvider.getCompanyId());
        DefaultObserver<SearchOtherResultBean> observer = new DefaultObserver<SearchOtherResultBean>() {
            @Override
            public void onSuccess(SearchOtherResultBean result) {
                // If the view is gone, the response is ignored before any view field is touched.
                if (getView() == null) return;
                // The counter advances only on success, so a load-more that fails does not move
                // the offset.
                pageIndex++;
                hideLoadingView();
                SearchOtherDataBean data = result.getData();
                ll_other.setVisibility(View.VISIBLE);
                tv_other_title.setText(data.getTotal() + "个相关" + title);
                if ("成员".equals(title)) {
                    List<SearchBaseDataBean.UsersEntity> members = data.getMembers();
                    // On refresh the field is replaced by the response list itself, so the field
                    // and the adapter share it. A load-more appends to that list, and then the
                    // merged list is handed back to the adapter.
                    if (isRefresh) {
                        mDatas_users = members;
                    } else {
                        mDatas_users.addAll(members);
                    }
                    searchAllMemberAdapter.replaceData(mDatas_users);
                } else if ("群组".equals(title)) {
                    List<SearchBaseDataBean.ConversationsEntity> conversations = data.getConversations();
                    if (isRefresh) {
                        mDatas_conversations = conversations;
                    } else {
                        mDatas_conversations.addAll(conversations);
                    }
                    searchAllGroupAdapter.replaceData(mDatas_conversations);
                } else if ("聊天记录".equals(title)) {
                    List<SearchBaseDataBean.MsgEntity> messages = data.getMessages();
                    if (isRefresh) {
                        mDatas_messages = messages;
                    } else {
                        mDatas_messages.addAll(messages);
                    }
                    searchAllMsgAdapter.replaceData(mDatas_messages);
                } else if ("文件".equals(title)) {
                    List<SearchBaseDataBean.FilesEntity> files = data.getFiles();
                    if (isRefresh) {
                        mDatas_files = files;
                    } else {
                        mDatas_files.addAll(files);
                    }
                    searchAllFileAdapter.replaceData(mDatas_files);
                }
                // The empty state and paging state are both judged from the merged list against
                // the total reported by the server.
                checkEmptyView();
                overLoadmore(data.getTotal());
            }

            @Override
            public void onFail(int errCode, String msg) {
                ToastUtils.showToast(msg);
                hideLoadingView();
                if (getView() == null) return;
                // Passing 0 makes the size-below-total check false, so load-more is disabled and
                // ended until the next refresh.
                overLoadmore(0);
            }
        };
        // One observer serves all four endpoints; the title picks which one is called.
        if ("成员".equals(title)) {
            IMApiBase.searchMemberList(params, observer);
        } else if ("群组".equals(title)) {
            IMApiBase.searchConversationList(params, observer);
        } else if ("聊天记录".equals(title)) {
            IMApiBase.searchMessageList(params, observer);
        } else if ("文件".equals(title)) {
            IMApiBase.searchFileList(params, observer);
        }
    }

    /**
     * 结束触底加载更多
     */
    private void overLoadmore(int total) {
        // Paging stays on only while the list is non-empty and shorter than the total. For
        // example, 40 of 45 loaded enables it and completes this load; 45 of 45, or an empty list,
        // ends it.
        if ("成员".equals(title)) {
            if (mDatas_users != null && mDatas_users.size() > 0 && mDatas_users.size() < total) {
                searchAllMemberAdapter.setEnableLoadMore(true);
                searchAllMemberAdapter.loadMoreComplete();
            } else {
                searchAllMemberAdapter.setEnableLoadMore(false);
                searchAllMemberAdapter.loadMoreEnd();
            }
        } else if ("群组".equals(title)) {
            if (mDatas_conversations != null && mDatas_conversations.size() > 0 && mDatas_conversations.size() < total) {
                searchAllGroupAdapter.setEnableLoadMore(true);
                searchAllGroupAdapter.loadMoreComplete();
            } else {
                searchAllGroupAdapter.setEnableLoadMore(false);
                searchAllGroupAdapter.loadMoreEnd();
            }
        } else if ("聊天记录".equals(title)) {
            if (mDatas_messages != null && mDatas_messages.size() > 0 && mDatas_messages.size() < total) {
                searchAllMsgAdapter.setEnableLoadMore(true);
                searchAllMsgAdapter.loadMoreComplete();
            } else {
                searchAllMsgAdapter.setEnableLoadMore(false);
                searchAllMsgAdapter.loadMoreEnd();
            }
        } else if ("文件".equals(title)) {
            if (mDatas_files != null && mDatas_files.size() > 0 && mDatas_files.size() < total) {
                searchAllFileAdapter.setEnableLoadMore(true);
                searchAllFileAdapter.loadMoreComplete();
            } else {
                searchAllFileAdapter.setEnableLoadMore(false);
                searchAllFileAdapter.loadMoreEnd();
            }
        }
    }

    private void checkEmptyView() {
        // An unmatched title leaves the flag false, which hides the empty view.
        boolean isShowEmptyView = false;
        if ("成员".equals(title)) {
            if (mDatas_users == null || mDatas_users.size() == 0) {
                isShowEmptyView = true;
            }
        } else if ("群组".equals(title)) {
            if (mDatas_conversations == null || mDatas_conversations.size() == 0) {
                isShowEmptyView = true;
            }
        } else if ("聊天记录".equals(title)) {
            if (mDatas_messages == null || mDatas_messages.size() == 0) {
                isShowEmptyView = true;
            }
        } else if ("文件".equals(title)) {
            if (mDatas_files == null || mDatas_files.size() == 0) {
                isShowEmptyView = true;
            }
        }
        if (isShowEmptyView) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }

    private void hideEmptyView() {
        ll_empty_view.setVisibility(View.GONE);
        tv_empty_view.setText("");
    }

    private void showEmptyView() {
        ll_empty_view.setVisibility(View.VISIBLE);
        // Quotes the current keyword field, which holds the last non-empty keyword searched.
        tv_empty_view.setText("未找到包含关键字 \"" + keyword + "\" 的结果");
    }

    /**
     * Closes the keyboard through the host activity before showing the popup anchored at rl_root.
     */
    private void showVideoMeetPop(SearchBaseDataBean.UsersEntity usersEntity) {
        //关闭键盘
        ((SearchAllActivity) getActivity()).closeKeybord();
        videoMeetUser = usersEntity;
        // The popup is created once per fragment instance and reused; its listener reads
        // videoMeetUser at click time.
        if (videoMeetChoosePopwindow == null) {
            videoMeetChoosePopwindow = new VideoMeetChoosePopwindow(getContext());
            videoMeetChoosePopwindow.setPopupWindowInterface(new VideoMeetChoosePopwindow.PopupWindowInterface() {
                @Override
                public void onVideo() {
                    // Passes 0 as audioOnly for video and 1 for voice.
                    startCall(0, videoMeetUser);
                }

                @Override
                public void onVoice() {
                    startCall(1, videoMeetUser);
                }
            });
        }
        videoMeetChoosePopwindow.show(rl_root);
    }

    private void startCall(int audioOnly, SearchBaseDataBean.UsersEntity usersEntity) {
        // Shows progress, then looks up the conversation with this user (type "0") to get a chat
        // id before calling.
        MyProgressUtil.showProgress(getContext());
        IMHttpClient.getConversationId("0", usersEntity.getUser_id(), new IMHttpConversationIdCallback() {
            @Override
            public void onFail(int errCode, String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(Conversation conversation) {
                // A null conversation leaves cid empty, which realCall treats as a reason to stop.
                String cid = "";
                if (conversation != null) {
                    cid = conversation.getChatId();
                }
                realCall(audioOnly, usersEntity, cid);
            }
        });
    }

    private void realCall(int audioOnly, SearchBaseDataBean.UsersEntity usersEntity, String cid) {
        // Without a chat id, no call is started and no permission is requested.
        if (TextUtils.isEmpty(cid)) {
            return;
        }
        String targetUserId = usersEntity.getUser_id();
        String[] targetUerIds = new String[]{targetUserId};
        String permission = "";
        String permissionName = "";
        // A voice call needs only RECORD_AUDIO and a video call needs only CAMERA; the denial
        // message matches the permission requested.
        if (audioOnly == 1) {
            //语音通话
            permission = Manifest.permission.RECORD_AUDIO;
            permissionName = "录音权限被拒绝,请前往应用设置中开启";
        } else {
            //视频通话
            permission = Manifest.permission.CAMERA;
            permissionName = "拍照权限被拒绝,请前往应用设置中开启";
        }
        // Bound to this fragment. requestEachCombined with a single permission emits one combined
        // result.
        RxPermissions rxPermissions = new RxPermissions(this);
        // Copies kept for use inside the nested callbacks.
        final String finalCid = cid;
        final String finalPermissionName = permissionName;
        rxPermissions.requestEachCombined(permission)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            // The conference is set up first, and the Jitsi call starts only after
                            // the SIP callback supplies the room.
                            SipHttpClient.startVideoconference(finalCid, targetUerIds, audioOnly, new SipHttpClient.OnSipListener() {
                                @Override
                                public void startCall(String room) {
                                    // Starts the meeting with the chat id, the room from the SIP
                                    // callback, the caller's device, avatar and name from IMToken,
                                    // the audio-only flag and the target user's id, nickname and
                                    // avatar.
                                    JitsiMeetHelper.startCall(
                                            getContext(),
                                            finalCid,
                                            room,
                                            IMToken.init().getDEVICE(),
                                            targetUserId,
                                            IMToken.init().getUserAvatar(),
                                            IMToken.init().getUserName(),
                                            audioOnly == 1,
                                            new VideoUserInfoBean(usersEntity.getUser_id(), usersEntity.getNickname(), usersEntity.getAvatar())
                                    );
                                }
                            });
                        } else {
                            // On denial, shows the settings hint; the cast assumes the fragment's
                            // context is an Activity.
                            PermissionDialog.showPermissionDialog((Activity) getContext(), finalPermissionName);
                        }
                    }
                });
    }
}
