/*
 * Lets the user pick skills from a list the server sends, with the rows grouped by the first
 * letter of each name, and saves the picks to the user profile. onCreate reads the sticky
 * UserProfileBean, requests the skill list, and then wires the views. When the list arrives,
 * setSuccess sorts it and installs a MemberAdapter that shares the mSkill list given in the
 * "skill" intent extra. A pinned letter header follows scrolling through the SectionIndexer
 * methods, the side bar jumps to a letter, and the search box filters rows. The confirm button
 * joins mSkill with commas and puts it to the profile; on success it reposts the updated profile
 * as a sticky event and closes.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.presenter.SkillPresenter;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.widget.sort.CharacterParser;
import com.ixtevan.zenbenix.widget.sort.ClearEditText;
import com.ixtevan.zenbenix.widget.sort.GroupMemberBean;
import com.ixtevan.zenbenix.widget.sort.MemberAdapter;
import com.ixtevan.zenbenix.widget.sort.PinyinComparator;
import com.ixtevan.zenbenix.widget.sort.SideBar;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.model.zenbenix.SkillsBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Sections are character codes: a row's section is the int value of the first char of its sort
 * letter, so 'B' is 66, and '#' rows form a section of their own.
 */
public class SelectSkillActivity  extends Activity implements SectionIndexer {
    private ClearEditText mClearEditText;
    private ListView        sortListView;
    private SideBar sideBar;
    private TextView dialog;
    private MemberAdapter adapter;
    private TextView tvConfirm;
    private TextView title;
    private TextView tvNofriends;
    private LinearLayout titleLayout;
    private HorizontalScrollView  mHSView;
    private LinearLayout OnSkilllayout;
    private CharacterParser characterParser;
    /**
     * Full sorted list, built once from the server answer; the SectionIndexer methods and the
     * filter read this list, not the rows the adapter currently shows.
     */
    private List<GroupMemberBean> SourceDateList;
    private PinyinComparator pinyinComparator;
    /**
     * -1 matches no row, so the first scroll callback always sets the header letter.
     */
    private int lastFirstVisibleItem = -1;
    /**
     * Replaced in initView by the "skill" extra, which may be null; while it is null, setSkill
     * does nothing and setSuccess builds no adapter.
     */
    public List<String> mSkill = new ArrayList<>();
    private RecyclerView rvContacts;
    @Inject
    SkillPresenter mPresenter;
    UserProfileBean mUserProfileBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_skill);
        // Read once; on a successful save, putSkills writes the new skills into this same object
        // and reposts it.
        mUserProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        // getData runs before initView, yet setSuccess uses sortListView and pinyinComparator,
        // which are set there, so the answer has to be handled after initView has returned.
        getData();
        initView();
    }
    public void getData() {
        String sessionToken = SharedPreferencesUtil.instance().getSession_token();
        // A failure is ignored: the list then has no adapter, and the side bar and the filter both
        // do nothing.
        ZenbeNixApi.getMoreSkill(sessionToken, new DefaultObserver<SkillsBean>() {
            @Override
            public void onSuccess(SkillsBean mBean) {
                if (mBean != null) {
                    setSuccess(mBean);
                }
            }
            @Override
            public void onFail(int code, String message) {

            }
        });
    }
    public void setSuccess(SkillsBean publishBean) {
        // filledData gives each name its section letter before the sort groups rows by it.
        SourceDateList = filledData(publishBean.getSkills());
        // 根据a-z进行排序源数据
        Collections.sort(SourceDateList, pinyinComparator);
        if (mSkill != null) {
            adapter = new MemberAdapter(this, SourceDateList, mSkill);
            sortListView.setAdapter(adapter);
            // Keeps a pinned header above the list showing the section letter of the top row, and
            // slides it up as the next section's first row reaches the top.
            sortListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                public void onScrollStateChanged(AbsListView view, int scrollState) {}

                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                     int totalItemCount) {
                    // An empty answer has no row at firstVisibleItem to read.
                    if (SourceDateList.isEmpty()) {
                        return;
                    }
                    int section = getSectionForPosition(firstVisibleItem);
                    // 下一个section; none after the last row.
                    int nextSection = firstVisibleItem + 1 < SourceDateList.size()
                            ? getSectionForPosition(firstVisibleItem + 1) : -1;
                    // The unary plus changes nothing; for -1 no row matches, so nextSecPosition is
                    // -1 and the push step below cannot run on the last row.
                    int nextSecPosition = getPositionForSection(+nextSection);
                    // Only when the top row changes: the header returns to its resting place and
                    // shows the letter of the top row's section, read from that section's first
                    // row.
                    if (firstVisibleItem != lastFirstVisibleItem) {
                        ViewGroup.MarginLayoutParams params =
                                (ViewGroup.MarginLayoutParams) titleLayout.getLayoutParams();
                        params.topMargin = 0;
                        titleLayout.setLayoutParams(params);
                        title.setText(
                                SourceDateList.get(getPositionForSection(section)).getSortLetters());
                    }
                    // The row just below the top one starts a new section, so the header is pushed
                    // up by the top row's bottom edge. Example: a 40 px header with the top row's
                    // bottom at 25 px gives topMargin -15, and at bottom 0 it gives -40, which
                    // hides the header.
                    if (nextSecPosition == firstVisibleItem + 1) {
                        View childView = view.getChildAt(0);
                        if (childView != null) {
                            int titleHeight = titleLayout.getHeight();
                            int bottom = childView.getBottom();
                            ViewGroup.MarginLayoutParams params =
                                    (ViewGroup.MarginLayoutParams) titleLayout.getLayoutParams();
                            if (bottom < titleHeight) {
                                float pushedDistance = bottom - titleHeight;
                                params.topMargin = (int) pushedDistance;
                                titleLayout.setLayoutParams(params);
                            } else {
                                // Params are set only when the margin actually changes, so not
                                // every scroll event asks for a new layout.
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
    }
    private void initView() {
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        // getStringArrayListExtra gives null when the extra is absent.
        mSkill = getIntent().getStringArrayListExtra("skill");
        titleLayout = (LinearLayout) findViewById(R.id.title_layout);
        title = (TextView) findViewById(R.id.title_layout_catalog);
        TextView tvTitleName = (TextView) findViewById(R.id.tv_title_name);
        tvNofriends = (TextView) findViewById(R.id.title_layout_no_friends);
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        mHSView = (HorizontalScrollView) findViewById(R.id.HorizontalScrollView);
        OnSkilllayout = (LinearLayout) findViewById(R.id.ll_layout_on_skill);
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                putSkills();
            }
        });
        tvTitleName.setText("选择技能");
        sideBar.setTextView(dialog);
        // Runs after tvConfirm, mHSView and OnSkilllayout have been found, since it uses all
        // three.
        setSkill();
        // 设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Before the list arrives, or when it is empty, there is nowhere to jump.
                if (adapter == null || adapter.getCount() == 0) {
                    return;
                }
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position);
                }
            }
        });
        sortListView = (ListView) findViewById(R.id.country_lvcountry);
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name = ((GroupMemberBean) adapter.getItem(position)).getName();
            }
        });
        mClearEditText = (ClearEditText) findViewById(R.id.filter_edit);
        // 根据输入框输入值的改变来过滤搜索
        mClearEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The pinned header is hidden while typing, because its letter comes from
                // positions in the full list rather than the filtered rows.
                titleLayout.setVisibility(View.GONE);
                // 当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }
    /**
     * Rebuilds the chip row from mSkill each time it runs. The confirm button is enabled only with
     * at least one skill and shows the count, for example 确定(3).
     */
    public void setSkill() {
        if (mSkill != null) {
            int size = mSkill.size();
            OnSkilllayout.removeAllViews();
            for (int i = 0; i < size; i++) {
                View mView = ContextUtils.inflate(this,R.layout.layout_resume_select_skill);
                TextView tvName = ButterKnife.findById(mView, R.id.tv_name);
                tvName.setText(mSkill.get(i));
                OnSkilllayout.addView(mView);
            }
            if (size == 0) {
                tvConfirm.setSelected(false);
                tvConfirm.setEnabled(false);
            } else {
                tvConfirm.setSelected(true);
                tvConfirm.setEnabled(true);
            }
            tvConfirm.setText("确定" + "(" + size + ")");
            // The 100 ms delay lets the chips just added be laid out before the row scrolls to its
            // right end, where the last one sits.
            mHSView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mHSView.fullScroll(View.FOCUS_RIGHT);
                }
            }, 100);
        }
    }
    /**
     * Sends the skills as one comma-joined string under the key "skills"; on failure the screen
     * stays open and shows a retry hint.
     */
    private void putSkills() {
        String sessionToken = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> map = new HashMap<>();
        map.put("skills",getSkills());
        ZenbeNixApi.put_user_profile(sessionToken, map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                mUserProfileBean.setSkills(mSkill);
                // Reposting the sticky event lets screens that read UserProfileBean later see the
                // new skills.
                RxBus.getDefault().postSticky(mUserProfileBean);
                finish();
            }

            @Override
            public void onFail(int code, String message) {
                ToastUtils.showToast("请稍后再试");
            }
        });
    }
    /**
     * Joins with commas and drops the trailing one: [Java, Go] gives "Java,Go", and an empty list
     * gives a string with no characters.
     */
    public String getSkills() {
        String ids = "";
        for (String bean : mSkill) {
            ids += bean + ",";
        }
        if (ids.endsWith(",")) {
            ids = ids.substring(0, ids.length() - 1);
        }
        return ids;
    }

    /**
     * Each row's sort letter is the upper-cased first character of the name's spelling from
     * CharacterParser; anything outside A to Z is grouped under #.
     */
    @SuppressLint("DefaultLocale")
    private List<GroupMemberBean> filledData(List<String> date) {
        List<GroupMemberBean> mSortList = new ArrayList<>();
        int size = date.size();
        for (int i = 0; i < size; i++) {
            GroupMemberBean sortModel = new GroupMemberBean();
            sortModel.setName(date.get(i));
            // 汉字转换成拼音
            String sortString =
                    characterParser.getSelling(date.get(i)).substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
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
     * An empty filter restores the full list and hides the no-results text. Otherwise a row stays
     * if its name contains the filter, ignoring case, or if its spelling starts with the filter as
     * typed, which is case-sensitive. Example: "ja" keeps "Java" by the first test.
     */
    private void filterData(String filterStr) {
        List<GroupMemberBean> filterDateList = new ArrayList<>();
        // No adapter is made without the "skill" extra, so there is then no list to filter.
        if (SourceDateList != null && adapter != null) {
            if (TextUtils.isEmpty(filterStr)) {
                filterDateList = SourceDateList;
                tvNofriends.setVisibility(View.GONE);
            } else {
                for (GroupMemberBean sortModel : SourceDateList) {
                    String name = sortModel.getName();
                    if (name.toUpperCase().indexOf(filterStr.toString().toUpperCase()) != -1
                            || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                        filterDateList.add(sortModel);
                    }
                }
            }
            // 根据a-z进行排序
            Collections.sort(filterDateList, pinyinComparator);
            adapter.updateListView(filterDateList);
            // The no-results text is shown when no row is left.
            if (filterDateList.size() == 0) {
                tvNofriends.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * No section labels are offered; the scroll listener uses only the two position methods below.
     */
    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Linear scan for the first row of a section. With sort letters A, A, B, section 66 ('B')
     * gives 2, and a letter no row has gives -1.
     */
    @Override
    public int getPositionForSection(int section) {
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
     * Returns the int value of the row's first sort letter, such as 65 for 'A'; position has to
     * lie within the full list.
     */
    @Override
    public int getSectionForPosition(int position) {
        return SourceDateList.get(position).getSortLetters().charAt(0);
    }
}
