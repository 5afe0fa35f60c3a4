/*
 * Lets the user pick people to add to a group, remove from a group, or start a new group with,
 * from an alphabetically grouped, searchable list. onCreate reads the launch extras and loads the
 * data. In add or new-group mode it loads the friend list and flags those already in the reference
 * member list. In remove mode it lists the group's own members without the current user.
 * setGroupInfo sorts the result into mSourceDateList and attaches the adapter, a sticky letter
 * header, the side letter bar and the search filter. The confirm button then sends the selection
 * in mGroupMemberBean as a comma-joined id string to the create, add or remove request, whose
 * callbacks refresh the local database, post session events, set a result code and close the
 * screen.
 */
package com.ixtevan.im.clouder.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtevan.im.DB.clouderChatDB.ClouderChatDBUtil;
import com.ixtevan.im.imservice.event.SessionEvent;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.sort.CharacterParser;
import com.ixtevan.zenbenix.widget.sort.ClearEditText;
import com.ixtevan.zenbenix.widget.sort.GroupMemberBean;
import com.ixtevan.zenbenix.widget.sort.PinyinComparator;
import com.ixtevan.zenbenix.widget.sort.SideBar;
import com.ixtevan.tt.R;
import com.ixtevan.tt.retrofit.base.im.ClouderChatBaseBean;
import com.ixtevan.tt.retrofit.base.im.FriendBean;
import com.ixtevan.tt.retrofit.base.im.GroupBean;
import com.ixtevan.tt.retrofit.base.im.SessionBean;
import com.ixtevan.tt.retrofit.base.im.UserProfileBean;
import com.ixtevan.tt.retrofit.entity.im.ClouderChatGroupEntity;
import com.ixtevan.tt.retrofit.entity.im.ClouderChatSessionEntity;
import com.ixtevan.tt.retrofit.model.im.FriendListBean;
import com.ixtevan.tt.retrofit.model.im.GroupCreateBean;
import com.ixtevan.tt.retrofit.model.im.GroupInfoBean;
import com.ixtevan.tt.retrofit.model.im.GroupListBean;
import com.ixtevan.tt.retrofit.model.im.SessionListBean;
import com.ixtevan.tt.retrofit.net.api.im.IMApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also serves as the SectionIndexer for the floating header, where a "section" is the character
 * code of a member's sort letter.
 */
public class GroupMemberActivity extends BaseActivity implements SectionIndexer {

