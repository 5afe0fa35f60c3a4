/*
 * Shows a team's roster by fetching the team profile and sorting its members into three groups:
 * the owner in a list header, pending invitees as a count plus avatars, and joined staff as a list
 * sorted by initial letter. The staff list has a sticky section title, a side-letter index and a
 * search filter. onCreate calls initView before showData because initView sets team_id and the
 * parser and comparator that the response handler uses. Each successful response rebuilds the list
 * header and the adapter, and an RxBus invite event triggers another fetch. SourceDateList is
 * shared by the adapter, the SectionIndexer methods, the scroll listener and the filter.
 */
package com.ixtevan.shao.view.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.utils.rxbus.RxBusBean;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.adapter.team.TeamMemberAdapter;
import com.ixtevan.shao.widget.sort.CharacterParser;
import com.ixtevan.shao.widget.sort.ClearEditText;
import com.ixtevan.shao.widget.sort.GroupMemberBean;
import com.ixtevan.shao.widget.sort.PinyinComparator;
import com.ixtevan.shao.widget.sort.SideBar;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.TeamProfileBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 团队成员
 */

public class TeamMemberActivity extends BaseActivity implements SectionIndexer {
    @BindView(R.id.et_seek)
    ClearEditText etSeek;
    /**
     * setSuccess shadows these header fields with locals looked up in the freshly inflated list
     * header, and only those locals are filled with data.
     */
    @BindView(R.id.tv_admin_header)
    ImageView tvAdminHeader;
    @BindView(R.id.tv_admin_name)
    TextView tvAdminName;
    @BindView(R.id.ll_layout_join)
    LinearLayout llLayoutJoin;
    @BindView(R.id.tv_stay_join_num)
    TextView tvStayJoinNum;
    @BindView(R.id.ll_layout_top)
    LinearLayout llLayoutTop;
    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.title_layout_no_friends)
    TextView titleLayoutNoFriends;
    @BindView(R.id.title_layout_catalog)
    TextView titleLayoutCatalog;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.ll_layout_join_header)
    LinearLayout llLayoutJoinHeader;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;

    private TeamMemberAdapter adapter;
    private CharacterParser characterParser;
    /**
     * Holds the full sorted staff list; the adapter starts on the same list object.
     * getSectionForPosition and getPositionForSection always index into this list, even while the
     * adapter shows a filtered one.
     */
    private List<GroupMemberBean> SourceDateList;
    private PinyinComparator pinyinComparator;
    /**
     * Raw members from the latest response, read by the avatar click listeners and sent to the
     * invite screen; it stays null until the first response arrives.
     */
    private List<UserProfileBean> membersBean;
    private Subscription rxSubscription;
    private String team_id;
    /**
     * Gates both the invite action in the toolbar and the clickable pending-invitee row.
     */
    private boolean is_owner;
    /**
     * Kept so the previous header can be removed before a new one is added, and so it can be
     * detached or reattached while searching.
     */
    private View mHeaderListTeamMenber;

    @Override
    protected int getViewId() {
        return R.layout.activity_team_member;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first: showData sends team_id, which initView reads from the intent.
        initView();
        showData();
        initRxBus();
    }

    /**
     * Every TeamInviteEvent, delivered on the main thread, reloads the profile; onDestroy releases
     * the subscription.
     */
    private void initRxBus() {
        rxSubscription = RxBus.getDefault().toObservable(RxBusBean.TeamInviteEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RxBusBean.TeamInviteEvent>() {
                    @Override
                    public void call(RxBusBean.TeamInviteEvent mEvent) {
                        showData();
                    }
                });
    }

    public void showData() {
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("team_id", team_id);
        // onFail is empty, so on failure the title keeps "(0)" or the previous count and the list
        // is unchanged.
        ZenbeNixApi.get_team_profile(params, new DefaultObserver<TeamProfileBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(TeamProfileBean mBean) {
                if (mBean != null) {
                    // The count comes from the profile's total_num, not from the number of staff
                    // shown below.
                    setTitle("团队成员(" + mBean.getProfile().getTotal_num() + ")");
                    setSuccess(mBean);
                }
            }
        });
    }

    /**
     * Routes each member by its is_member flag and mtype. Joined "staff" go into the sorted list,
     * "owner" fills the header, and any other non-member counts as pending; a joined member with
     * any other mtype is dropped. It then builds the list, the header and the sticky-title scroll
     * handling.
     */
    public void setSuccess(TeamProfileBean teamProfileBean) {
        membersBean = teamProfileBean.getProfile().getMembers();
        List<UserProfileBean> newMembersBean = new ArrayList<>();

        // Without this, each reload triggered by an invite event would stack another header above
        // the list.
        removeListHeader();
        mHeaderListTeamMenber = ContextUtils.inflate(this, R.layout.header_list_team_menber);
        ImageView tvAdminHeader = ButterKnife.findById(mHeaderListTeamMenber, R.id.tv_admin_header);
        TextView tvAdminName = ButterKnife.findById(mHeaderListTeamMenber, R.id.tv_admin_name);
        LinearLayout llLayoutJoin = ButterKnife.findById(mHeaderListTeamMenber, R.id.ll_layout_join);
        TextView tvStayJoinNum = ButterKnife.findById(mHeaderListTeamMenber, R.id.tv_stay_join_num);
        LinearLayout llLayoutJoinHeader = ButterKnife.findById(mHeaderListTeamMenber, R.id.ll_layout_join_header);

        llLayoutJoinHeader.removeAllViews();
        int num = 0;
        for (int i = 0; i < membersBean.size(); i++) {
            // The index is copied into a final variable so the click listeners can capture it;
            // they read membersBean only when clicked.
            final int finalI = i;
            if (membersBean.get(i).is_member() && membersBean.get(i).getMtype().equals("staff")) {
                newMembersBean.add(membersBean.get(i));
            } else if (membersBean.get(i).getMtype().equals("owner")) {
                GlideUtils.loadImageCircle(membersBean.get(i).getAvatar(), tvAdminHeader);
                tvAdminName.setText(membersBean.get(i).getName());
                tvAdminHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StartActivityUtil.gotoPersonDetil(TeamMemberActivity.this, membersBean.get(finalI).getId(),
                                membersBean.get(finalI).getName(), true, false, "f");
                    }
                });
            } else if (!membersBean.get(i).is_member()) {
                num++;
                // Avatars are added while the row holds 0 to 4 children, so at most five are shown
                // while num counts every pending member; for example, 7 pending gives five avatars
                // and "7人".
                if (llLayoutJoinHeader.getChildCount() <= 4) {
                    View mView = ContextUtils.inflate(this, R.layout.layout_team_join_header);
                    ImageView imgJoinHeader = ButterKnife.findById(mView, R.id.img_join_header);
                    GlideUtils.loadImageCircle(membersBean.get(i).getAvatar(), imgJoinHeader);

                    imgJoinHeader.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            StartActivityUtil.gotoPersonDetil(TeamMemberActivity.this, membersBean.get(finalI).getId(),
                                    membersBean.get(finalI).getName(), true, false, "f");
                        }
                    });

                    llLayoutJoinHeader.addView(mView);
                }

            }
        }
        //如果有待加入的用户则显示列表
        if (num != 0 && is_owner) {
            // Only owners see the pending row and can open the pending list for this team.
            llLayoutJoin.setVisibility(View.VISIBLE);
            tvStayJoinNum.setText(num + "人");
            llLayoutJoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(TeamMemberActivity.this, TeamStayJoinActivity.class)
                            .putExtra("team_id", team_id));
                }
            });
        }
        // With no staff, the catalog title and side bar are hidden because there are no letters to
        // show or jump to.
        if (newMembersBean.size() == 0) {
            titleLayoutCatalog.setVisibility(View.GONE);
            sidrbar.setVisibility(View.GONE);
        } else {
            titleLayoutCatalog.setVisibility(View.VISIBLE);
            sidrbar.setVisibility(View.VISIBLE);
        }

        SourceDateList = filledData(newMembersBean);
        // The list is sorted with pinyinComparator so that rows sharing a sort letter are
        // contiguous, which the section lookups below rely on.
        Collections.sort(SourceDateList, pinyinComparator);
        adapter = new TeamMemberAdapter(this, SourceDateList);
        // The header occupies list position 0, so the scroll and side-bar code subtract or add
        // getHeaderViewsCount to map between list rows and data indexes.
        mListView.addHeaderView(mHeaderListTeamMenber);
        mListView.setAdapter(adapter);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // totalItemCount includes the header, so this needs the header plus at least one
                // staff row before any data index is read.
                if (totalItemCount >= 2) {
                    int headerCount = mListView.getHeaderViewsCount();
                    // This converts the first visible list row into a data index, clamped to 0
                    // while the header is still on screen.
                    int itemPosition = Math.max(firstVisibleItem - headerCount, 0);
                    // A section is the character code of the sort letter, for example 'B' gives
                    // 66.
                    int section = getSectionForPosition(itemPosition);
                    // On the last row there is no next row, so the current section is reused; this
                    // avoids reading past the end of SourceDateList.
                    int nextSection = itemPosition + 1 < SourceDateList.size()
                            ? getSectionForPosition(itemPosition + 1) : section;
                    // This finds the data index of the first row in the next row's section. When
                    // it equals itemPosition + 1, the next visible row starts a new letter group.
                    int nextSecPosition = getPositionForSection(+nextSection);

                    // Only when the top row changes is the title reset to full position and
                    // relabelled with the letter of its section's first row.
                    if (firstVisibleItem != lastFirstVisibleItem) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout.getLayoutParams();
                        params.topMargin = 0;
                        titleLayout.setLayoutParams(params);
                        titleLayoutCatalog.setText(SourceDateList.get(
                                getPositionForSection(section)).getSortLetters());
                    }

                    // While the last row of a group scrolls out, the title is pushed up by the
                    // overlap. For example, with titleHeight 40 and a child bottom of 25,
                    // topMargin becomes -15.
                    if (firstVisibleItem >= headerCount && nextSecPosition == itemPosition + 1) {
                        View childView = view.getChildAt(0);
                        if (childView != null) {
                            int titleHeight = titleLayout.getHeight();
                            int bottom = childView.getBottom();
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout
                                    .getLayoutParams();
                            if (bottom < titleHeight) {
                                float pushedDistance = bottom - titleHeight;
                                params.topMargin = (int) pushedDistance;
                                titleLayout.setLayoutParams(params);
                            } else {
                                if (params.topMargin != 0) {
                                    params.topMargin = 0;
                                    titleLayout.setLayoutParams(params);
                                }
                            }
                        }

                    }

                    // The value is stored so the relabelling at the top of the handler runs only
                    // on the next change of first visible row.
                    lastFirstVisibleItem = firstVisibleItem;

                }
            }
        });
    }

    private void removeListHeader() {
        if (mHeaderListTeamMenber != null) {
            mListView.removeHeaderView(mHeaderListTeamMenber);
        }
    }

    /**
     * Starts at -1 so the very first onScroll callback always sets the title text.
     */
    private int lastFirstVisibleItem = -1;

    private void initView() {
        team_id = getIntent().getStringExtra("team_id");
        // This defaults to false when the extra is absent, which hides the owner-only actions.
        is_owner = getIntent().getBooleanExtra("is_owner", false);
        setTitle("团队成员(0)");
        if (is_owner) {
            setRightTitle("邀请", 0xFF00B5FF, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intentPut = new Intent(TeamMemberActivity.this, TeamInviteActivity.class);
                    // This passes the members from the latest response, which is null if the
                    // invite action is tapped before the first response.
                    intentPut.putExtra("membersBean", (Serializable) membersBean);
                    intentPut.putExtra("team_id", team_id);
                    startActivity(intentPut);
                }
            });
        }

        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        sidrbar.setTextView(dialog);
        // A touched side-bar letter is mapped through the adapter to the first row with that
        // letter, then offset by the header count. A result of -1 means no row has that letter, so
        // the list does not move.
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                if (adapter != null && adapter.getCount() != 0) {
                    int position = adapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        mListView.setSelection(position + mListView.getHeaderViewsCount());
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
                // 当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                titleLayout.setVisibility(TextUtils.isEmpty(s) ? View.VISIBLE : View.GONE);
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Copies each member into a GroupMemberBean and derives its sort letter from the first
     * character of getSelling's result. If that character upper-cases to A–Z it is kept; otherwise
     * the letter is "#". For example, a result starting with "z" gives "Z", and one starting with
     * a digit gives "#".
     */
    private List<GroupMemberBean> filledData(List<UserProfileBean> date) {
        List<GroupMemberBean> mSortList = new ArrayList<>();

        int size = date.size();
        for (int i = 0; i < size; i++) {
            GroupMemberBean sortModel = new GroupMemberBean();
            sortModel.setAvatar(date.get(i).getAvatar());
            sortModel.setScopes(date.get(i).getScopes());
            sortModel.setName(date.get(i).getName());
            sortModel.setId(date.get(i).getId());
            String pinyin = characterParser.getSelling(date.get(i).getName());

            String sortString = pinyin.substring(0, 1).toUpperCase();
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
     * An empty query restores the full list and reattaches the header. Otherwise the header is
     * removed and a row is kept if its name contains the query ignoring case, or if its getSelling
     * result starts with the query as typed, which is case-sensitive.
     */
    private void filterData(String filterStr) {
        List<GroupMemberBean> filterDateList = new ArrayList<>();
        // SourceDateList and adapter are both assigned in setSuccess, so a non-null list also
        // means the adapter exists; typing before the first response does nothing.
        if (SourceDateList != null) {

            if (TextUtils.isEmpty(filterStr)) {
                filterDateList = SourceDateList;
                titleLayoutNoFriends.setVisibility(View.GONE);
                if (mHeaderListTeamMenber != null)
                    mListView.addHeaderView(mHeaderListTeamMenber);
            } else {
                removeListHeader();
                for (GroupMemberBean sortModel : SourceDateList) {
                    String name = sortModel.getName();
                    String filter = filterStr.toString();
                    if (name.toUpperCase().indexOf(filterStr.toUpperCase()) != -1
                            || characterParser.getSelling(name).startsWith(filter)) {
                        filterDateList.add(sortModel);
                    }
                }
            }

            // For an empty query filterDateList is SourceDateList itself, so this sort works on
            // the shared list in place.
            Collections.sort(filterDateList, pinyinComparator);
            adapter.updateListView(filterDateList);
            // An empty result shows the no-match text and detaches the header so only that message
            // stays visible.
            if (filterDateList.size() == 0) {
                titleLayoutNoFriends.setVisibility(View.VISIBLE);
                if (mHeaderListTeamMenber != null)
                    mListView.removeHeaderView(mHeaderListTeamMenber);
            }

        }

    }

    /**
     * Returns null because the side bar draws its own letters and nothing here requests section
     * objects.
     */
    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * @param position 当前目的的Item位置
     * @return 当前Item的首字母
     */
    @Override
    public int getSectionForPosition(int position) {
        // This returns the sort letter's character code, for example 'Z' gives 90. The position
        // must be a valid index into SourceDateList, which the scroll handler ensures by first
        // removing the header offset.
        return SourceDateList.get(position).getSortLetters().charAt(0);
    }

    /**
     * 根据ListView的分类字幕设置选中（group字幕一致）
     *
     * @param section 当前点击或滑动到的字幕
     * @return 点击字幕对应联系人列表中第一个联系人的位置
     */
    @Override
    public int getPositionForSection(int section) {
        // A linear scan returns the first index whose letter matches, which is the section's start
        // because the list is sorted. It returns -1 when no row has that letter.
        for (int i = 0; i < SourceDateList.size(); i++) {
            String sortStr = SourceDateList.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops invite events from calling showData after the screen is gone.
        if (rxSubscription != null) {
            rxSubscription.unsubscribe();
        }
    }

}
