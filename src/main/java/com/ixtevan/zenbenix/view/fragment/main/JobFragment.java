/*
 * Runs a job screen made of a banner carousel, a three-tab pager of JobListFragment pages, an area
 * and filter selector, and a pull-to-refresh wrapper. The chosen area and filter options live in
 * one shared JobSelectParams object, which child lists read through getJobSelectParams. Area
 * changes arrive in two ways: from the static JobSearchTitlePopup city fields, compared on every
 * resume, or from the location screen's result. currentPosition, updated on page selection,
 * decides which list gets reloads, searches and refresh checks. initView uses the bound views, so
 * it must run after ButterKnife.bind.
 */
package com.ixtevan.zenbenix.view.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.presenter.JobPresenter;
import com.ixtevan.zenbenix.presenter.view.JobBannerListView;
import com.ixtevan.zenbenix.view.activity.job.JobFilterActivity;
import com.ixtevan.zenbenix.view.activity.job.JobLocationActivity;
import com.ixtevan.zenbenix.view.activity.job.JobSearchActivity;
import com.ixtevan.zenbenix.view.adapter.job.JobBannerAdapter;
import com.ixtevan.zenbenix.view.fragment.job.JobListFragment;
import com.ixtevan.zenbenix.widget.MYSwipeRefreshLayout;
import com.ixtevan.zenbenix.widget.TabLayout;
import com.ixtevan.zenbenix.widget.job.JobSearchTitlePopup;
import com.ixtevan.zenbenix.widget.job.JobSelectViewGroup;
import com.ixtevan.zenbenix.widget.job.JobTitleBar;
import com.ixtevan.zenbenix.widget.viewpager.LoopViewPager;
import com.ixtevan.zenbenix.widget.viewpager.indicator.CirclePageIndicator;
import com.ixtevan.im.adapter.TabPagerAdapter;
import com.ixtevan.tt.retrofit.model.job.JobBannerBean;

import java.util.ArrayList;
import java.util.List;

