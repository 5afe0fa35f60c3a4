/*
 * Shows a list of phone contacts passed in through the intent, sorted by the uppercase first
 * letter of each name's pinyin, with "#" for names that are empty or whose pinyin does not start
 * with A–Z. onCreate reads the team id, wires the views in initView, then hands the contacts to
 * showData, which builds beans in filledData, sorts them and binds the adapter. Tapping a letter
 * on the side bar jumps to that letter's first row, and a scroll listener keeps a floating header
 * showing the current letter. Typing in the search field filters by name or pinyin prefix. The
 * startActivityForResult overload remembers a row's TextView so that onActivityResult can mark it
 * as invited.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.team.PhoneBookAdapter;
import com.ixtevan.zenbenix.widget.sort.CharacterParser;
import com.ixtevan.zenbenix.widget.sort.ClearEditText;
import com.ixtevan.zenbenix.widget.sort.GroupMemberBean;
import com.ixtevan.zenbenix.widget.sort.PinyinComparator;
import com.ixtevan.zenbenix.widget.sort.SideBar;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.ContastsBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Section numbers here are the char codes of the sort letters, so 'B' is section 66, which lets
 * the side bar and the scroll listener pass letters straight in as section numbers.
 */
public class PhoneBookActivity extends BaseActivity implements SectionIndexer {
    @BindView(R.id.et_seek)
    ClearEditText etSeek;
    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.title_layout_no_friends)
    TextView titleLayoutNoFriends;
    @BindView(R.id.title_layout_catalog)
    TextView titleLayoutCatalog;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;
    /**
     * 上次第一个可见元素，用于滚动时记录标识。
     */
    private int lastFirstVisibleItem = -1;
    private CharacterParser characterParser;
    /**
     * Full sorted list built once in showData; filtering hands new lists to the adapter but never
     * replaces this one, and both section lookups index into it.
     */
    private List<GroupMemberBean> SourceDateList;
    private PinyinComparator pinyinComparator;
    private PhoneBookAdapter adapter;
    public String team_id;
    /**
     * Null until startActivityForResult(Intent, TextView) stores it; onActivityResult updates this
     * view when an invite succeeds.
     */
    TextView textContastsInvite;
    @Override
    protected int getViewId() {
        return R.layout.activity_team_phone_book;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before anything else so the team id is set before the list is built.
        team_id = getIntent().getStringExtra("team_id");
        initView();
        // Null when the extra is absent; in that case the screen shows a toast and closes, and the
        // return keeps showData from running with no data.
        List<ContastsBean.PhonesBean> phones = (List<ContastsBean.PhonesBean>) getIntent().getSerializableExtra("contasts_bean");
        if (phones == null) {
            ToastUtils.showToast("网络异常，请重试");
            finish();
            return;
        }
        showData(phones);
    }

    public void showData(List<ContastsBean.PhonesBean> phones) {
        SourceDateList = filledData(phones);
        // 根据a-z进行排序源数据
        Collections.sort(SourceDateList, pinyinComparator);
        adapter = new PhoneBookAdapter(this, SourceDateList);
        mListView.setAdapter(adapter);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // Needs at least two rows because the row after the first visible one is looked up
                // below.
                if (totalItemCount < 2) {
                    return;
                }
                // Letter codes of the top row and the row below it; nextSecPosition is where the
                // next row's letter group starts, so it equals firstVisibleItem + 1 only when the
                // second visible row opens a new group.
                int section = getSectionForPosition(firstVisibleItem);
                int nextSection = getSectionForPosition(firstVisibleItem + 1);
                int nextSecPosition = getPositionForSection(+nextSection);
                // Only when the top row changes is the header reset to its normal place and given
                // the current group's letter.
                if (firstVisibleItem != lastFirstVisibleItem) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout.getLayoutParams();
                    params.topMargin = 0;
                    titleLayout.setLayoutParams(params);
                    titleLayoutCatalog.setText(SourceDateList.get(getPositionForSection(section)).getSortLetters());
                }
                if (nextSecPosition == firstVisibleItem + 1) {
                    View childView = view.getChildAt(0);
                    if (childView != null) {
                        int titleHeight = titleLayout.getHeight();
                        int bottom = childView.getBottom();
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout
                                .getLayoutParams();
                        // The header is pushed up as the next group approaches: with a header 40
                        // pixels high and the top row's bottom at 25, the top margin becomes -15.
                        if (bottom < titleHeight) {
                            float pushedDistance = bottom - titleHeight;
                            params.topMargin = (int) pushedDistance;
                            titleLayout.setLayoutParams(params);
                        } else {
                            // Resets the margin only when it is not already zero, so layout params
                            // are not set on every scroll event.
                            if (params.topMargin != 0) {
                                params.topMargin = 0;
                                titleLayout.setLayoutParams(params);
                            }
                        }
                    }
                }

                lastFirstVisibleItem = firstVisibleItem;
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }
        });
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    /**
     * Creates characterParser and pinyinComparator, which filledData, showData and filterData all
     * use, so this must run before showData.
     */
    private void initView() {
        setTitle("手机通讯录");
        // 实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        sidrbar.setTextView(dialog);
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                if (adapter != null && adapter.getCount() != 0) {
                    // The adapter's lookup returns -1 when no row has that letter, and then the
                    // list is left where it is.
                    int position = adapter.getPositionForSection(s.charAt(0));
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
                // 当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                titleLayout.setVisibility(TextUtils.isEmpty(s) ? View.VISIBLE : View.GONE);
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
     * Builds one bean per contact in input order, copying the user's fields and the invite and
     * registration flags; each entry must have a user, since getUser() is called without a check.
     */
    private List<GroupMemberBean> filledData(List<ContastsBean.PhonesBean> phones) {
        List<GroupMemberBean> mSortList = new ArrayList<>();
        int len = phones.size();
        for (int i = 0; i < len; i++) {
            GroupMemberBean sortModel = new GroupMemberBean();
            sortModel.setAvatar(phones.get(i).getUser().getAvatar());
            sortModel.setName(phones.get(i).getUser().getName());
            sortModel.setIs_invite(phones.get(i).isIs_invite());
            sortModel.setIsYunwoke(phones.get(i).isYunwoke());
            sortModel.setNickname(phones.get(i).getUser().getNickname());
            sortModel.setPhone(phones.get(i).getUser().getPhone());
            // 汉字转换成拼音
            if (!TextUtils.isEmpty(phones.get(i).getUser().getName())) {
                String pinyin = characterParser.getSelling(phones.get(i).getUser().getName());
                // Takes the first pinyin letter in uppercase, so pinyin starting with "zhang"
                // gives "Z", while a first character outside A–Z falls to "#" below.
                String sortString = pinyin.substring(0, 1).toUpperCase();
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
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        List<GroupMemberBean> filterDateList = new ArrayList<>();
        // Returns when text changes before showData has built the list.
        if (SourceDateList == null) {
            return;
        }
        if (TextUtils.isEmpty(filterStr)) {
            // An empty filter reuses the full list itself rather than a copy; it is already
            // sorted, so the sort below leaves its order as it is.
            filterDateList = SourceDateList;
            titleLayoutNoFriends.setVisibility(View.GONE);
        } else {
            for (GroupMemberBean groupMemberBean : SourceDateList) {
                String name = groupMemberBean.getName();
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                // A bean matches on a case-insensitive substring of its name, so "li" finds "Li
                // Lei", or when the pinyin of the name starts with the filter exactly as typed,
                // with no case folding.
                if (name.toUpperCase().contains(filterStr.toUpperCase())
                        || characterParser.getSelling(name).startsWith(filterStr)) {
                    filterDateList.add(groupMemberBean);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateListView(filterDateList);
        // The no-match label is shown when the result is empty and hidden otherwise.
        if (adapter.getCount() == 0) {
            titleLayoutNoFriends.setVisibility(View.VISIBLE);
        } else {
            titleLayoutNoFriends.setVisibility(View.GONE);
        }
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the char code of the row's sort letter; position refers to SourceDateList, not
        // to a filtered list.
        return SourceDateList.get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan returning the first row whose uppercased letter code equals the section, or
        // -1 when no row has it.
        for (int i = 0; i < SourceDateList.size(); i++) {
            String sortStr = SourceDateList.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Starts the activity with request code 0, which onActivityResult checks, and keeps the
     * TextView to update when a result arrives.
     */
    public void startActivityForResult(Intent intent, TextView textContastsInvite) {
        startActivityForResult(intent, 0);
        this.textContastsInvite = textContastsInvite;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PhoneInviteActivity returns result code 0 with invite=true after a successful post,
        // which is the case handled here.
        if (requestCode == 0 && resultCode == 0 && data != null) {
            if (data.getBooleanExtra("invite", false)) {
                // Turns the view into a plain grey invited label with no background, and removing
                // the click listener stops the same contact being invited again from this row.
                textContastsInvite.setBackgroundDrawable(null);
                textContastsInvite.setText("已邀请");
                textContastsInvite.setTextColor(ContextCompat.getColor(this,R.color.hui5));
                textContastsInvite.setOnClickListener(null);
            }
        }
    }
}