    /**
     * Result code set after a member add or remove, and when returning a picked selection through
     * setResultData.
     */
    public static final int WARN_STATE = 6;

    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.et_seek)
    ClearEditText etSeek;
    @BindView(R.id.title_layout_catalog)
    TextView titleLayoutCatalog;
    @BindView(R.id.title_layout_no_friends)
    TextView titleLayoutNoFriends;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;

    private GroupMemberAdapter mGroupMemberAdapter;
    private PinyinComparator pinyinComparator;
    /**
     * Full sorted list built from the last load; filtering, the floating header and section
     * lookups all read from it, so it must be set before setGroupInfo runs.
     */
    private List<GroupMemberBean> mSourceDateList;
    /**
     * Reference members: the group's members in add and remove modes, or only the seeded user in
     * new-group mode; friends whose uuid appears here are flagged with setIsYunwoke.
     */
    private List<UserProfileBean> mMembersBean;
    private CharacterParser characterParser;
    private String mGroupid;//群id
    private String mTitle;//页面标题
    private int mMemberType;//页面类型
    /**
     * Starts at -1 so the first scroll callback always differs from it and sets the header text.
     */
    private int lastFirstVisibleItem = -1;

    private String mUuId;

    private String mUuserName;

    @BindView(R.id.top_bar_lefts)
    ImageView topBarLeft;
    @BindView(R.id.top_bat_titles)
    TextView topBatTitle;
    @BindView(R.id.but_im_member_confirm)
    Button butConfirm;
    @BindView(R.id.tv_admin_name)
    TextView tvAdminName;
    @BindView(R.id.tv_admin_header)
    ImageView tvAdminHeader;
    @BindView(R.id.tv_stay_join_num)
    TextView tvStayJoinNum;

    /**
     * Current selection in the order it was added; showSelectedView changes it, and getUuid and
     * getName join it into request parameters.
     */
    List<GroupMemberBean> mGroupMemberBean = new ArrayList<GroupMemberBean>();
    @BindView(R.id.select_num_layout)
    RelativeLayout mSelectNumLayout;
    @BindView(R.id.ll_layout_join)
    LinearLayout llLayoutJoin;
    @BindView(R.id.ll_layout_join_header)
    LinearLayout llLayoutJoinHeader;
    @BindView(R.id.ll_layout_top)
    LinearLayout llLayoutTop;
    @BindView(R.id.top_bat_rightTexts)
    TextView topBatRightText;
    @BindView(R.id.top_bat_cancel)
    TextView topBatCancel;
    @BindView(R.id.text_im_member_all)
    TextView textImMemberAll;
    @BindView(R.id.text_im_member_selected)
    TextView textSelected;

    /**
     * True when the screen starts a new group with the user passed in "uuid" instead of editing
     * the group in "gid".
     */
    private boolean mFoundGroup;

    private com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean mUserProfileBean;

    @Override
    protected int getViewId() {
        return R.layout.activity_im_group_member;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGroupid = getIntent().getStringExtra("gid");
        mTitle = getIntent().getStringExtra("member_name");
        mMemberType = getIntent().getIntExtra("member_type", 0);
        mFoundGroup = getIntent().getBooleanExtra("found_group", false);
        mUuId = getIntent().getStringExtra("uuid") == null ? "" : getIntent().getStringExtra("uuid");
        mUuserName = getIntent().getStringExtra("user_name");
        // Sticky profile of the current user, used only to put that user's name at the front of a
        // new group's name; it may be null.
        mUserProfileBean=RxBus.getDefault().getStickyEvent(com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean.class);
        // Must run before any request, because the load callbacks use characterParser and
        // pinyinComparator, which initView creates.
        initView();
        if (mFoundGroup) {
            topBatTitle.setText("添加联系人");
            // Pre-selects the user this screen was opened for, so the new group always includes
            // them; showSelectedView leaves this entry out of the displayed count.
            GroupMemberBean mBean = new GroupMemberBean();
            mBean.setName(mUuserName);
            mBean.setId(mUuId);
            showSelectedView("add", mBean);
            // A one-entry reference list makes reqGetNormalGroupList flag the seeded user among
            // the friends.
            mMembersBean = new ArrayList<>();
            UserProfileBean mUserProfileBean = new UserProfileBean();
            mUserProfileBean.setUuid(mUuId);
            mMembersBean.add(mUserProfileBean);
            reqGetNormalGroupList();
        } else {
            topBatTitle.setText(mMemberType == 1 ? "添加群成员" : "删除群成员");
            loadData();
        }

        // Called once here, so which branch showChoiceView takes depends on the layout's initial
        // visibility of the right title text.
        showChoiceView();
    }


    /**
     * Loads the group in mGroupid; a failed request closes the screen. In add mode (member_type 1)
     * the returned members only serve as the reference list for the friend load, otherwise they
     * are listed directly.
     */
    public void loadData() {
        IMApi.getGroupByGid(this, mGroupid, SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<GroupInfoBean>() {
            @Override
            public void onFail() {
                finish();
            }

            @Override
            public void onSuccess(GroupInfoBean groupInfoBean) {
                if (groupInfoBean != null) {
                    mMembersBean = groupInfoBean.getData().getMember();
                    if (mMemberType == 1) {
                        reqGetNormalGroupList();
                    } else {
                        List<GroupMemberBean> mSortList = new ArrayList<>();
                        for (int i = 0; i < mMembersBean.size(); i++) {
                            GroupMemberBean sortModel = new GroupMemberBean();
                            sortModel.setAvatar(mMembersBean.get(i).getAvatar());
                            sortModel.setName(mMembersBean.get(i).getName());
                            sortModel.setId(mMembersBean.get(i).getUuid());
                            // Sort letter is the first character of the converted name,
                            // upper-cased; a member named "alice" gets "A", and any first
                            // character outside A–Z falls into the "#" group.
                            String sortString = characterParser.getSelling(mMembersBean.get(i).getName()).substring(0, 1).toUpperCase();
                            if (sortString.matches("[A-Z]")) {
                                sortModel.setSortLetters(sortString.toUpperCase());
                            } else {
                                sortModel.setSortLetters("#");
                            }
                            // The current user is left out of the removal list, so they cannot
                            // pick themselves.
                            if(!mMembersBean.get(i).getUuid().equals(SharedPreferencesUtil.instance().getUUid())) {
                                mSortList.add(sortModel);
                            }
                        }
                        mSourceDateList = mSortList;
                        setGroupInfo();
                    }
                }
            }
        });
    }

    /**
     * Builds the list from the user's friends instead of group members. If mMembersBean is still
     * null, no friends are added and the list shows empty; failure leaves the screen as it is.
     */
    private void reqGetNormalGroupList() {
        IMApi.getFriendList(this, SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<FriendListBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(FriendListBean friendListBean) {
                if (friendListBean != null && friendListBean.getData() != null) {
                    List<GroupMemberBean> mSortList = new ArrayList<>();
                    List<FriendBean> mFriendBean = friendListBean.getData();
                    for (int i = 0; i < mFriendBean.size(); i++) {
                        if (mMembersBean != null) {
                            GroupMemberBean sortModel = new GroupMemberBean();
                            sortModel.setAvatar(mFriendBean.get(i).getAvatar());
                            sortModel.setName(mFriendBean.get(i).getName());
                            sortModel.setId(mFriendBean.get(i).getUuid());
                            String sortString = characterParser.getSelling(mFriendBean.get(i).getName()).substring(0, 1).toUpperCase();
                            if (sortString.matches("[A-Z]")) {
                                sortModel.setSortLetters(sortString.toUpperCase());
                            } else {
                                sortModel.setSortLetters("#");
                            }

                            // Scans every reference member for each friend; a match only sets the
                            // flag, and the friend is still listed.
                            for (int j = 0; j < mMembersBean.size(); j++) {
                                if (mFriendBean.get(i).getUuid().equals(mMembersBean.get(j).getUuid())) {
                                    sortModel.setIsYunwoke(true);
                                }
                            }
                            mSortList.add(sortModel);
                        }
                    }
                    mSourceDateList = mSortList;
                    setGroupInfo();
                }
            }
        });
    }


    /**
     * Sorts mSourceDateList in place, replaces the adapter and sets up the floating letter header
     * that follows scrolling.
     */
    public void setGroupInfo() {

        Collections.sort(mSourceDateList, pinyinComparator);
        mGroupMemberAdapter = new GroupMemberAdapter(GroupMemberActivity.this, mSourceDateList);
        mListView.setAdapter(mGroupMemberAdapter);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                //列表项数量不少于2时处理悬浮标题
                if (totalItemCount >= 2) {
                    //第一个可见Item的分组
                    int section = getSectionForPosition(firstVisibleItem);
                    // Sort letter of the row after the first visible one; if it differs, that row
                    // begins the next letter group.
                    int nextSection = getSectionForPosition(firstVisibleItem + 1);
                    //该分组首项的位置
                    int nextSecPosition = getPositionForSection(nextSection);
                    //第一个可见Item发生变化
                    if (firstVisibleItem != lastFirstVisibleItem) {
                        //设置悬浮窗体的位置（为0）
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout
                                .getLayoutParams();
                        // Each time the top row changes, the header is reset to its resting
                        // position and shows the current group's letter.
                        params.topMargin = 0;
                        titleLayout.setLayoutParams(params);
                        //设置悬浮窗体显示文字
                        titleLayoutCatalog.setText(mSourceDateList.get(getPositionForSection(section)).getSortLetters());
                    }
                    // The next row starts a new group, so the header is pushed up as that row's
                    // top nears it.
                    if (nextSecPosition == firstVisibleItem + 1) {
                        //第一个可见Item的视图
                        View childView = view.getChildAt(0);
                        if (childView != null) {
                            //悬浮标题高度
                            int titleHeight = titleLayout.getHeight();
                            //视图的底部
                            int bottom = childView.getBottom();
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout
                                    .getLayoutParams();
                            if (bottom < titleHeight) {
                                // A negative margin slides the header up by the overlap; with a
                                // header height of 40 and a first-row bottom at 25, the margin
                                // becomes -15.
                                float pushedDistance = bottom - titleHeight;
                                params.topMargin = (int) pushedDistance;
                                titleLayout.setLayoutParams(params);
                            } else {
                                // Once the row is tall enough again, the margin is reset, but only
                                // if it is not already 0, so the layout is not requested again for
                                // nothing.
                                if (params.topMargin != 0) {
                                    params.topMargin = 0;
                                    titleLayout.setLayoutParams(params);
                                }
                            }
                        }
                    }
                    // Stored so that the header text is only updated when the top row changes.
                    lastFirstVisibleItem = firstVisibleItem;
                }
            }

        });
    }

    private void initView() {
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        sidrbar.setTextView(dialog);
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Touches on the letter bar before the adapter exists, or while it is empty, are
                // ignored.
                if (mGroupMemberAdapter != null && mGroupMemberAdapter.getCount() != 0) {
                    // Looks up the touched letter by its character code; a letter with no rows
                    // returns -1 and leaves the list where it is.
                    int position = mGroupMemberAdapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        mListView.setSelection(position);
                    }
                }
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        etSeek.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The floating header is hidden while a search is typed, since filtered rows need
                // not match its letter.
                titleLayout.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Turns profiles into sortable rows with the same sort-letter rule as the loaders, without
     * leaving anyone out.
     */
    private List<GroupMemberBean> filledData(List<UserProfileBean> date) {
        List<GroupMemberBean> mSortList = new ArrayList<>();
        int size = date.size();
        for (int i = 0; i < size; i++) {
            GroupMemberBean sortModel = new GroupMemberBean();
            sortModel.setAvatar(date.get(i).getAvatar());
            sortModel.setName(date.get(i).getName());
            sortModel.setId(date.get(i).getUuid());
            String sortString = characterParser.getSelling(date.get(i).getName()).substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }

    /**
     * Matches when the query appears in the name ignoring case, or when the converted name starts
     * with the query exactly as typed. An empty query restores the full list, and nothing happens
     * before the first load.
     */
    private void filterData(String filterStr) {
        List<GroupMemberBean> filterDateList = new ArrayList<>();

        if (mSourceDateList != null) {
            if (TextUtils.isEmpty(filterStr)) {
                filterDateList = mSourceDateList;

                titleLayoutNoFriends.setVisibility(View.GONE);
            } else {
                for (GroupMemberBean sortModel : mSourceDateList) {
                    String name = sortModel.getName();
                    String filter = filterStr.toString();
                    if (name.toUpperCase().indexOf(
                            filterStr.toUpperCase()) != -1 ||
                            characterParser.getSelling(name)
                                    .startsWith(filter)) {
                        filterDateList.add(sortModel);
                    }
                }
            }
            // Results are sorted again so that their letter groups stay together in the adapter.
            Collections.sort(filterDateList, pinyinComparator);
            mGroupMemberAdapter.updateListView(filterDateList);
            // The "no match" label shows only when the filtered list is empty.
            if (filterDateList.size() == 0) {
                titleLayoutNoFriends.setVisibility(View.VISIBLE);
            } else {
                titleLayoutNoFriends.setVisibility(View.GONE);
            }
        }
    }


    /**
     * No section array is offered; sections are looked up only through the two methods below.
     */
    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the character code of the row's sort letter; a row sorted under "A" yields 65.
        return mSourceDateList.get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {

        // Linear scan that returns the first row whose sort letter equals the given code, or -1 if
        // none do; it relies on mSourceDateList being sorted so that the first match starts the
        // group.
        for (int i = 0; i < mSourceDateList.size(); i++) {
            String sortStr = mSourceDateList.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @OnClick({2131689941, 2131689942, 2131689944, 2131689946, 2131689955})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_bar_lefts:
                finish();
                break;
            case R.id.top_bat_cancel:
                finish();
                break;
            // Returns one entry with id "0" standing for every member, instead of individual
            // picks.
            case R.id.text_im_member_all:
                List<GroupMemberBean> selectedData = new ArrayList<>();
                GroupMemberBean groupMemberBean = new GroupMemberBean();
                groupMemberBean.setName("所有人");
                groupMemberBean.setId("0");
                selectedData.add(groupMemberBean);
                setResultData(selectedData);
                break;
            case R.id.but_im_member_confirm:
                 // Does nothing without a selection. Otherwise the mode decides the request: new
                 // group, add when member_type is 1, and remove in any other case.
                 if(mGroupMemberBean.size()!=0){
                     if (mFoundGroup) {
                         groupCreate(getUuid());
                     } else {
                         if (mMemberType == 1) {
                             postGroupAdd(getUuid());
                         } else {
                             groupRemove(getUuid());
                         }
                     }
                 }
                break;
        }
    }

    /**
     * Joins the selected ids with commas and drops the trailing one: ids u1 and u2 give "u1,u2",
     * and no selection gives an empty string.
     */
    public String getUuid() {
        String ids = "";
        if (mGroupMemberBean != null) {
            for (GroupMemberBean bean : mGroupMemberBean) {
                ids += bean.getId() + ",";
            }
            if (ids.endsWith(",")) {
                ids = ids.substring(0, ids.length() - 1);
            }
        }
        return ids;
    }
    /**
     * Same joining as getUuid but with display names; groupCreate uses it as the group name.
     */
    public String getName() {
        String ids = "";
        if (mGroupMemberBean != null) {
            for (GroupMemberBean bean : mGroupMemberBean) {
                ids += bean.getName() + ",";
            }
            if (ids.endsWith(",")) {
                ids = ids.substring(0, ids.length() - 1);
            }
        }
        return ids;
    }

    private void groupCreate(String uuid) {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> map = new HashMap<>();
        // Group name is the current user's name followed by the selected names, for example "Ann"
        // with Bob and Cy gives "Ann,Bob,Cy", or just the selected names when there is no sticky
        // profile.
        if(mUserProfileBean==null){
            map.put("name",getName());
        }else{
            map.put("name",mUserProfileBean.getName()+","+getName());
        }
        map.put("member", uuid);
        IMApi.post_group_create(this, session_token, map, new DefaultObserver<GroupCreateBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(GroupCreateBean baseBean) {
                // The new group's id is passed on so that the chat screen for it opens once the
                // sessions are stored.
                reqGetRecentContacts(baseBean.getData().getGid());
            }
        });
    }

    /**
     * Does nothing if there is no session token, and a failed request leaves the screen open.
     */
    public void reqGetRecentContacts(String gid) {
        if (SharedPreferencesUtil.instance().getSession_token() != null) {
            String session_token = SharedPreferencesUtil.instance().getSession_token();
            IMApi.getSessionList(this, session_token, new DefaultObserver<SessionListBean>() {
                @Override
                public void onFail() {
                }

                @Override
                public void onSuccess(SessionListBean sessionListBean) {
                    ArrayList<ClouderChatSessionEntity> sessionEntities = new ArrayList<>();
                    int unreadCount = 0;
                    for (int i = 0; i < sessionListBean.getDataList().size(); i++) {
                        SessionBean sessionBean = sessionListBean.getDataList().get(i);
                        unreadCount += sessionBean.getUnread_cnt();
                        ClouderChatSessionEntity entity = new ClouderChatSessionEntity();
                        entity.setSid(sessionBean.getSid());
                        entity.setContent(new Gson().toJson(sessionBean));
                        sessionEntities.add(entity);
                    }
                    // The stored sessions are replaced outright: everything is deleted first, then
                    // the fetched sessions are written if there are any.
                    ClouderChatDBUtil.instance().deleteAllSession();
                    if (sessionListBean.getDataList().size() > 0) {
                        ClouderChatDBUtil.instance().insertOrUpdateSessions(sessionEntities);
                    }
                    // Session listeners are told before this screen closes, and the new group's
                    // chat opens after it closes.
                    EventBus.getDefault().post(SessionEvent.RECENT_SESSION_DISMISS);
                    EventBus.getDefault().post(SessionEvent.RECENT_SESSION_LIST_UPDATE);
                    setResult(5);
                    finish();
                    StartActivityUtil.gotoMessage(GroupMemberActivity.this, gid);
                }
            });
        }
    }

    private void groupRemove(String uuid) {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        // On success the group list is fetched again; a failure keeps the screen open with the
        // selection intact.
        IMApi.delete_group_remove(this, mGroupid, session_token, uuid, new DefaultObserver<ClouderChatBaseBean>() {
            @Override
            public void onFail() {
            }

            @Override
            public void onSuccess(ClouderChatBaseBean baseBean) {
                getGroupList();
            }
        });
    }

    private void postGroupAdd(String uuid) {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        IMApi.post_group_add(this, mGroupid, session_token, uuid, new DefaultObserver<ClouderChatBaseBean>() {
            @Override
            public void onFail() {
            }

            @Override
            public void onSuccess(ClouderChatBaseBean baseBean) {
                getGroupList();
            }
        });
    }


    /**
     * Writes each returned group to the database by its gid, with the group serialized to JSON.
     * Groups missing from the reply are not deleted, unlike sessions in reqGetRecentContacts.
     */
    public void getGroupList() {
        IMApi.getGroupList(this, SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<GroupListBean>() {
            @Override
            public void onFail() {
            }

            @Override
            public void onSuccess(GroupListBean groupListBean) {
                List<ClouderChatGroupEntity> groups = new ArrayList<>();
                Gson gosn = new Gson();
                for (int i = 0; i < groupListBean.getData().size(); i++) {
                    GroupBean groupBean = groupListBean.getData().get(i);
                    ClouderChatGroupEntity entity = new ClouderChatGroupEntity();
                    entity.setGid(groupBean.getGid());
                    entity.setContent(gosn.toJson(groupBean));
                    groups.add(entity);
                }
                if (groupListBean.getData().size() > 0) {
                    ClouderChatDBUtil.instance().insertOrUpdateGroups(groups);
                }
                EventBus.getDefault().post(SessionEvent.RECENT_SESSION_ADD);
                EventBus.getDefault().post(SessionEvent.RECENT_SESSION_LIST_UPDATE);
                // The caller gets WARN_STATE without data, unlike setResultData, which attaches
                // the selection.
                setResult(WARN_STATE);
                finish();
            }
        });
    }

    public void setResultData(List<GroupMemberBean> mSelectedData) {

        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        // The cast requires a Serializable list; the one built in onClick is an ArrayList, which
        // is.
        bundle.putSerializable("selected_data", (Serializable) mSelectedData);
        intent.putExtras(bundle);
        setResult(WARN_STATE, intent);
        finish();
    }

    private void showChoiceView() {
        // Switches between two header layouts depending on whether the right title text is
        // currently shown: the selection count bar is visible in one and the "all" option in the
        // other.
        if (topBatRightText.getVisibility() == View.VISIBLE) {
            topBatRightText.setVisibility(View.GONE);
            topBarLeft.setVisibility(View.GONE);
            textImMemberAll.setVisibility(View.GONE);
            topBatCancel.setVisibility(View.VISIBLE);
            mSelectNumLayout.setVisibility(View.VISIBLE);

        } else {
            topBatRightText.setVisibility(View.VISIBLE);
            topBarLeft.setVisibility(View.GONE);
            textImMemberAll.setVisibility(View.VISIBLE);
            topBatCancel.setVisibility(View.VISIBLE);
            mSelectNumLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the bean on "add" and calls List.remove with it for any other state, then updates the
     * count text and the confirm button.
     */
    public synchronized void showSelectedView(String state, GroupMemberBean mBean) {
        if (state.equals("add")) {
            mGroupMemberBean.add(mBean);
        } else {
            mGroupMemberBean.remove(mBean);
        }

        int size = mGroupMemberBean.size();
        // In new-group mode the pre-selected user is left out of the count, so the button stays
        // disabled until someone else is picked; the seed plus two picks shows 2.
        if(mFoundGroup){
            size--;
        }
        if (size == 0) {
            textSelected.setText("已选择：");
            butConfirm.setEnabled(false);
        } else {
            butConfirm.setEnabled(true);
            textSelected.setText(String.format(getResources().getString(R.string.im_member_warn_selected),size));
        }
    }
}
