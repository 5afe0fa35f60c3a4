/*
 * Runs a search screen that keeps a list of recent keywords and shows results in a tabbed pager of
 * five SearchAllFragment pages, one per title. onCreate fills the titles, creates one fragment per
 * title, wires the views and pager, then loads the saved history for the current user from MMKV.
 * Submitting a keyword from the keyboard moves it to the front of the history, saves the list as
 * JSON, redraws the tags and hands the keyword to the fragment on the current page. Changing pages
 * reruns the search there with the text in the box.
 */
package com.ixtevan.im.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixtevan.zenbenix.AndroidApplication;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.process.utils.MMKVUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.IPhoneDialog;
import com.ixtevan.zenbenix.widget.TabLayout;
import com.ixtevan.zenbenix.widget.sort.ClearEditText;
import com.ixtevan.im.fragment.search.SearchAllFragment;
import com.ixtevan.imui.flowlayout.FlowLayout;
import com.ixtevan.imui.flowlayout.TagAdapter;
import com.ixtevan.imui.flowlayout.TagFlowLayout;
import com.ixtevan.imui.utils.KeyBoardUtils;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.utils.XLogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchAllActivity extends BaseActivity implements View.OnClickListener {
    private ClearEditText mEtSearh;
    private ImageView mIvBack;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private FragmentAdapter mAdapter;
    private LinearLayout ll_empty_view;
    private LinearLayout ll_no_key_show;
    /**
     * Most recent keyword first. initHistorySearch replaces this list each time it runs, and a
     * submit trims it to eight entries.
     */
    private List<String> mHistorySearch = new ArrayList<>();
    private ImageView iv_delete;
    private TagFlowLayout mTagFlowLayout;
    /**
     * The order of this list fixes the pager positions, because getCount, getPageTitle and getItem
     * all read from it.
     */
    private List<String> mTitles = new ArrayList<>();

    /**
     * Keyed by tab title. getItem reads from here, so the pager creates one instance per title.
     */
    private Map<String,SearchAllFragment>mFragments = new HashMap<>();

    /**
     * Set in initHistorySearch during onCreate. The submit and delete handlers read it, and they
     * can only run after that.
     */
    private String CACHE_KEY;
    /**
     * Starts the screen with no extras, since the activity reads none.
     */
    public static void open(Context context){
        Intent intent = new Intent(context,SearchAllActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected int getViewId() {
        return R.layout.activity_search_all;
    }

    @Override
    protected boolean isShowToolbar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//锁死竖屏
        // The titles must exist before initView sets up the pager, whose adapter counts them.
        // initView must run before initHistorySearch, which changes the visibility of views found
        // there.
        initTitles();
        initFragment();
        initView();
        initHistorySearch();
    }

    private void initFragment() {
        mFragments.put("全部", SearchAllFragment.newInstance("全部"));
        mFragments.put("成员", SearchAllFragment.newInstance("成员"));
        mFragments.put("群组", SearchAllFragment.newInstance("群组"));
        mFragments.put("聊天记录", SearchAllFragment.newInstance("聊天记录"));
        mFragments.put("文件", SearchAllFragment.newInstance("文件"));

    }
    /**
     * Returns the text as typed, without the trim the submit path applies.
     */
    public  String  getKeyword(){
        return mEtSearh.getText().toString();
    }
    /**
     * If the position changes, ViewPager calls onPageSelected, which reruns the search on the new
     * page.
     */
    public void chooseFragment(int position){
        mViewPager.setCurrentItem(position);
    }

    private void initHistorySearch() {
       // Adding the user's UUID to the key gives each signed-in user a separate history.
       CACHE_KEY = "search_keyword_" +IMToken.init().getUUID();
        String keyword = MMKVUtils.getString(CACHE_KEY);
        // When nothing is stored, including after the delete removes the key, the list starts
        // empty and the empty view shows instead of the tags.
        if (TextUtils.isEmpty(keyword)){
            mHistorySearch = new ArrayList<>();
            ll_empty_view.setVisibility(View.VISIBLE);
            mTagFlowLayout.setVisibility(View.GONE);
        }else {
            Gson gson = new Gson();
            // Gson can return null here, for example for the JSON text null, so the check below
            // handles null as well as an empty list.
            mHistorySearch = gson.fromJson(keyword, new TypeToken<List<String>>(){}.getType());
            if (mHistorySearch == null || mHistorySearch.size() == 0){
                ll_empty_view.setVisibility(View.VISIBLE);
                mTagFlowLayout.setVisibility(View.GONE);
            }else {
                ll_empty_view.setVisibility(View.GONE);
                mTagFlowLayout.setVisibility(View.VISIBLE);
                // A new adapter is built on every reload so the tags match the list just read from
                // storage.
                FlowLayoutAdapter adapter = new FlowLayoutAdapter(mHistorySearch,mContext);
                adapter.setOnTagClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tag tap only fills the box and searches. It does not move the keyword
                        // to the front of the history as a keyboard submit does.
                        String tag = ((TextView)v).getText().toString();
                        mEtSearh.setText(tag);
                        startSearch(tag);
                    }
                });
                mTagFlowLayout.setAdapter(adapter);
            }
        }
    }
    private void initTitles() {
        mTitles.add("全部");
        mTitles.add("成员");
        mTitles.add("群组");
        mTitles.add("聊天记录");
        mTitles.add("文件");
    }

    private void initView() {
        iv_delete = findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(this);
        mIvBack = findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);

        mEtSearh = findViewById(R.id.et_searh);
        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.view_pager);

        ll_empty_view = findViewById(R.id.ll_empty_view);
        mTagFlowLayout = findViewById(com.ixtevan.imsdk.R.id.tf_tags);

        ll_no_key_show = findViewById(R.id.ll_no_key_show);
        ll_no_key_show.setOnClickListener(this);
        mEtSearh.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Every path returns false, so the
                // default editor handling still runs.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    String key = v.getText().toString().trim();
                    if (TextUtils.isEmpty(key)){
                        return false;
                    }
                    // Removes an earlier copy before inserting at the front, so a keyword appears
                    // once. For example, [a, b, c] plus a search for b gives [b, a, c].
                    for (String item:mHistorySearch){
                        if (item.equals(key)){
                            mHistorySearch.remove(item);
                            break;
                        }
                    }
                    mHistorySearch.add(0,key);
                    // Keeps the first eight entries, which drops the oldest. A ninth distinct
                    // keyword pushes out the last one.
                    if (mHistorySearch.size()>8){
                        mHistorySearch = mHistorySearch.subList(0,8);
                    }
                    Gson gson = new Gson();
                    String  result = gson.toJson(mHistorySearch);
                    MMKVUtils.putString(CACHE_KEY,result);
                    // Reloading reads the list back from MMKV, so the tags shown match what was
                    // just saved.
                    initHistorySearch();
                    startSearch(key);
                }
                return false;
            }
        });
        mEtSearh.setOnClearClickListener(new ClearEditText.OnClearClickListener() {
            @Override
            public void onClick() {
                ll_no_key_show.setVisibility(View.VISIBLE);
                // Sends an empty keyword to the fragment on the current page.
                startSearch("");
            }
        });
        initViewPager();
    }
    public void closeKeybord (){
        KeyBoardUtils.closeKeybord(mEtSearh, AndroidApplication.getContext());
    }

    /**
     * Hides the keyboard and the no-key view, then passes the keyword to whichever page is
     * showing.
     */
    private void startSearch(String key) {
        closeKeybord();
        ll_no_key_show.setVisibility(View.GONE);
        // instantiateItem returns the fragment the fragment manager holds for this page, so this is
        // the page the pager shows rather than a new instance.
        SearchAllFragment fragment = (SearchAllFragment) mAdapter.instantiateItem(mViewPager, mViewPager.getCurrentItem());
        fragment.searchKeyword(key);
    }

    private void initViewPager() {
        mAdapter = new FragmentAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Reruns the current text on the newly shown page, so each tab shows results for
                // the same keyword.
                startSearch(mEtSearh.getText().toString());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mTabLayout.setupWithViewPager(mViewPager);
        // A limit of four with five pages keeps every page alive, so each fragment keeps its
        // results while other tabs are shown.
        mViewPager.setOffscreenPageLimit(4);
    }


    @Override
    public void onClick(View v) {
        // Back goes through onBackPressed. Delete asks for confirmation first, and only ok clears
        // anything.
        switch (v.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_delete:
                IPhoneDialog.Builder builder = new IPhoneDialog.Builder();
                builder.setContext(SearchAllActivity.this)
                        .setIosStyle(false)
                        .setTitleText("删除提醒")
                        .setCenterText("确定要删除最近搜索数据？")
                        .setCancelText("取消")
                        .setEnsureText("删除")
                        .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                            @Override
                            public void ok() {
                                // Removing the key makes the next load take the empty branch,
                                // which shows the empty view and hides the tags.
                                MMKVUtils.remove(CACHE_KEY);
                                initHistorySearch();
                            }

                            @Override
                            public void cancel() {

                            }
                        }).build();
                break;
        }
    }



    /**
     * Hands the pager fragments from mFragments, keyed by page title.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Object tab = getPageTitle(position);
            XLogUtils.e("FragmentAdapter---getItem："+ tab);

            // The lookup normally finds the instance made in initFragment. If a title has none, a
            // new fragment is created and stored so later calls return the same one.
            SearchAllFragment searchAllFragment = mFragments.get(String.valueOf(tab));
            if (searchAllFragment == null){
                searchAllFragment = SearchAllFragment.newInstance(String.valueOf(tab));
                mFragments.put(String.valueOf(tab),searchAllFragment);
            }
            return searchAllFragment;
        }

        @Override
        public int getCount() {
            return mTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

    }

    /**
     * Inflates one view per history entry and sends taps on its text to the listener given in
     * setOnTagClickListener.
     */
    public class FlowLayoutAdapter extends TagAdapter<String> {
        private Context context;
        private View.OnClickListener clickListener;
        public FlowLayoutAdapter(List<String> datas,Context context) {
            super(datas);
            this.context = context;
        }

        @Override
        public View getView(FlowLayout parent, int position, String content) {
            //转换view
            View view = LayoutInflater.from(context).inflate(R.layout.item_tag_search_history, null);
            TextView textView = view.findViewById(com.ixtevan.imsdk.R.id.tv_tag_name);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Until a listener is set, taps on a tag do nothing.
                    if (clickListener != null){
                        clickListener.onClick(v);
                    }
                }
            });
            textView.setText(content);
            return view;
        }

        public void setOnTagClickListener(View.OnClickListener clickListener){
            this.clickListener = clickListener;
        }

    }
}
