/*
 * Shows a team's phone contacts as a list grouped by the upper-cased first letter of each name's
 * getSelling result, with "#" for names that are empty or don't start with A–Z. onCreate reads a
 * team id and a serialized contact list from the launching Intent, sets up the side bar, search
 * box and listeners in initView, then showData converts, sorts and binds the entries.
 * SourceDateList holds the full sorted list, and the scroll header, the section lookups and the
 * search filter all read it, while the adapter may show a filtered subset. A header pinned above
 * the list shows the current letter and is pushed up as the next group scrolls in. Invite results
 * return through onActivityResult, which restyles the TextView passed to the
 * startActivityForResult overload.
 */
package com.ixtevan.shao.view.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.adapter.team.PhoneBookAdapter;
import com.ixtevan.shao.widget.sort.CharacterParser;
import com.ixtevan.shao.widget.sort.ClearEditText;
import com.ixtevan.shao.widget.sort.GroupMemberBean;
import com.ixtevan.shao.widget.sort.PinyinComparator;
import com.ixtevan.shao.widget.sort.SideBar;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.ContastsBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 通讯录界面
 */
public class PhoneBookActivity extends BaseActivity implements SectionIndexer {
    @BindView(R.id.title_layout_no_friends)
    TextView titleLayoutNoFriends;
    @BindView(R.id.title_layout_catalog)
    TextView titleLayoutCatalog; // 首字母如 H
    @BindView(R.id.title_layout)
    LinearLayout titleLayout; // 覆盖在列表顶部的首字母栏
    @BindView(R.id.dialog)
    TextView dialog; //右侧触摸显示首字母的窗口
    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;
    @BindView(R.id.et_seek)
    ClearEditText etSeek;
    /**
     * 此列表展示的数据
     */
    private PhoneBookAdapter adapter;
    private CharacterParser characterParser;
    /**
     * Full converted and sorted contact list; filtering never changes it, and
     * getSectionForPosition and getPositionForSection index into it.
     */
    private List<GroupMemberBean> SourceDateList;
    private PinyinComparator pinyinComparator;
    /**
     * Set by the startActivityForResult overload and restyled in onActivityResult, so it must be
     * set before a result with request code 0 arrives.
     */
    TextView textContastsInvite;

    /**
     * 上次第一条可以显示的位置
     */
    private int lastFirstVisibleItem = -1;
    public String team_id;

    @Override
    protected int getViewId() {
        return R.layout.activity_team_phone_book;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        team_id = getIntent().getStringExtra("team_id");
        // Must run before showData, because it creates characterParser and pinyinComparator, which
        // filledData and the sort in showData use.
        initView();
        // Unchecked cast of the serialized extra; it is null when the extra is missing, and then
        // the activity shows a toast and closes instead of showing data.
        List<ContastsBean.PhonesBean> mContactsBean = (List<ContastsBean.PhonesBean>) getIntent().getSerializableExtra("contasts_bean");
        if (mContactsBean == null) {
            ToastUtils.showToast("网络异常，请重试");
            finish();
        } else {
            showData(mContactsBean);
        }
    }

