/*
 * Shows search results as two JobListFragment tabs in a ViewPager: type 1 at index 0 and type 2 at
 * index 1. Both tabs share one JobSelectParams holding keyword, area and filter options. Keyword
 * and area changes from outside update those params and go only to the tab currently shown, as do
 * search and clear calls. Switching tabs asks the newly shown tab whether it must reload. The
 * select bar opens the location and filter screens, whose results return through onActivityResult.
 * Tabs read the params back and report refresh completion through the two listener methods.
 */
package com.ixtevan.zenbenix.view.fragment.job;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.job.JobFilterActivity;
import com.ixtevan.zenbenix.view.activity.job.JobLocationActivity;
import com.ixtevan.zenbenix.widget.JobSwipeRefreshLayout;
import com.ixtevan.zenbenix.widget.TabLayout;
import com.ixtevan.zenbenix.widget.job.JobSearchTitlePopup;
import com.ixtevan.zenbenix.widget.job.JobSelectViewGroup;
import com.ixtevan.im.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：搜索中的viewpager
 */

public class JobSearchVpFragment extends JobBaseFragment implements JobSelectViewGroup.JobSelectListener,
        JobListFragment.PullRefreshlListener, JobListFragment.SearchParamsListener {


    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.sticky_id_tab)
    TabLayout mTabView;

    @BindView(R.id.v_select_group)
    JobSelectViewGroup mSelectViewGroup;


    private TabPagerAdapter mTabPagerAdapter;
    @BindView(R.id.swipe_refresh_layout)
    JobSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Holds the selected page index, which drives getVisibleFragment and buildType. It starts at
     * 0, so the first tab counts as visible before any page change.
     */
    private int currentPosition;
    //悬赏
    private JobListFragment mAwardJobFragment;
    //自由
    private JobListFragment mOwnJobFragment;

    private JobSearchTitlePopup.JobSelectParams jobSelectParams;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return onCreateView(inflater, R.layout.fragment_search_job_vp, container);
    }

    @Override
    public void initView(View view) {
        // The params are reused if already set, so running initView again keeps the earlier
        // keyword and filter options.
        if (jobSelectParams == null) {
            jobSelectParams = new JobSearchTitlePopup.JobSelectParams();
        }
        // A city id above -1 in the popup's static selection becomes the area. Otherwise the area
        // is -1 with the name 全国, the same default onAreaClick falls back to.
        if (JobSearchTitlePopup.SELECT_CITY_ID > -1) {
            jobSelectParams.selectAreaId = JobSearchTitlePopup.SELECT_CITY_ID;
            jobSelectParams.selectAreaName = JobSearchTitlePopup.SELECT_CITY_NAME;
        } else {
            jobSelectParams.selectAreaId = -1;
            jobSelectParams.selectAreaName = "全国";
        }

        String[] jobTabs = getResources().getStringArray(R.array.job_tab);

        // The tabs are built after the params are ready, so each tab's arguments carry the current
        // keyword and area id. Types 1 and 2 match buildType's currentPosition + 1.
        mAwardJobFragment = buildFragment(1);
        mOwnJobFragment = buildFragment(2);

        mTabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        List<Fragment> jobFragments = new ArrayList<>();
        jobFragments.add(mAwardJobFragment);
        jobFragments.add(mOwnJobFragment);


        // Tab titles come from the job_tab array by index, so the array needs at least two
        // entries.
        for (int i = 0; i < jobFragments.size(); i++) {
            mTabPagerAdapter.addTab(jobFragments.get(i), jobTabs[i]);
        }
        mViewPager.setAdapter(mTabPagerAdapter);
        // A limit of 2 keeps both pages attached, so neither list is torn down while the other is
        // shown.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                checkReqParam();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mTabView.setupWithViewPager(mViewPager);

        mSelectViewGroup.setListener(this);
        mSelectViewGroup.showArea(false);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads only the visible tab. The spinner stops when that tab
                // calls pullComplete.
                getVisibleFragment().reqData();
            }
        });
    }

    /**
     * hideArea and onlyList are always true here. Keyword and city id are added only when
     * jobSelectParams exists.
     */
    private JobListFragment buildFragment(int lableType) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", lableType);
        bundle.putBoolean("hideArea", true);
        bundle.putBoolean("onlyList", true);
        if (jobSelectParams != null) {
            bundle.putString("searchKeyword", jobSelectParams.keyWord);
            bundle.putInt("selectCityId", jobSelectParams.selectAreaId);
        }
        JobListFragment jobListFragment = new JobListFragment();
        jobListFragment.setArguments(bundle);
        jobListFragment.setPullRefreshlListener(this);
        jobListFragment.setSearchParamsListener(this);
        return jobListFragment;
    }


    /**
     * Returns the index-0 tab for position 0 and the other tab for any other position. The result
     * is null until initView builds the tabs.
     */
    public JobListFragment getVisibleFragment() {
        if (currentPosition == 0) {
            return mAwardJobFragment;
        } else {
            return mOwnJobFragment;
        }
    }

    @Override
    public void reqData() {
    }

    //检测是否需要重新请求数据，只有当前选中才请求数据
    public void checkReqParam() {
        JobListFragment visibleFragment = getVisibleFragment();
        if (visibleFragment != null) {
            visibleFragment.checkReqData();
        }
    }

    public void searchData(String keyword, int areaId) {
        if (jobSelectParams != null) {
            jobSelectParams.selectAreaId = areaId;
            jobSelectParams.keyWord = keyword;
        }
        if (getVisibleFragment() != null) {
            getVisibleFragment().searchData(keyword, areaId);
        }

    }

    public void clearData() {
        JobListFragment visibleFragment = getVisibleFragment();
        if (visibleFragment != null) {
            visibleFragment.clearData();
        }
    }

    public void setSearchKeyword(String keyword) {
        if (jobSelectParams != null) {
            jobSelectParams.keyWord = keyword;
        }
        getVisibleFragment().setKeyword(keyword);
    }

    public void setAreaId(int areaId) {
        if (jobSelectParams != null) {
            jobSelectParams.selectAreaId = areaId;
        }
        if (getVisibleFragment() != null) {
            getVisibleFragment().setAreaId(areaId);
        }
    }

    /**
     * Maps the page index to the list type: position 0 gives 1 and position 1 gives 2.
     */
    private int buildType() {
        int type;
        type = currentPosition + 1;
        return type;
    }

    @Override
    public void onAreaClick() {
        int selectAreaId = -1;
        String selectAreaName = "全国";
        if (jobSelectParams != null) {
            selectAreaId = jobSelectParams.selectAreaId;
            selectAreaName = jobSelectParams.selectAreaName;
        }
        JobLocationActivity.startJobLocationView(this, selectAreaId, selectAreaName);
    }

    @Override
    public void onOptionClick() {
        // Passes the current tab's type and the shared params to the filter screen.
        JobFilterActivity.startJobFilterView(this,
                buildType(),
                jobSelectParams);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with resultCode 200 and a non-null Intent are handled. Request 100 carries
        // a chosen city and request 200 carries filter options.
        if (data != null && resultCode == 200) {
            if (requestCode == 100) {
                int selectCityId = data.getIntExtra("selectCityId", -1);
                String selectCityName = data.getStringExtra("selectCityName");
                // The city is also written to the popup's static fields, which initView reads, so
                // a rebuilt view starts from it.
                JobSearchTitlePopup.SELECT_CITY_ID = selectCityId;
                JobSearchTitlePopup.SELECT_CITY_NAME = selectCityName;

                if (jobSelectParams != null) {
                    jobSelectParams.selectAreaId = selectCityId;
                    jobSelectParams.selectAreaName = selectCityName;
                }
                getVisibleFragment().setAreaId(selectCityId);
            } else if (requestCode == 200) {
                int selectCount = data.getIntExtra("selectCount", 0);
                mSelectViewGroup.setFilterTxt(selectCount);
                // New options are merged into the shared params, and the visible tab searches with
                // the merged set. Nothing happens if the extra is missing.
                JobSearchTitlePopup.JobSelectParams selectParams = (JobSearchTitlePopup.JobSelectParams) data.getSerializableExtra("jobSelectParams");
                if (selectParams != null && jobSelectParams != null) {
                    jobSelectParams.addOptions(selectParams);
                    getVisibleFragment().searchJob(jobSelectParams);
                }

            }
        }

    }

    @Override
    public void pullComplete() {
        // A tab calls this when its load ends. The check leaves an idle layout untouched.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public JobSearchTitlePopup.JobSelectParams getJobSelectParams() {
        return jobSelectParams;
    }
}
