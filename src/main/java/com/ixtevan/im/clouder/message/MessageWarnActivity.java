/*
 * Lets the user pick group members from the group fetched by the "gid" extra and returns the picks
 * to the caller through setResult. onCreate reads the extras, initView wires the search box,
 * letter side bar and list listeners, and loadData fetches the group and hands it to setGroupInfo.
 * setGroupInfo shows the first member as a list header unless it is the current user, and lists
 * the remaining members sorted by pinyin initial under a sticky section title. A top-bar toggle
 * switches between single choice, where one tap returns at once, and multi-choice, where checkbox
 * picks collect in mSelectedData until confirmed.
 */
package com.ixtevan.im.clouder.message;

import android.annotation.SuppressLint;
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.sort.CharacterParser;
import com.ixtevan.zenbenix.widget.sort.ClearEditText;
import com.ixtevan.zenbenix.widget.sort.GroupMemberBean;
import com.ixtevan.zenbenix.widget.sort.PinyinComparator;
import com.ixtevan.zenbenix.widget.sort.SideBar;
import com.ixtevan.tt.R;
import com.ixtevan.tt.retrofit.base.im.UserProfileBean;
import com.ixtevan.tt.retrofit.model.im.GroupInfoBean;
import com.ixtevan.tt.retrofit.net.api.im.IMApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageWarnActivity extends BaseActivity implements SectionIndexer {

    /**
     * Result code passed to setResult in setResultData; the calling screen has to compare against
     * this value to read "selected_data".
     */
    public static final int WARN_STATE = 6;
    @BindView(R.id.et_seek)
    ClearEditText etSeek;
    @BindView(R.id.tv_admin_header)
    ImageView tvAdminHeader;
    @BindView(R.id.tv_admin_name)
    TextView tvAdminName;
    @BindView(R.id.tv_stay_join_num)
    TextView tvStayJoinNum;
    @BindView(R.id.ll_layout_top)
    LinearLayout llLayoutTop;
    @BindView(R.id.ll_layout_join)
    LinearLayout llLayoutJoin;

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
    @BindView(R.id.top_bar_lefts)
    ImageView topBarLeft;
    @BindView(R.id.top_bat_cancel)
    TextView topBatCancel;
    @BindView(R.id.top_bat_titles)
    TextView topBatTitle;
    @BindView(R.id.top_bat_rightTexts)
    TextView topBatRightText;
    @BindView(R.id.text_im_member_all)
    TextView textImMemberAll;
    @BindView(R.id.select_num_layout)
    RelativeLayout mSelectNumLayout;
    @BindView(R.id.text_im_member_selected)
    TextView textSelected;
    @BindView(R.id.but_im_member_confirm)
    Button butConfirm;

    /**
     * Built in setGroupInfo, so it stays null until the group has loaded; the side bar listener
     * and showChoiceView check for that.
     */
    private MessageWarnAdapter mMessageWarnAdapter;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    /**
     * Sorted members, without the first member and without the current user; the SectionIndexer
     * methods and the scroll listener index this list, while search results go only to the
     * adapter.
     */
    private List<GroupMemberBean> mSourceDateList;
    /**
     * One instance reused across header checkbox clicks, so the "remove" call passes the very
     * object that "add" stored in mSelectedData.
     */
    private GroupMemberBean groupMemberBean;
    /**
     * Starts at -1 so the first onScroll call always sets the section title text.
     */
    private int lastFirstVisibleItem = -1;

    private String mGroupid;
    private String mTitle;
    private boolean isMultipleChoice;

    private View mHeaderListTeamMenber;

    /**
     * Tells filterData whether to re-add the owner header when the search box is cleared; it stays
     * false when the first member is the current user.
     */
    private boolean mOwnerHeaderAdded;

    /**
     * Checkbox inside the header view; null until setGroupInfo runs, and showChoiceView does
     * nothing while it is null.
     */
    CheckBox mCheckboxWarn;

    /**
     * Multi-choice picks, changed only through showSelectedView and returned by the confirm
     * button.
     */
    List<GroupMemberBean> mSelectedData = new ArrayList<>();

    @Override
    protected int getViewId() {
        return R.layout.activity_im_member_warn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before initView and loadData, because initView shows mTitle and loadData
        // queries with mGroupid.
        mGroupid = getIntent().getStringExtra("gid");
        mTitle = getIntent().getStringExtra("title");
        initView();
        loadData();

    }


    public void loadData() {

        // A failed request closes the screen; a null success body leaves the list empty.
        IMApi.getGroupByGid(this, mGroupid, SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<GroupInfoBean>() {
            @Override
            public void onFail() {
                finish();
            }

            @Override
            public void onSuccess(GroupInfoBean groupInfoBean) {
                if (null != groupInfoBean) {
                    setGroupInfo(groupInfoBean);
                }
            }
        });
    }

    public void setGroupInfo(GroupInfoBean groupInfoBean) {
        List<UserProfileBean> membersBean = groupInfoBean.getData().getMember();
        List<UserProfileBean> newMembersBean = new ArrayList<>();
        // The count leaves out one member, the first entry; for example 5 members give a label
        // count of 4.
        textImMemberAll.setText("所有人（" + (membersBean.size() - 1) + "）");
        // Removing the old header first keeps repeated calls from stacking several header views on
        // the list.
        removeListHeader();
        mOwnerHeaderAdded = false;
        // The header is inflated fresh each call, and the local views below shadow the
        // ButterKnife-bound fields of the same name.
        mHeaderListTeamMenber = ContextUtils.inflate(this, R.layout.header_im_menber_warn);
        ImageView tvAdminHeader = ButterKnife.findById(mHeaderListTeamMenber, R.id.tv_admin_header);
        TextView tvAdminName = ButterKnife.findById(mHeaderListTeamMenber, R.id.tv_admin_name);
        mCheckboxWarn = ButterKnife.findById(mHeaderListTeamMenber, R.id.checkbox_im_member_warn);
        for (int i = 0; i < membersBean.size(); i++) {
            if (i != 0) {
                newMembersBean.add(membersBean.get(i));
            } else {                                      //数组中的第 1  位是群主
                // The first entry becomes a header only when it is not the logged-in user;
                // otherwise it is dropped from both header and list.
                if (!membersBean.get(i).getUuid().equals(SharedPreferencesUtil.instance().getUUid())) {
                    showTameLeadView(tvAdminHeader, tvAdminName, membersBean.get(i));
                    mListView.addHeaderView(mHeaderListTeamMenber);
                    mOwnerHeaderAdded = true;
                }
            }
        }
        // With no other members, the sticky title and letter side bar are hidden.
        if (newMembersBean.size() == 0) {
            titleLayoutCatalog.setVisibility(View.GONE);
            sidrbar.setVisibility(View.GONE);
        } else {
            titleLayoutCatalog.setVisibility(View.VISIBLE);
            sidrbar.setVisibility(View.VISIBLE);
        }
        //根据a-z进行排序源数据
        mSourceDateList = filledData(newMembersBean);
        Collections.sort(mSourceDateList, pinyinComparator);

        // 设置适配器
        mMessageWarnAdapter = new MessageWarnAdapter(MessageWarnActivity.this, mSourceDateList);
        mListView.setAdapter(mMessageWarnAdapter);

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Needs at least two rows, since the next-row section at firstVisibleItem + 1 is
                // also looked up.
                if (totalItemCount < 2) {
                    return;
                }
                // A section is the character code of a sort letter, for example 'B' gives 66.
                int section = getSectionForPosition(firstVisibleItem);
                int nextSection = getSectionForPosition(firstVisibleItem + 1);
                // First list index of the next row's section; when it equals firstVisibleItem + 1,
                // a new letter group starts right below the top row and the title must be pushed.
                int nextSecPosition = getPositionForSection(+nextSection);
                // Title text and margin are reset only when the top row changes, not on every
                // pixel of scrolling.
                if (firstVisibleItem != lastFirstVisibleItem) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout
                            .getLayoutParams();
                    params.topMargin = 0;
                    titleLayout.setLayoutParams(params);
                    titleLayoutCatalog.setText(mSourceDateList.get(
                            getPositionForSection(section)).getSortLetters());
                }
                if (nextSecPosition == firstVisibleItem + 1) {
                    View childView = view.getChildAt(0);
                    if (childView != null) {
                        int titleHeight = titleLayout.getHeight();
                        int bottom = childView.getBottom();
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout
                                .getLayoutParams();
                        // The title slides up by the overlap: with title height 40 and top row
                        // bottom 25, topMargin becomes -15.
                        if (bottom < titleHeight) {
                            float pushedDistance = bottom - titleHeight;
                            params.topMargin = (int) pushedDistance;
                            titleLayout.setLayoutParams(params);
                        } else {
                            // Resets the margin only if it was pushed, avoiding a layout request
                            // on every scroll event.
                            if (params.topMargin != 0) {
                                params.topMargin = 0;
                                titleLayout.setLayoutParams(params);
                            }
                        }
                    }

                }
                lastFirstVisibleItem = firstVisibleItem;
            }
        });

    }

    private void showTameLeadView(ImageView tvAdminHeader, TextView tvAdminName, final UserProfileBean userProfileBean) {
        GlideUtils.loadImageCircle(userProfileBean.getAvatar(), tvAdminHeader);
        tvAdminName.setText(userProfileBean.getName());
        mHeaderListTeamMenber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A header tap returns the owner at once only in single-choice mode, when the
                // right top-bar text is visible; in multi-choice mode only the checkbox counts.
                if (topBatRightText.getVisibility() == View.VISIBLE) {
                    List<GroupMemberBean> mSelectedData = new ArrayList<GroupMemberBean>();
                    GroupMemberBean groupMemberBean = new GroupMemberBean();
                    groupMemberBean.setName(userProfileBean.getName());
                    groupMemberBean.setId(userProfileBean.getUuid());
                    mSelectedData.add(groupMemberBean);
                    setResultData(mSelectedData);
                }
            }
        });
        mCheckboxWarn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the shared groupMemberBean field, not a new bean per click.
                if (groupMemberBean == null)
                    groupMemberBean = new GroupMemberBean();
                groupMemberBean.setName(userProfileBean.getName());
                groupMemberBean.setId(userProfileBean.getUuid());
                if (mCheckboxWarn.isChecked()) {
                    showSelectedView("add", groupMemberBean);
                } else {
                    showSelectedView("remove", groupMemberBean);
                }
            }
        });
    }

    private void removeListHeader() {
        if (mHeaderListTeamMenber != null)
            mListView.removeHeaderView(mHeaderListTeamMenber);
    }

    private void initView() {
        //设置群名，默认显示群
        if (TextUtils.isEmpty(mTitle)) {
            topBatTitle.setText("群");
        } else {
            topBatTitle.setText(mTitle);
        }

        // These must exist before loadData, since setGroupInfo, filledData and filterData all use
        // the parser and comparator.
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        sidrbar.setTextView(dialog);
        //设置右侧触摸监听
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                if (mMessageWarnAdapter != null && mMessageWarnAdapter.getCount() != 0) {
                    // The touched letter's character code is the section; header views are added
                    // so, with one header and position 3, the selection lands on row 4.
                    int position = mMessageWarnAdapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        mListView.setSelection(position + mListView.getHeaderViewsCount());
                    }
                }
            }
        });

        // Member row taps are not handled here.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

            }
        });

        //根据输入框输入值的改变来过滤搜索
        etSeek.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The sticky section title is hidden while a search term is present.
                titleLayout.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
                //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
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
     * 为ListView填充数据
     */
    private List<GroupMemberBean> filledData(List<UserProfileBean> date) {
        // Each sort letter is the upper-cased first character of the name's pinyin; anything
        // outside A-Z, such as a digit, is grouped under "#".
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
            // The logged-in user is left out of the selectable list.
            if (!date.get(i).getUuid().equals(SharedPreferencesUtil.instance().getUUid()))//排除当前用户
                mSortList.add(sortModel);
        }
        return mSortList;
    }


    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    @SuppressLint("DefaultLocale")
    private void filterData(final String filterStr) {
        List<GroupMemberBean> filterDateList = new ArrayList<>();
        // Before the group loads mSourceDateList is null, so typing then changes nothing.
        if (mSourceDateList != null) {
            // An empty term restores the full list and re-adds the owner header only if
            // setGroupInfo had added it.
            if (TextUtils.isEmpty(filterStr)) {
                filterDateList = mSourceDateList;
                if (mHeaderListTeamMenber != null && mOwnerHeaderAdded)
                    mListView.addHeaderView(mHeaderListTeamMenber);
            } else {
                // While searching, the owner header is taken off the list.
                removeListHeader();
                for (GroupMemberBean sortModel : mSourceDateList) {
                    String name = sortModel.getName();
                    String filter = filterStr.toString();
                    // A member matches when the term appears anywhere in the name ignoring case,
                    // or when the name's pinyin starts with the term exactly as typed, so "zh"
                    // matches a pinyin beginning "zh" but "ZH" does not.
                    if (name.toUpperCase().indexOf(filterStr.toUpperCase()) != -1 || characterParser.getSelling(name).startsWith(filter)) {
                        filterDateList.add(sortModel);
                    }
                }
            }

            // 根据a-z进行排序
            Collections.sort(filterDateList, pinyinComparator);
            // Only the adapter's data is replaced; mSourceDateList keeps the full sorted list.
            mMessageWarnAdapter.updateListView(filterDateList);
            // No matches shows the empty-result label and removes the owner header as well.
            if (filterDateList.size() == 0) {
                titleLayoutNoFriends.setVisibility(View.VISIBLE);
                if (mHeaderListTeamMenber != null)
                    mListView.removeHeaderView(mHeaderListTeamMenber);
            } else {
                titleLayoutNoFriends.setVisibility(View.GONE);
            }

        }

    }


    @Override
    public Object[] getSections() {
        // No section objects are supplied; the side bar and scroll code work with letter character
        // codes directly.
        return null;
    }

    @Override
    public int getSectionForPosition(final int position) {
        // Returns the character code of the row's sort letter, for example "#" gives 35.
        return (mSourceDateList.get(position).getSortLetters().charAt(0));
    }

    @Override
    public int getPositionForSection(final int section) {
        // Linear scan returning the first index whose upper-cased sort letter equals the section
        // code, or -1 when no member has that letter.
        for (int i = 0; i < mSourceDateList.size(); i++) {
            String sortStr = mSourceDateList.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    @OnClick({R.id.top_bar_lefts, R.id.top_bat_cancel, R.id.top_bat_rightTexts, R.id.text_im_member_all, R.id.but_im_member_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_bar_lefts://点击返回取消离开本页
                finish();
                break;
            case R.id.top_bat_cancel:
                finish();
                break;
            case R.id.top_bat_rightTexts:
                showChoiceView();
                break;
            case R.id.text_im_member_all:
                // The "all members" choice is returned as a single bean with id "0" in place of
                // member entries.
                List<GroupMemberBean> selectedData = new ArrayList<>();
                GroupMemberBean groupMemberBean = new GroupMemberBean();
                groupMemberBean.setName("所有人");
                groupMemberBean.setId("0");
                selectedData.add(groupMemberBean);
                setResultData(selectedData);
                break;
            case R.id.but_im_member_confirm:
                // An empty selection returns nothing; showSelectedView also keeps the button
                // disabled in that case.
                if (mSelectedData.size() != 0) {
                    setResultData(mSelectedData);
                }
                break;
        }
    }

    /**
     * Wraps the given list in the result Intent under "selected_data" and closes the screen right
     * after setResult.
     */
    public void setResultData(List<GroupMemberBean> mSelectedData) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        // The cast holds because every caller here passes an ArrayList.
        bundle.putSerializable("selected_data", (Serializable) mSelectedData);
        intent.putExtras(bundle);
        setResult(WARN_STATE, intent);
        finish();
    }

    /**
     * Flips between single-choice mode (right text, back arrow and "all" entry shown) and
     * multi-choice mode (checkbox, cancel and selection counter shown), based on the right text's
     * current visibility.
     */
    private void showChoiceView() {
        if (mMessageWarnAdapter == null || mCheckboxWarn == null) {
            return;
        }
        if (topBatRightText.getVisibility() == View.VISIBLE) {//选择
            topBatRightText.setVisibility(View.GONE);
            topBarLeft.setVisibility(View.GONE);
            textImMemberAll.setVisibility(View.GONE);
            mCheckboxWarn.setVisibility(View.VISIBLE);
            topBatCancel.setVisibility(View.VISIBLE);
            mSelectNumLayout.setVisibility(View.VISIBLE);
        } else {
            topBatRightText.setVisibility(View.VISIBLE);
            topBarLeft.setVisibility(View.VISIBLE);
            textImMemberAll.setVisibility(View.VISIBLE);
            topBatCancel.setVisibility(View.GONE);
            mSelectNumLayout.setVisibility(View.GONE);
            mCheckboxWarn.setVisibility(View.GONE);
        }
        // Asks the adapter to redraw its rows after the mode switch.
        mMessageWarnAdapter.notifyDataSetChanged();
    }

    /**
     * Any state other than "add" removes the bean; afterwards the counter text and confirm button
     * follow the list size, disabled at zero.
     */
    public synchronized void showSelectedView(String state, GroupMemberBean mBean) {
        if (state.equals("add")) {
            mSelectedData.add(mBean);
        } else {
            mSelectedData.remove(mBean);
        }
        if (mSelectedData.size() == 0) {
            textSelected.setText("已选择：");
            butConfirm.setEnabled(false);
        } else {
            butConfirm.setEnabled(true);
            textSelected.setText(String.format(getResources().getString(R.string.im_member_warn_selected), mSelectedData.size()));
        }
    }

}