    /**
     * 展示通讯录数据
     */
    public void showData(List<ContastsBean.PhonesBean> mContastsBean) {
        SourceDateList = filledData(mContastsBean);
        // Sorting places each letter group in one run, so a linear scan for the first matching
        // letter finds the start of that group.
        Collections.sort(SourceDateList, pinyinComparator);
        adapter = new PhoneBookAdapter(PhoneBookActivity.this, SourceDateList);
        mListView.setAdapter(adapter);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // With fewer than two rows there is no next row to compare against, so the header
                // is left as it is.
                if (totalItemCount < 2) return;
                //得到第一可见的Item的类别的首字母
                int section = getSectionForPosition(firstVisibleItem);
                int nextSection = getSectionForPosition(firstVisibleItem + 1);
                // This equals firstVisibleItem + 1 only when the next row starts a new group; for
                // rows A, A, B with firstVisibleItem 1, the next section is 'B', found at 2, which
                // is 1 + 1, so the header is pushed.
                int nextSecPosition = getPositionForSection(nextSection);

                // The margin reset and letter update run only when the top row changes, not on
                // every pixel of scrolling.
                if (firstVisibleItem != lastFirstVisibleItem) {

                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout.getLayoutParams();
                    params.topMargin = 0;
                    titleLayout.setLayoutParams(params);
                    titleLayoutCatalog.setText(SourceDateList.get(getPositionForSection(section)).getSortLetters());
                }
                if (nextSecPosition == firstVisibleItem + 1) {
                    /**
                     * 当面板中的第一条Item是下一个类别的第一条的前一条的时候就把面板向上移，
                     * 第一条Item下一条为下一类的第一条说明当前第一条为当前类别的最后一条了
                     * */
                    //得到第一个Item的View
                    View childView = view.getChildAt(0);
                    if (childView != null) {
                        int titleHeight = titleLayout.getHeight();
                        int bottom = childView.getBottom();
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout.getLayoutParams();
                        // With a 40 px header and a top-row bottom of 25 px, pushedDistance is
                        // -15, so topMargin -15 slides the header up by 15 px.
                        if (bottom < titleHeight) {
                            /**
                             * 当childView的底部高于面板底部时，按差值把面板向上推
                             * */
                            float pushedDistance = bottom - titleHeight;
                            //布局上移
                            params.topMargin = (int) pushedDistance;
                            titleLayout.setLayoutParams(params);
                        } else {
                            // Resets the margin only if it was moved, which avoids a layout pass
                            // on every scroll event.
                            if (params.topMargin != 0) {
                                /**
                                 * childView的底部不再高于面板底部时，面板回到初始位置
                                 * */
                                params.topMargin = 0;
                                titleLayout.setLayoutParams(params);
                            }
                        }
                    }
                }
                // Recorded after both checks so the next call can tell whether the top row
                // changed.
                lastFirstVisibleItem = firstVisibleItem;
            }
        });
    }

    /**
     * 初始化控件
     */
    private void initView() {
        setTitle("手机通讯录");
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        sidrbar.setTextView(dialog);
        //设置右侧触摸监听
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                if (adapter != null && adapter.getCount() != 0) {
                    int position = adapter.getPositionForSection(s.charAt(0));
                    // -1 means no group starts with the touched letter, so the list keeps its
                    // position.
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
                // The pinned header is hidden while the search box has text and shown again once
                // it is cleared.
                titleLayout.setVisibility(TextUtils.isEmpty(s) ? View.VISIBLE : View.GONE);
                //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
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
     * @param date 为ListView填充数据
     * @return 数据列表
     */
    private List<GroupMemberBean> filledData(List<ContastsBean.PhonesBean> date) {
        List<GroupMemberBean> mSortList = new ArrayList<GroupMemberBean>();
        // Builds one GroupMemberBean per contact in input order, copying user fields and both
        // flags.
        int size = date.size();
        for (int i = 0; i < size; i++) {
            GroupMemberBean sortModel = new GroupMemberBean();
            sortModel.setAvatar(date.get(i).getUser().getAvatar());
            sortModel.setName(date.get(i).getUser().getName());
            sortModel.setIs_invite(date.get(i).isIs_invite());
            sortModel.setIsYunwoke(date.get(i).isYunwoke());
            sortModel.setNickname(date.get(i).getUser().getNickname());
            sortModel.setPhone(date.get(i).getUser().getPhone());
            // The sort letter is the first character of getSelling's result, upper-cased; anything
            // outside A–Z, such as a digit, becomes "#", as does an empty name.
            if (!TextUtils.isEmpty(date.get(i).getUser().getName())) {
                //汉字转换成拼音
                String sortString = characterParser.getSelling(date.get(i).getUser().getName()).substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    sortModel.setSortLetters(sortString.toUpperCase());
                } else {
                    sortModel.setSortLetters("#");
                }

            } else {
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;

    }


    /**
     * 根据输入框的值来过滤数据并更新ListView
     *
     * @param filterStr 如果值为空就显示原来的列表，否则就显示过滤后的列表
     */
    private void filterData(String filterStr) {
        List<GroupMemberBean> filterDateList = new ArrayList<GroupMemberBean>();
        // Returns early if text changes before showData has filled the list.
        if (SourceDateList == null) {
            return;
        }
        if (TextUtils.isEmpty(filterStr)) {
            // An empty filter reuses the full list itself rather than a copy, and the sort below
            // keeps its existing order.
            filterDateList = SourceDateList;
            titleLayoutNoFriends.setVisibility(View.GONE);
        } else {
            for (GroupMemberBean sortModel : SourceDateList) {
                String name = sortModel.getName();
                // Contacts with an empty name never match a non-empty filter.
                if (TextUtils.isEmpty(name)) continue;
                //名字包含输入内容，或名字的拼音以输入内容开头
                if (name.toUpperCase().contains(filterStr.toUpperCase()) || characterParser.getSelling(name).startsWith(filterStr)) {
                    filterDateList.add(sortModel);
                }
            }
        }
        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateListView(filterDateList);
        // Uses the adapter's count after updateListView to toggle the empty-result label.
        if (adapter.getCount() == 0) {
            titleLayoutNoFriends.setVisibility(View.VISIBLE);
        } else {
            titleLayoutNoFriends.setVisibility(View.GONE);
        }
    }

    @Override
    public Object[] getSections() {
        // Returns no section array; lookups go through the two methods below and the adapter's own
        // getPositionForSection.
        return null;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char，也就是获取分类的依据
     *
     * @param position 当前位置
     * @return section 第一个字符
     */
    @Override
    public int getSectionForPosition(int position) {
        // The section is the char code of the row's sort letter, e.g. 'A' gives 65 and '#' gives
        // 35.
        return SourceDateList.get(position).getSortLetters().charAt(0);
    }

    /**
     * 根据首字母的Char来匹配该类别首次出现的位置
     *
     * @param section 某首字母
     * @return 该类别首次出现的位置
     */
    @Override
    public int getPositionForSection(int section) {
        // Returns the first row whose upper-cased sort letter equals section, or -1; when section
        // comes from an existing row, as in onScroll, a match is always found.
        for (int i = 0; i < SourceDateList.size(); i++) {
            String sortStr = SourceDateList.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }


    public void startActivityForResult(Intent intent, TextView textContastsInvite) {
        // Uses request code 0, the code onActivityResult checks, and keeps the view to restyle
        // when the result comes back.
        startActivityForResult(intent, 0);
        this.textContastsInvite = textContastsInvite;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 0 is handled, which is the value of Activity.RESULT_CANCELED.
        if (requestCode == 0 && resultCode == 0) {
            if (data != null) {
                boolean invite = data.getBooleanExtra("invite", false);
                if (invite) {
                    // Clearing the background and click listener leaves the view as a plain "已邀请"
                    // label that can't start another invite.
                    textContastsInvite.setBackgroundDrawable(null);
                    textContastsInvite.setText("已邀请");
                    textContastsInvite.setTextColor(ContextCompat.getColor(this, R.color.hui5));
                    textContastsInvite.setOnClickListener(null);
                }
            }
        }
    }
}
