/*
 * Loads a team's profile from the server and builds a member screen from it, using the team id and
 * owner flag read from the launching intent. Owners and managers appear as rows in a list header,
 * and people who are not yet members appear as a few avatars with a count. Staff members go into a
 * list sorted by initial letter, with a side letter bar and a pinned letter title that is pushed
 * up by the next section. A search box filters that list, and each TeamInviteEvent posted on RxBus
 * reloads the data until the subscription is disposed in onDestroy.
 */
package com.ixtevan.zenbenix.view.activity.team;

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

import com.google.gson.Gson;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.utils.rxbus.RxBusBean;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.team.TeamMemberAdapter;
import com.ixtevan.zenbenix.widget.sort.CharacterParser;
import com.ixtevan.zenbenix.widget.sort.ClearEditText;
import com.ixtevan.zenbenix.widget.sort.GroupMemberNewBean;
import com.ixtevan.zenbenix.widget.sort.PinyinNewComparator;
import com.ixtevan.zenbenix.widget.sort.SideBar;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.model.zenbenix.TeamProfileInsideBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The sections of the SectionIndexer are the character codes of each entry's first sort letter,
 * read from the full sorted list rather than the filtered one.
 */
public class TeamMemberActivity extends BaseActivity implements SectionIndexer {

    @BindView(R.id.et_seek)
    ClearEditText etSeek;
    @BindView(R.id.ll_layout_join)
    LinearLayout llLayoutJoin;
    @BindView(R.id.tv_stay_join_num)
    TextView tvStayJoinNum;