public class JobFragment extends SimpleImmersionFragment implements JobBannerListView, JobListFragment.PullRefreshlListener,
        JobSelectViewGroup.JobSelectListener, JobListFragment.SearchParamsListener, JobListFragment.ScrollListener {
    //任务tab
    @BindView(R.id.sticky_id_vp)
    ViewPager mViewPager;
    @BindView(R.id.sticky_id_tab)
    TabLayout mTabView;
    @BindView(R.id.swipe)
    MYSwipeRefreshLayout mSwipeRefreshlayout;
    //顶部轮播banner
    @BindView(R.id.vp_ad)
    LoopViewPager mBannerViewPager;
    @BindView(R.id.indicator)
    CirclePageIndicator mIndicator;
    @BindView(R.id.titlebar_ll)
    JobTitleBar mTitleBar;
    @BindView(R.id.banner_rl)
    RelativeLayout mBannerView;
    @BindView(R.id.v_select_group)
    JobSelectViewGroup mSelectViewGroup;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;

    private TabPagerAdapter mTabPagerAdapter;

    private JobBannerAdapter mBannerAdapter;
    private JobPresenter mPresenter;

    /**
     * Set by the first banner success, even an empty one; while it is false, each unhide of the
     * fragment requests banners again, and a failure leaves it false.
     */
    private boolean isBannerLoaded;

    /**
     * The three pages built with type 1, 2 and 3; getCurrentFragment maps pager index 0, 1 and 2
     * onto them in that order.
     */
    private JobListFragment mAwardJobFragment;
    private JobListFragment mOwnJobFragment;
    private JobListFragment mWeb3Fragment;
    /**
     * Shared selection state; this same instance goes to child lists and to the filter screen, and
     * filter results are applied into it rather than replacing it.
     */
    private JobSearchTitlePopup.JobSelectParams jobSelectParams;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means layout params on the root of fragment_job are not
        // applied.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_job, null);
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so PERSON_JOB_SELECT_CLICK events reach
        // onReload only while the view exists.
        RxBus.get().register(this);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        checkCityChange();
    }

    /**
     * 检测城市数据是否变更
     */
    private void checkCityChange() {
        if (jobSelectParams == null) {
            jobSelectParams = new JobSearchTitlePopup.JobSelectParams();
        }
        // Example: params hold area -1 and another screen sets the static id to 5; on resume, 5
        // and its name are copied, the current list re-checks its request, and the selector label
        // is updated.
        if (jobSelectParams.selectAreaId != JobSearchTitlePopup.SELECT_CITY_ID) {
            jobSelectParams.selectAreaId = JobSearchTitlePopup.SELECT_CITY_ID;
            jobSelectParams.selectAreaName = JobSearchTitlePopup.SELECT_CITY_NAME;
            checkReqParam();
            mSelectViewGroup.setArea(JobSearchTitlePopup.SELECT_CITY_ID, JobSearchTitlePopup.SELECT_CITY_NAME);
        }
    }

    /**
     * 初始化视图信息
     */
    private void initView() {
        if (jobSelectParams == null) {
            jobSelectParams = new JobSearchTitlePopup.JobSelectParams();
        }
        // A static id below 0 means no city is chosen, so the area falls back to -1 and "全国".
        if (JobSearchTitlePopup.SELECT_CITY_ID > -1) {
            jobSelectParams.selectAreaId = JobSearchTitlePopup.SELECT_CITY_ID;
            jobSelectParams.selectAreaName = JobSearchTitlePopup.SELECT_CITY_NAME;
        } else {
            jobSelectParams.selectAreaId = -1;
            jobSelectParams.selectAreaName = "全国";
        }
        mPresenter = new JobPresenter();
        mPresenter.setJobBannerListView(this);
        mSelectViewGroup.setListener(this);
        // titles[i] is read for each of the three pages, so job_tab needs at least three entries
        // or the loop throws ArrayIndexOutOfBoundsException.
        String[] titles = getResources().getStringArray(R.array.job_tab);
        mAwardJobFragment = buildFragment(1);
        mOwnJobFragment = buildFragment(2);
        mWeb3Fragment = buildFragment(3);
        //设置viewpager
        mTabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        List<JobListFragment> fragments = new ArrayList<>();
        fragments.add(mAwardJobFragment);
        fragments.add(mOwnJobFragment);
        fragments.add(mWeb3Fragment);
        for (int i = 0; i < fragments.size(); i++) {
            mTabPagerAdapter.addTab(fragments.get(i), titles[i]);
        }
        mViewPager.setAdapter(mTabPagerAdapter);
        // A limit of 3 covers both neighbours of any of the three pages, so every list page stays
        // alive when tabs switch.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Must be set first, because checkReqParam and enableRefresh both find their
                // target list through getCurrentFragment.
                currentPosition = position;
                checkReqParam();
                enableRefresh();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mTabView.setupWithViewPager(mViewPager);
        //设置下拉刷新监听
        registPullRefresh();
        //appbar 状态变化监听
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded. Refresh ends up enabled only
                // when verticalOffset >= 0 and the list is at its head or empty. A partly collapsed
                // bar, or an expanded bar over a scrolled list, disables it.
                JobListFragment currentFragment = getCurrentFragment();
                mSwipeRefreshlayout.setEnabled(verticalOffset >= 0 && (currentFragment.isListScrollToHead() || currentFragment.isListEmpty()));

            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && !isBannerLoaded) {
            reqBanner();
        }
    }

    @Override
    public void initImmersionBar() {
        // White status bar with dark mode chosen automatically; the 0.2f is the alpha passed along
        // with automatic status-bar dark mode.
        ImmersionBar.with(this).reset().autoStatusBarDarkModeEnable(true,0.2f).statusBarColor(R.color.white).autoDarkModeEnable(true).fitsSystemWindows(true).keyboardEnable(false).init();

    }

    /**
     * 构建listfragment
     */
    private JobListFragment buildFragment(int type) {
        // Each list gets its category in the "type" argument and this fragment as its refresh,
        // search-params and scroll callback, so list events route back here.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        JobListFragment fragment = new JobListFragment();
        fragment.setArguments(bundle);
        fragment.setPullRefreshlListener(this);
        fragment.setSearchParamsListener(this);
        fragment.setScrollListener(this);
        return fragment;
    }


    /**
     * 加载banner数据
     */
    private void reqBanner() {
        // The result comes back asynchronously through getBannerListSuccess or
        // getBannerListFailed.
        mPresenter.getJobBanner(getContext(), "app_ad");
    }

    /**
     * 注册下拉刷新监听
     */
    private void registPullRefresh() {
        mSwipeRefreshlayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.lan));
        mSwipeRefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the banner and only the visible list; pullComplete stops the
                // spinner once the list reports back.
                reqBanner();
                getCurrentFragment().reqData();
            }
        });
    }

    /**
     * currentPosition defaults to 0, so the first list is current before any page change; any
     * value other than 0 or 1 maps to the third list.
     */
    private JobListFragment getCurrentFragment() {
        if (currentPosition == 0) {
            return mAwardJobFragment;
        } else if (currentPosition == 1) {
            return mOwnJobFragment;
        } else {
            return mWeb3Fragment;
        }
    }

    @Override
    public JobSearchTitlePopup.JobSelectParams getJobSelectParams() {
        return jobSelectParams;
    }

    private int currentPosition;

    @Override
    public void scrollToListTop() {
        // Turns refresh on without checking the app bar, so a later offset change or page change
        // can turn it off again.
        mSwipeRefreshlayout.setEnabled(true);
    }

    /**
     * 检测是否需要重新网络请求
     */
    public void checkReqParam() {
        JobListFragment listFragment = getCurrentFragment();
        if (listFragment != null) {
            listFragment.checkReqData();
        }
    }

    /**
     * 检测是否启动下拉刷新
     */
    private void enableRefresh() {
        JobListFragment listFragment = getCurrentFragment();
        if (listFragment != null) {
            // On a tab switch, refresh follows only the new list's isScrollTop, regardless of the
            // app bar offset.
            mSwipeRefreshlayout.setEnabled(listFragment.isScrollTop());
        }
    }

    @Override
    public void getBannerListSuccess(List<JobBannerBean.BannersBean> bannerBeans) {
        // Set before the emptiness check, so an empty response also counts as loaded and hides the
        // banner area.
        isBannerLoaded = true;
        //展示轮播banner
        if (bannerBeans == null || bannerBeans.isEmpty()) {
            mBannerView.setVisibility(View.GONE);
        } else {
            // A new adapter is created on each success, and the indicator is attached to the pager
            // before the data arrives.
            mBannerAdapter = new JobBannerAdapter(getContext());
            mBannerViewPager.setAdapter(mBannerAdapter);
            mIndicator.setViewPager(mBannerViewPager);
            mBannerAdapter.setData(bannerBeans);
            // Auto-play and dots only make sense with two or more banners; a single banner stops
            // looping and hides the indicator.
            if (bannerBeans.size() > 1) {
                mBannerViewPager.start();
                mIndicator.setVisibility(View.VISIBLE);
            } else {
                mBannerViewPager.stop();
                mIndicator.setVisibility(View.GONE);
            }


            mBannerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getBannerListFailed(int code, String msg) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the banner loop, releases the presenter and leaves the bus before the bound views
        // go away.
        mBannerViewPager.stop();
        mPresenter.onDestory();
        RxBus.get().unregister(this);
    }

    @Override
    public void pullComplete() {
        if (mSwipeRefreshlayout.isRefreshing()) {
            mSwipeRefreshlayout.setRefreshing(false);
        }
    }

    public void gotoTop() {
    }

    @OnClick({R.id.titlebar_ll})
    public void onClick(View view) {
        if (view.getId() == R.id.titlebar_ll) {
            //搜索
            JobSearchActivity.startJobSearchActivity(getContext());
        }
    }

    /**
     * 状态变化刷新 刷新数据
     */
    @Subscribe(tags = {@Tag("PERSON_JOB_SELECT_CLICK")})
    public void onReload(String msg) {
        // A bus reload does the same work as a pull-to-refresh: banner plus the visible list only.
        reqBanner();
        getCurrentFragment().reqData();
    }

    @Override
    public void onAreaClick() {
        int selectAreaId;
        String selectAreaName;
        // Falls back to the nationwide default if the params were never created.
        if (jobSelectParams != null) {
            selectAreaId = jobSelectParams.selectAreaId;
            selectAreaName = jobSelectParams.selectAreaName;
        } else {
            selectAreaId = -1;
            selectAreaName = "全国";
        }
        // The location result is handled in onActivityResult under request code 100 with result
        // code 200.
        JobLocationActivity.startJobLocationView(JobFragment.this, selectAreaId, selectAreaName);
    }

    @Override
    public void onOptionClick() {
        // currentPosition + 1 turns pager index into the tab's type, matching buildFragment; for
        // example, index 0 gives type 1.
        JobFilterActivity.startJobFilterView(JobFragment.this, currentPosition + 1, jobSelectParams);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results carry no data and are ignored, as is any result code other
        // than 200.
        if (data == null) {
            return;
        }
        if (resultCode == 200) {
            if (requestCode == 100) {
                int selectCityId = data.getIntExtra("selectCityId", -1);
                String selectCityName = data.getStringExtra("selectCityName");

                // Writing the choice back to the static fields means the checkCityChange that runs
                // on the following resume finds no difference, so it does not reload a second
                // time.
                JobSearchTitlePopup.SELECT_CITY_ID = selectCityId;
                JobSearchTitlePopup.SELECT_CITY_NAME = selectCityName;
                if (jobSelectParams != null) {
                    jobSelectParams.selectAreaId = selectCityId;
                    jobSelectParams.selectAreaName = selectCityName;
                }

                // Only the visible list reloads by area; the other tabs pick up the new area
                // through checkReqData when they are selected.
                getCurrentFragment().reqDataByArea(selectCityId);
                // Any negative id resets the label to "全国", whatever name was returned.
                if (selectCityId > -1) {
                    mSelectViewGroup.setArea(selectCityId, selectCityName);
                } else {
                    mSelectViewGroup.setArea(-1, "全国");
                }
            } else if (requestCode == 200) {
                // The count drives the filter label and defaults to 0 when it is absent.
                int selectCount = data.getIntExtra("selectCount", 0);
                mSelectViewGroup.setFilterTxt(selectCount);
                // This local variable shadows the field; this.jobSelectParams is the shared
                // instance that child lists read.
                JobSearchTitlePopup.JobSelectParams jobSelectParams = (JobSearchTitlePopup.JobSelectParams) data.getSerializableExtra("jobSelectParams");
                if (jobSelectParams != null && this.jobSelectParams != null) {
                    // The returned options are applied into the shared params through addOptions,
                    // then the visible list searches with the combined set.
                    this.jobSelectParams.addOptions(jobSelectParams);
                    getCurrentFragment().searchJob(this.jobSelectParams);
                }
            }
        }
    }
}
