/*
 * Searches company members and groups as the user types and passes the results to three tab
 * fragments over RxBus. Each non-empty trimmed edit of the search box, and the keyboard's search
 * action, calls the presenter's member search with the current company id and the entityUuid from
 * the launch intent. When the member search returns, its result is posted under SEARCH_MEMBER and
 * the group search starts. If the member search fails, the group search starts anyway. Group
 * results are posted under SEARCH_GROUP.
 */
package com.ixtevan.im.activity.company;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.utils.StringUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.TabLayout;
import com.ixtevan.zenbenix.widget.sort.ClearEditText;
import com.ixtevan.im.activity.company.org.bean.OrgMemberBean;
import com.ixtevan.im.activity.company.org.bean.SearchGroupBean;
import com.ixtevan.im.activity.company.org.fragment.SearchAllFragment;
import com.ixtevan.im.activity.company.org.fragment.SearchContactsFragment;
import com.ixtevan.im.activity.company.org.fragment.SearchGroupFragment;
import com.ixtevan.im.activity.company.org.presenter.SearchPresenter;
import com.ixtevan.im.activity.company.org.viewholder.ISearchView;
import com.ixtevan.im.adapter.TabPagerAdapter;

import java.util.ArrayList;

/**
 * 说明：搜索
 */
public class SearchActivity extends BaseActivity implements ISearchView {


    @BindView(R.id.tab_layout)
    TabLayout mTabView;
    @BindView(R.id.et_searh)
    ClearEditText mSearchEt;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private SearchAllFragment mSearchAllFragment;
    private SearchContactsFragment mSearchContactsFragment;
    private SearchGroupFragment mSearchGroupFragment;
    private TabPagerAdapter mTabPagerAdapter;
    private SearchPresenter mPresenter;
    /**
     * Last trimmed query. The group search that follows each member search reads it again, so it
     * must be set before the presenter is called.
     */
    private String mText;
    /**
     * Company id read from UserProvider at each search and reused for the group search that
     * follows.
     */
    private String mGroupUuid;
    /**
     * Read once from the launch intent's extras under the key entityUuid. The intent must carry
     * extras, because getExtras() is used without a null check.
     */
    private String mEntityUuid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before the listeners, so it exists by the time any text change
        // calls it.
        bindPresenter();
        initView();
        initData();
        initListener();
    }

    private void bindPresenter() {
        mPresenter = new SearchPresenter(this);
    }


    private void initView() {
        // 设置tab
        String[] org_searchs = getResources().getStringArray(R.array.org_search);
        mSearchAllFragment = new SearchAllFragment();
        mSearchContactsFragment = new SearchContactsFragment();
        mSearchGroupFragment = new SearchGroupFragment();
        mTabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(mSearchAllFragment);
        fragments.add(mSearchContactsFragment);
        fragments.add(mSearchGroupFragment);

        // Tab titles are taken from the org_search string array by position, so the array needs at
        // least three entries, in the same order as the fragments.
        for (int i = 0; i < fragments.size(); i++) {
            mTabPagerAdapter.addTab(fragments.get(i), org_searchs[i]);
        }
        mViewPager.setAdapter(mTabPagerAdapter);
        // A limit of 2 keeps the pages on both sides of the current one in memory, so with three
        // pages none is destroyed on a swipe.
        mViewPager.setOffscreenPageLimit(2);
        mTabView.setupWithViewPager(mViewPager);
    }

    private void initData() {
        mEntityUuid = getIntent().getExtras().getString("entityUuid");
    }

    private void initListener() {
        setTextWatch();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void setTextWatch() {
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so each change that leaves non-empty text starts a new
                // search. Whitespace-only input is empty after trimming and is ignored.
                mText = s.toString().trim();
                if (!TextUtils.isEmpty(mText)) {
                    mGroupUuid = UserProvider.getCompanyId();
                    // Without a company id, nothing is searched.
                    if (!StringUtils.isEmpty(mGroupUuid)) {
                        mPresenter.getUserCompanyInfoList(mContext,mGroupUuid, mEntityUuid,mText,"",1);
                    }
                }
            }
        });
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mText = v.getText().toString().trim();
                    if (!TextUtils.isEmpty(mText)) {
                        mGroupUuid = UserProvider.getCompanyId();
                        if (!StringUtils.isEmpty(mGroupUuid)) {
                            mPresenter.getUserCompanyInfoList(mContext,mGroupUuid, mEntityUuid,mText,"",1);
                        }
                    }
                }
                // Returning false also leaves the action to its default handling.
                return false;
            }
        });
    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public void showNoNet() {

    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void onCompanyListSuccess(Object object) {
        OrgMemberBean data = (OrgMemberBean) object;
        RxBus.get().post("SEARCH_MEMBER", data);
        // The group search uses the current mText and mGroupUuid fields, not values passed along
        // with this result.
        mPresenter.getSearchGroup(this,mText,mGroupUuid);
    }

    @Override
    public void onGroupListSuccess(Object object) {
        SearchGroupBean data = (SearchGroupBean) object;
        RxBus.get().post("SEARCH_GROUP", data);
    }

    @Override
    public void companyListError(String msg) {
        // A failed member search still runs the group search, so group results can appear without
        // any member results.
        mPresenter.getSearchGroup(this,mText,mGroupUuid);
    }

    @Override
    public Context context() {
        return null;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_search_app;
    }

    @Override
    protected boolean isShowToolbar() {
        return false;
    }
}