    @BindView(R.id.ll_layout_join_header)
    LinearLayout llLayoutJoinHeader;
    @BindView(R.id.ll_layout_top)
    LinearLayout llLayoutTop;
    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.title_layout_catalog)
    TextView titleLayoutCatalog;
    @BindView(R.id.title_layout_no_friends)
    TextView titleLayoutNoFriends;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;

    /**
     * The sorted staff list from the latest load, or null before the first successful response.
     * filterData filters it and the index methods search it.
     */
    private List<GroupMemberNewBean> SourceDateList;
    /**
     * The raw members from the latest response; click listeners and the invite button read it when
     * clicked, so they see the newest load.
     */
    private List<TeamProfileInsideBean.ProfileBean.MembersBean> membersBean;
    private TeamMemberAdapter adapter;

    /**
     * 根据拼音来排列listView里面的数据类
     */
    private PinyinNewComparator pinyinComparator;

    /**
     * A list header inflated fresh on every load; the previous one is removed from the ListView
     * first.
     */
    private View mHeaderListTeamMenber;

    private boolean is_owner;
    private String team_id;

    private Disposable rxSubscription;
    @Override
    protected int getViewId() {
        return R.layout.activity_team_member;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    private CharacterParser characterParser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before showData, because the request uses team_id and setSuccess needs
        // the comparator and character parser that initView creates.
        initView();
        showData();
        initRxBus();
    }

    private void initRxBus() {
        // Events are observed on the main thread because showData's success path rebuilds views.
        rxSubscription = RxBus.getDefault().toObservable(RxBusBean.TeamInviteEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusBean.TeamInviteEvent>() {
                    @Override
                    public void accept(RxBusBean.TeamInviteEvent teamInviteEvent) throws Exception {
                        showData();
                    }
                });
    }

    /**
     * A null response is ignored and failures do nothing, so the screen keeps whatever it last
     * showed.
     */
    public void showData() {
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("team_id", team_id);
        ZenbeNixApi.get_team_profile_inside(params, new DefaultObserver<TeamProfileInsideBean>() {
            @Override
            public void onSuccess(TeamProfileInsideBean bean) {
                if (bean == null) {
                    return;
                }
                // The count in the title is the server's total_num, not the number of rows built
                // below.
                setTitle("团队成员("+bean.getProfile().getTotal_num() +")");
                setSuccess(bean);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Rebuilds the whole screen from one response, including the header, the pending-member
     * summary, the sorted list, the adapter and the scroll listener.
     */
    public void setSuccess(TeamProfileInsideBean bean) {
        membersBean = bean.getProfile().getMembers();
        List<TeamProfileInsideBean.ProfileBean.MembersBean> team_menbers = new ArrayList<>();

        // Without this, every reload would stack another header above the list.
        removeListHeader();
        mHeaderListTeamMenber = ContextUtils.inflate(TeamMemberActivity.this, R.layout.header_list_team_menber);
        TextView tv_stay_join_num = mHeaderListTeamMenber.findViewById(R.id.tv_stay_join_num);
        LinearLayout ll_layout_join = mHeaderListTeamMenber.findViewById(R.id.ll_layout_join);
        LinearLayout ll_layout_join_header = mHeaderListTeamMenber.findViewById(R.id.ll_layout_join_header);
        LinearLayout ll_layout_manage_header = mHeaderListTeamMenber.findViewById(R.id.ll_layout_manage_header);


        ll_layout_join_header.removeAllViews();
        int num = 0;
        for (int i = 0; i < membersBean.size(); i++) {
            // The branches are tested in order. An active member of type staff goes to the list,
            // and an owner or manager goes to the header whatever its member flag. Anyone else who
            // is not a member is counted as pending, so a staff entry with is_member false is
            // pending. An active member of any other type is not shown.
            if (membersBean.get(i).isIs_member() && membersBean.get(i).getMtype().equals("staff")) {
                team_menbers.add(membersBean.get(i));
            } else if (membersBean.get(i).getMtype().equals("owner")|| membersBean.get(i).getMtype().equals("manage")) {
                View view_manage = ContextUtils.inflate(TeamMemberActivity.this, R.layout.layout_team_manage_header);
                ImageView tv_admin_header = view_manage.findViewById(R.id.tv_admin_header);
                TextView tv_admin_name = view_manage.findViewById(R.id.tv_admin_name);
                TextView tv_admin_type = view_manage.findViewById(R.id.tv_admin_type);
                TextView tv_member_position = view_manage.findViewById(R.id.tv_member_position);

                GlideUtils.loadImageCircle(membersBean.get(i).getAvatar(), tv_admin_header);
                tv_admin_name.setText(membersBean.get(i).getName());

                if (membersBean.get(i).getScopes() != null) {
                    tv_member_position.setText(membersBean.get(i).getScopes().getName());
                }
                if (membersBean.get(i).getMtype().equals("owner")) {
                    tv_admin_type.setText("创建人");
                } else if (membersBean.get(i).getMtype().equals("manage")) {
                    tv_admin_type.setText("管理员");
                }

                // The index is copied into a final local so the click listener can capture it and
                // look up the member when clicked.
                int finalI4 = i;
                tv_admin_header.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StartActivityUtil.gotoPersonDetil(TeamMemberActivity.this,  membersBean.get(finalI4).getId(), membersBean.get(finalI4).getName(), true, false, "f");
                    }
                });

                ll_layout_manage_header.addView(view_manage);
            }else if(!membersBean.get(i).isIs_member()){
                num++;
                // Avatars are added while 0 to 4 children exist, so at most 5 are shown, but num
                // counts every pending person. For example, 7 pending gives 5 avatars and the text
                // "7人".
                if (ll_layout_join_header.getChildCount() <= 4) {
                    View view = ContextUtils.inflate(TeamMemberActivity.this, R.layout.layout_team_join_header);
                    ImageView img_join_header = view.findViewById(R.id.img_join_header);
                    GlideUtils.loadImageCircle(membersBean.get(i).getAvatar(), img_join_header);
                    final int finalI2 = i;
                    img_join_header.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StartActivityUtil.gotoPersonDetil(TeamMemberActivity.this,  membersBean.get(finalI2).getId(), membersBean.get(finalI2).getName(), true, false, "f");
                        }
                    });

                    ll_layout_join_header.addView(view);
                }
            }
        }
        // Only an owner gets the clickable pending row that opens the waiting-list screen, and
        // only when someone is pending.
        if (num != 0 && is_owner) {
            ll_layout_join.setVisibility(View.VISIBLE);
            tv_stay_join_num.setText(num + "人");
            ll_layout_join.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(TeamMemberActivity.this, TeamStayJoinActivity.class).putExtra("team_id", team_id));
                }
            });
        }

        // With no staff entries, there is no letter to pin or index, so the catalog title and side
        // bar are hidden.
        if (team_menbers.size() == 0) {
            titleLayoutCatalog.setVisibility(View.GONE);
            sidrbar.setVisibility(View.GONE);
        } else {
            titleLayoutCatalog.setVisibility(View.VISIBLE);
            sidrbar.setVisibility(View.VISIBLE);
        }

        SourceDateList = filledData(team_menbers);


        Collections.sort(SourceDateList, pinyinComparator);
        // A new adapter is made on every load and bound to the freshly sorted list.
        adapter = new TeamMemberAdapter(this, SourceDateList);
        // The header is added before setAdapter, so the list's positions are offset by the header
        // count.
        mListView.addHeaderView(mHeaderListTeamMenber);
        mListView.setAdapter(adapter);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // With fewer than two items there is nothing to pin or push, and it also avoids
                // reading from an empty data list.
                if (totalItemCount < 2) {
                    return;
                }
                int headerCount = mListView.getHeaderViewsCount();
                // Converts the list position to a data index by removing the header rows, clamped
                // to 0 while the header is still visible.
                int itemPosition = Math.max(firstVisibleItem - headerCount, 0);
                int section = getSectionForPosition(itemPosition);
                // The section code of the next row, or the current one when this is the last row.
                int nextSecPosition = itemPosition + 1 < SourceDateList.size()
                        ? getSectionForPosition(itemPosition + 1) : section;
                // The first index of the next row's section equals itemPosition + 1 only when the
                // next row begins a new letter group.
                int nextSectionPosition = getPositionForSection(nextSecPosition);
                // When a new row reaches the top, the title is snapped back to its normal place
                // and shows the letter of the current group.
                if (firstVisibleItem != lastFirstVisibleItem) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout
                            .getLayoutParams();
                    params.topMargin = 0;
                    titleLayout.setLayoutParams(params);
                    titleLayoutCatalog.setText(SourceDateList.get(
                            getPositionForSection(section)).getSortLetters());
                }
                // While the next group's first row is right below the top row, the pinned title is
                // slid up by the amount the top row's bottom edge has moved into it.
                if (firstVisibleItem >= headerCount && nextSectionPosition == itemPosition + 1) {
                    View childView = view.getChildAt(0);
                    if (childView != null) {
                        int titleHeight = titleLayout.getHeight();
                        int bottom = childView.getBottom();
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout
                                .getLayoutParams();
                        if (bottom < titleHeight) {
                            // For example, a title 40 px high and a top row ending at 25 px gives
                            // a top margin of -15, so the title moves up 15 px.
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
                // Remembered so the title letter is reset only when the first visible row changes.
                lastFirstVisibleItem = firstVisibleItem;

            }
        });
    }

    private void removeListHeader() {
        if (mHeaderListTeamMenber != null) {
            mListView.removeHeaderView(mHeaderListTeamMenber);
        }
    }

    private void initView() {

        // Both extras come from the caller. A missing is_owner means the user is treated as not
        // the owner.
        team_id = getIntent().getStringExtra("team_id");
        is_owner = getIntent().getBooleanExtra("is_owner", false);
        setTitle("团队成员(0)");
        if (is_owner) {
            // The invite action exists only for owners. It passes the current members so the
            // invite screen knows who is already in the team.
            setRightTitle("邀请", -16730625, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<UserProfileBean> datas = new ArrayList<>();
                    try {
                        // Each member is copied into a UserProfileBean, and accept_at is turned
                        // into text by string concatenation.
                        for (TeamProfileInsideBean.ProfileBean.MembersBean members : membersBean) {
                            UserProfileBean bean2 = new UserProfileBean();
                            bean2.setAccept_at(members.getAccept_at() + "");
                            bean2.setId(members.getId());
                            bean2.setAvatar(members.getAvatar());
                            bean2.setMtype(members.getMtype());
                            bean2.setCompleteness(members.getCompleteness());
                            bean2.setName(members.getName());
                            bean2.setIs_member(members.isIs_member());
                            bean2.setOverview(members.getOverview());
                            bean2.setSkills(members.getSkills());
                            datas.add(bean2);
                        }
                    } catch (Exception e) {
                    }
                    Intent intent = new Intent(TeamMemberActivity.this, TeamInviteActivity.class);
                    // The list is an ArrayList, which is Serializable, so it can travel in the
                    // intent extra.
                    intent.putExtra("membersBean", (Serializable) datas);
                    intent.putExtra("team_id", team_id);
                    startActivity(intent);
                }
            });
        }

        characterParser = CharacterParser.getInstance();

        pinyinComparator = new PinyinNewComparator();

        // The side bar shows the touched letter in the dialog TextView.
        sidrbar.setTextView(dialog);
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Letters touched before the first load, or while a filter leaves nothing, are
                // ignored.
                if (adapter == null || adapter.getCount() == 0) {
                    return;
                }
                // The letter's char code is used as the section. The header count is added back
                // because the adapter's position does not include header rows.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mListView.setSelection(position + mListView.getHeaderViewsCount());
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
                // The pinned letter title is hidden while a filter is typed and shown again when
                // the search text is cleared.
                titleLayout.setVisibility(TextUtils.isEmpty(s) ? View.VISIBLE : View.GONE);
                filterData(s.toString());
            }


            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

        });

    }

    /**
     * Maps each staff member to a sortable row holding avatar, scope, name, id and a one-letter
     * group key.
     */
    private List<GroupMemberNewBean> filledData(List<TeamProfileInsideBean.ProfileBean.MembersBean> profileBean) {
        List<GroupMemberNewBean> mSortList = new ArrayList<>();

        int size = profileBean.size();
        for (int i = 0; i < size; i++) {
            GroupMemberNewBean sortModel = new GroupMemberNewBean();
            sortModel.setAvatar(profileBean.get(i).getAvatar());
            sortModel.setScopes(profileBean.get(i).getScopes());
            sortModel.setName(profileBean.get(i).getName());
            sortModel.setId(profileBean.get(i).getId());
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(profileBean.get(i).getName());
            // Only the first character of the converted name is used. For example, a result
            // starting with "w" gives group W.
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                // Any first character outside A-Z, such as a digit, is grouped under "#".
                sortModel.setSortLetters("#");
            }

            mSortList.add(sortModel);
        }
        return mSortList;

    }


    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        // Does nothing until setSuccess has run once. SourceDateList and adapter are set together
        // there, so the adapter call below cannot be reached before it exists.
        List<GroupMemberNewBean> filterDateList = new ArrayList<>();
        if (SourceDateList == null) {
            return;
        }

        // An empty query brings back the full list and puts the header back.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = SourceDateList;
            titleLayoutNoFriends.setVisibility(View.GONE);
            if (mHeaderListTeamMenber != null) {
                mListView.addHeaderView(mHeaderListTeamMenber);
            }
        } else {
            removeListHeader();
            for (GroupMemberNewBean sortModel : SourceDateList) {
                String name = sortModel.getName();
                // A row matches if the query appears anywhere in the name, ignoring case, or if
                // the converted name starts with the query exactly as typed. For example, "li"
                // matches the name "Li Na" through the first test.
                if (name.toUpperCase().indexOf(filterStr.toUpperCase()) != -1 ||
                        characterParser.getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateListView(filterDateList);
        // An empty result shows the "no results" label and takes the header away, so only that
        // label remains.
        if (filterDateList.size() == 0) {
            titleLayoutNoFriends.setVisibility(View.VISIBLE);
            if (mHeaderListTeamMenber != null) {
                mListView.removeHeaderView(mHeaderListTeamMenber);
            }
        } else {
            titleLayoutNoFriends.setVisibility(View.GONE);
        }
    }

    /**
     * Starts at -1 so the first scroll callback always sets the pinned title's letter.
     */
    private int lastFirstVisibleItem = -1;

    private Gson gson = new Gson();


    @Override
    public int getSectionForPosition(int position) {
        // Returns the char code of the row's group letter, for example 90 for "Z".
        return SourceDateList.get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < SourceDateList.size(); i++) {
            String sortStr = SourceDateList.get(i).getSortLetters().toUpperCase();
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the reload subscription so events no longer reach this destroyed activity.
        if (rxSubscription != null && !rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }
    }

}
