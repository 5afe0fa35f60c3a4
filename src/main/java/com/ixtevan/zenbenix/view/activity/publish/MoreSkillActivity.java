/*
 * Shows a searchable, letter-grouped list of skills and lets the user pick one, which is added to
 * the list the caller passed in and returned as the result. onCreate reads the caller's list,
 * wires the views in initView, then injects the presenter and starts it. onSuccess turns the skill
 * names into GroupMemberBean rows, each with a sort letter from CharacterParser, sorts them with
 * PinyinComparator, and installs the adapter and a scroll listener that keeps a floating section
 * header pinned at the top. The sidebar, item clicks and text filter all go through the adapter or
 * SourceDateList, so the sidebar and filter do nothing until onSuccess has run. Section indices
 * throughout are the character codes of the sort letters.
 */
package com.ixtevan.zenbenix.view.activity.publish;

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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.interanl.component.DaggerSkillComponent;
import com.ixtevan.zenbenix.model.SkillModule;
import com.ixtevan.zenbenix.presenter.SkillPresenter;
import com.ixtevan.zenbenix.presenter.impl.SkillContract;
import com.ixtevan.zenbenix.view.activity.BaseAppCompatActivityFixOBug;
import com.ixtevan.zenbenix.widget.sort.CharacterParser;
import com.ixtevan.zenbenix.widget.sort.ClearEditText;
import com.ixtevan.zenbenix.widget.sort.GroupMemberBean;
import com.ixtevan.zenbenix.widget.sort.PinyinComparator;
import com.ixtevan.zenbenix.widget.sort.SideBar;
import com.ixtevan.zenbenix.widget.sort.SortGroupMemberAdapter;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.zenbenix.SkillsBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class MoreSkillActivity extends BaseAppCompatActivityFixOBug implements SkillContract.View,
        SectionIndexer {

    /**
     * Intent extra key used both to receive the skills already chosen and to return the updated
     * list.
     */
    public static String skillList = "skillList";
    @Inject
    SkillPresenter mPresenter;

    /**
     * 上次第一个可见元素，用于滚动时记录标识。
     */
    private int lastFirstVisibleItem = -1;
    private SideBar sideBar;
    private ListView sortListView;
    private TextView dialog;
    private RecyclerView rvContacts;
    private ClearEditText mClearEditText;
    private SortGroupMemberAdapter adapter;
    private LinearLayout titleLayout;
    private TextView title;
    private TextView tvNofriends;
    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    /**
     * Full sorted list built in onSuccess and null before it; getPositionForSection and
     * getSectionForPosition read it without a null check, so they rely on onSuccess having run.
     */
    private List<GroupMemberBean> SourceDateList;
    private PinyinComparator pinyinComparator;

    /**
     * The caller's list; onItemClick appends the chosen skill to this same list and sends it back.
     */
    ArrayList<String> mListSkill ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_skill);
        ButterKnife.bind(this);
        mListSkill = getIntent().getStringArrayListExtra(skillList);
        initView();
        // onSuccess uses sortListView, titleLayout, characterParser and pinyinComparator, which
        // initView sets up, so initView must run before the presenter is started here.
        setupActivityComponent();
    }

    private void setupActivityComponent() {
        DaggerSkillComponent
                .builder()
                .skillModule(new SkillModule(this))
                .build()
                .inject(this);

        if (mPresenter != null) {
            mPresenter.onCreate();
        }
    }


    @Override
    public void onSuccess(SkillsBean skills) {
        // A null result leaves adapter null, so the sidebar and the filter stay inactive.
        if (skills==null)
            return;
        // 根据a-z进行排序源数据
        SourceDateList = filledData(skills.getSkills());
        Collections.sort(SourceDateList, pinyinComparator);
        adapter = new SortGroupMemberAdapter(this, SourceDateList);
        sortListView.setAdapter(adapter);
        // Moves the pinned header: its text follows the top row's letter, and it is pushed up as
        // the next letter group reaches it.
        sortListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                if (SourceDateList.isEmpty()) {
                    return;
                }
                // Section is a char code, e.g. a row with sort letter "B" gives 66.
                int section = getSectionForPosition(firstVisibleItem);
                // -1 when the top row is the last row, so there is no next section to look up.
                int nextSection = firstVisibleItem + 1 < SourceDateList.size()
                        ? getSectionForPosition(firstVisibleItem + 1) : -1;
                // nextSecPosition equals firstVisibleItem + 1 exactly when the row below the top
                // row starts a new letter group.
                int nextSecPosition = getPositionForSection(+nextSection);
                // Only when the top row changes: reset the header offset and show the letter of
                // the top row's group.
                if (firstVisibleItem != lastFirstVisibleItem) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout
                            .getLayoutParams();
                    params.topMargin = 0;
                    titleLayout.setLayoutParams(params);
                    title.setText(SourceDateList.get(
                            getPositionForSection(section)).getSortLetters());
                }
                // Example: header height 60 px and top child bottom at 40 px gives topMargin -20,
                // so the header slides up 20 px as the next group's first row arrives.
                if (nextSecPosition == firstVisibleItem + 1) {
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
                            // Restores the header once the top child is again taller than it, and
                            // avoids a relayout when the margin is already 0.
                            if (params.topMargin != 0) {
                                params.topMargin = 0;
                                titleLayout.setLayoutParams(params);
                            }
                        }
                    }

                }
                // Remembered so the header text is reset only when the top row changes, not on
                // every scroll pixel.
                lastFirstVisibleItem = firstVisibleItem;
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
        });

    }

    @Override
    public void onFail(String msg) {

    }

    private void initView() {
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        titleLayout = (LinearLayout) findViewById(R.id.title_layout);
        title = (TextView) findViewById(R.id.title_layout_catalog);
        tvNofriends = (TextView) findViewById(R.id.title_layout_no_friends);

        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        // The sidebar shows the letter being touched in this dialog view.
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            public void onTouchingLetterChanged(String s) {
                if (adapter == null) {
                    return;
                }
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // The adapter maps the letter's char code to its first row in the shown list; -1
                // means no row has that letter, so the list is not moved.
                if (position != -1) {
                    sortListView.setSelection(position);
                }

            }
        });
        sortListView = (ListView) findViewById(R.id.country_lvcountry);
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is in the adapter's current list, which is the filtered list while
                // a filter is active, not SourceDateList.
                String skill = ((GroupMemberBean) adapter.getItem(position)).getName();
                // A skill already in the list is rejected with a toast; otherwise the list is
                // capped at 5, so with 5 skills chosen nothing is added.
                if (mListSkill.contains(skill)){
                    ToastUtils.showToast("您已选了该技能");
                }else if (mListSkill.size()>=5){
                    ToastUtils.showToast("最多添加5个技能");
                }else {
                    mListSkill.add(skill);
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra(skillList,mListSkill);
                    // Returns the updated list under result code SelectSkillActivity.KILL and
                    // closes this screen.
                    setResult(SelectSkillActivity.KILL,intent);
                    finish();
                }
            }
        });

        mClearEditText = (ClearEditText) findViewById(R.id.filter_edit);

        // 根据输入框输入值的改变来过滤搜索
        mClearEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The pinned header is hidden once the user types, since the filtered list no
                // longer matches its section tracking.
                titleLayout.setVisibility(View.GONE);
                // 当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 为ListView填充数据
     */
    private List<GroupMemberBean> filledData(List<String> skills) {

        List<GroupMemberBean> mSortList = new ArrayList<>();
        int size = skills.size();
        // Each name becomes a row; its sort letter is the upper-cased first letter of its pinyin,
        // e.g. pinyin "java" gives "J", while a first character outside A–Z gives "#".
        for (int i = 0; i < size; i++) {
            GroupMemberBean groupMemberBean = new GroupMemberBean();
            groupMemberBean.setName(skills.get(i));
            // 汉字转换成拼音
            String pinyin = characterParser.getSelling(skills.get(i));
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                groupMemberBean.setSortLetters(sortString.toUpperCase());
            } else {
                groupMemberBean.setSortLetters("#");
            }
            mSortList.add(groupMemberBean);
        }
        return mSortList;
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr 过滤关键字
     */
    private void filterData(String filterStr) {
        // Before onSuccess there is nothing to filter.
        if (SourceDateList == null || adapter == null) {
            return;
        }
        List<GroupMemberBean> filterDateList = new ArrayList<GroupMemberBean>();
        if (TextUtils.isEmpty(filterStr)) {
            // An empty filter reuses SourceDateList itself, so the sort below reorders that list
            // in place.
            filterDateList = SourceDateList;
            tvNofriends.setVisibility(View.GONE);
        } else {
            filterDateList.clear();
            for (GroupMemberBean sortModel : SourceDateList) {
                String name = sortModel.getName();
                // A row matches if the filter occurs anywhere in the name ignoring case, or if the
                // name's pinyin starts with the filter as typed, which is case-sensitive.
                if (name.toUpperCase().indexOf(
                        filterStr.toUpperCase()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateListView(filterDateList);

        // The empty-result label is shown only when no row matched.
        if (filterDateList.size() == 0) {
            tvNofriends.setVisibility(View.VISIBLE);
        } else {
            tvNofriends.setVisibility(View.GONE);
        }
    }

    @Override
    public Object[] getSections() {
        // No section objects are supplied; the sidebar provides its own letters.
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan returning the first row whose sort letter's char code equals sectionIndex,
        // or -1 when none does; it relies on rows being sorted so a letter's rows are adjacent.
        for (int i = 0; i < SourceDateList.size(); i++) {
            if (SourceDateList.get(i).getSortLetters().toUpperCase()
                    .charAt(0) == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the char code of the row's sort letter, e.g. 35 for "#".
        return SourceDateList.get(position).getSortLetters().charAt(0);
    }

    /**
     * Closes the screen without setting a result, so the caller's list is not updated.
     */
    @OnClick(R.id.tv_next)
    public void onClick() {
        finish();
    }
}
