/*
 * Builds a job hall screen where one RecyclerView adapter holds several sections: a banner,
 * recommended jobs, hot jobs, finished jobs and a paged job list. onCreateView binds the views,
 * registers with two event buses, creates the presenter and fires the first loadData(true). The
 * presenter answers through the TaskHallView callbacks. Paging state (pageNum, count, isRefresh,
 * isLoadData) is shared by loadData, loadJobsData, the scroll listener, onGetSearchJob and
 * onLoadataFail. Bus events reload everything after login and bump a job's applicant count after a
 * bid.
 */
package com.ixtevan.shao.view.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.shao.R;
import com.ixtevan.shao.presenter.TaskHallPresenter;
import com.ixtevan.shao.presenter.impl.TaskHallContrack;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.view.activity.task.SearchTaskActivity;
import com.ixtevan.shao.view.adapter.main.TaskHallAdapter;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.BannerBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.LoginBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.SearchJobsBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class TaskHallFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, TaskHallContrack.TaskHallView, AppBarLayout.OnOffsetChangedListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_search)
    ImageView search_img;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private TaskHallAdapter adapter;
    private TaskHallPresenter presenter;
    private BannerBean bannerBean;
    /**
     * Current 1-based page of the sort-0 list; the scroll listener increments it, and
     * onGetSearchJob overwrites it with the page the server reports.
     */
    private int pageNum;
    /**
     * Server-reported total of sort-0 jobs; load-more stops once the adapter list holds this many.
     */
    private int count;
    /**
     * Tells onGetSearchJob whether the pending sort-0 page should replace the list instead of
     * being appended to it.
     */
    private boolean isRefresh;
    /**
     * True while a sort-0 page request is outstanding, so scrolling to the end cannot start a
     * second one.
     */
    private boolean isLoadData;
    @BindView(R.id.layout_app_bar)
    AppBarLayout layoutAppBar;
    private BannerBean mBannerBean;
    View currView;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    /**
     * Subscription to the app's own RxBus for profile updates; it is cancelled in onDestroyView.
     */
    private Subscription rxSubscription;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        currView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_task_hall, null);
        // Binding must happen before initView, which touches the bound views. initView must run
        // before loadData, which uses the presenter that initView creates.
        ButterKnife.bind(this, currView);
        // Registers with the hwangjr RxBus so the "loginsuccess" and "bidSuccess" methods receive
        // events until onDestroy.
        RxBus.get().register(this);
        initView();
        initRxBus();
        loadData(true);
        return currView;

    }

    private void initView() {
        presenter = new TaskHallPresenter(this);
        search_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchTaskActivity.class));
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.lan));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With no item animator, the frequent notifyDataSetChanged calls redraw rows without
        // change animations.
        recyclerView.setItemAnimator(null);
        adapter = new TaskHallAdapter(getActivity());
        adapter.setBanner(bannerBean);
        recyclerView.setAdapter(adapter);
        layoutAppBar.addOnOffsetChangedListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                showScrollStateChanged(newState);
            }
        });
    }

    /**
     * RecyclerView滑动结束之后
     * */
    private void showScrollStateChanged(int newState) {
        // Runs only once scrolling has stopped. The app bar expands when row 0 is fully visible
        // and collapses otherwise.
        if(newState==RecyclerView.SCROLL_STATE_IDLE){
            //第一个完全可见Item的Position相关的判断
            int visiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            if(visiblePosition==0){
                layoutAppBar.setExpanded(true, true);
            } else {
                layoutAppBar.setExpanded(false, true);
            }
            //上拉加载更多
            int bottom = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            // Loads more only while fewer jobs are loaded than the server total, and the last
            // visible row is within two of the end. Example: count 20 with 15 jobs, so 15 < 20,
            // and a load starts once the second-to-last row is visible.
            if (adapter.getJobBeanList().size() < count) {
                if (bottom >= adapter.getItemCount()-2) {
                    //正在加载时不触发上拉加载
                    if (!isLoadData ) {
                        // The page number is advanced before the request; onLoadataFail moves it
                        // back if this load-more fails.
                        pageNum++;
                        loadJobsData(false);
                    }
                }
            }
        }
    }

    //加载招聘数据
    private void loadJobsData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            pageNum = 1;
        }
        // Sort 0 is the paged list. Its result goes to the else branch of onGetSearchJob.
        presenter.searchJobs(pageNum,0);
        isLoadData = true;
    }

    /**
     * Several callbacks can end a refresh; whichever arrives first stops the spinner, and later
     * calls do nothing.
     */
    public void onRefreshComplete() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Fires five independent requests: banner, recommendations page 1, hot jobs (sort 4, page 1),
     * the sort-0 page and finished jobs. isLoadData is cleared only by the sort-0 result or by
     * onLoadataFail.
     */
    private void loadData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            pageNum = 1;
        }
        presenter.getBanner(getActivity());
        presenter.getRecommandJobs(1);
        presenter.searchJobs(1,4);
        presenter.searchJobs(pageNum,0);
        getFinishJobs();
        isLoadData = true;
    }

    private void initRxBus() {
        // Profile updates from the app's own bus are delivered on the main thread, because the
        // adapter is modified in call().
        rxSubscription = com.ixtevan.shao.utils.rxbus.RxBus.getDefault().toObservable(UserProfileBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserProfileBean>() {
                    @Override
                    public void call(UserProfileBean userProfileBean) {
                        adapter.setUserProfileBean(userProfileBean);
                    }
                });
    }

    private boolean isInitializeData = true;

    @Override
    public void onRefresh() {
        //下拉刷新
        loadData(true);
    }

    @Override
    public void onLoadataFail() {
        // Example: scrolling raises pageNum from 2 to 3 and the request fails, so pageNum returns
        // to 2 and the next scroll asks for page 3 again. After a refresh, pageNum is left at 1.
        onRefreshComplete();
        if (!isRefresh && isLoadData) {
            pageNum--;
        }
        // Clearing the flag lets a later scroll retry the load.
        isLoadData = false;
    }

    @Override
    public void onGetBanner(BannerBean bannerBean) {
        adapter.setBanner(bannerBean);
    }

    @Override
    public void onGetRecommandJob(SearchJobsBean recommandJobs) {
        onRefreshComplete();
        adapter.setRecommandJobs(recommandJobs);
    }

    @Override
    public void onGetSearchJob(SearchJobsBean recommandJobs, int sort) {
        // Sort 4 results fill only the hot-jobs section and leave the paging state untouched.
        if (sort == 4) {
            adapter.setHotJobs(recommandJobs.getJobs());
        } else {
            pageNum = recommandJobs.getPagenum();
            count = recommandJobs.getCount();
            // A refresh replaces the list, while a load-more appends to it; isRefresh is then
            // reset so later pages append.
            if (isRefresh) adapter.getJobBeanList().clear();
            isRefresh=false;
            adapter.getJobBeanList().addAll(recommandJobs.getJobs());
            adapter.notifyDataSetChanged();
            isLoadData = false;
        }
    }

    @Subscribe(tags = {@Tag("loginsuccess")})
    public void OnLoginSuccess(LoginBean loginBean) {
        // The presenter is null until onCreateView has run, so an early login event triggers no
        // reload.
        if (presenter != null) {
            //刷新首页数据
            loadData(true);
        }
    }

    @Subscribe(tags = {@Tag("bidSuccess")})
    public void bidSuccess(String bidJob_id) {
        // Adapter positions are mapped to indices in the job list. Positions 0 and 1 are skipped,
        // positions 2–5 map to i-2, position 6 is skipped, and later positions map to i-3.
        // Example: position 7 is job index 4.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstIndex = linearLayoutManager.findFirstVisibleItemPosition();
        int lastIndex = linearLayoutManager.findLastVisibleItemPosition();
        for (int i = firstIndex; i <= lastIndex; i++) {
            if (i >= 2) {
                JobBean jobean;
                if (i == 6) {
                    continue;
                } else if (i < 6) {
                    jobean = (JobBean) adapter.getJobBeanList().get(i - 2);
                } else {
                    jobean = (JobBean) adapter.getJobBeanList().get(i - 3);
                }
                // Only the first visible match is incremented; a job outside the visible range is
                // not updated.
                if(jobean.getId().equals(bidJob_id)){
                    jobean.setApplicants(jobean.getApplicants() + 1);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // The hwangjr bus is released here, while the app bus subscription ends earlier in
        // onDestroyView.
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    public void gotoTop() {
        // Skips the scroll when called before onCreateView has bound the list.
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * Calls the API directly rather than through the presenter. It requests page 1 with 6 jobs and
     * work_status 3, and adds session_token only when one is stored. Both outcomes stop the
     * refresh spinner.
     */
    private void getFinishJobs() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(session_token)) {
            map.put("session_token", session_token);
        }
        map.put("pagenum", "1");
        map.put("pagesize", "6");
        map.put("work_status", "3");

        ZenbeNixApi.search_jobs(map, new DefaultObserver<SearchJobsBean>() {
            @Override
            public void onFail() {
                onRefreshComplete();
            }

            @Override
            public void onSuccess(SearchJobsBean searchJobsBean) {
                onRefreshComplete();
                adapter.setFinishJobs(searchJobsBean);
            }
        });
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset is 0 when the app bar is fully expanded and negative as it collapses, so
        // pull-to-refresh is only possible at the top.
        if (verticalOffset >= 0) {
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The subscription is set in initRxBus; the null check covers a view that was destroyed
        // before that ran.
        if (rxSubscription != null) {
            rxSubscription.unsubscribe();
        }
    }
}
