/*
 * Shows a scrolling hall of jobs: a banner, recommended jobs, hot jobs, the latest jobs and
 * finished jobs, all rendered by one adapter. Pull-to-refresh and several bus events call
 * loadData, which fires every request at once. The presenter answers through the view callbacks,
 * which fill the adapter. The latest-jobs list is paged by scrolling: pageNum, count, isLoadData
 * and isRefresh carry the paging state between the request methods and the success or failure
 * callbacks. An optional ad popup is shown and torn down through onShowAdPop and onDismissAdPop.
 * Bus registrations made in onCreateView are released in onDestroyView and onDestroy.
 */
package com.ixtevan.zenbenix.view.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.uuch.adlibrary.AdManager;
import com.uuch.adlibrary.bean.AdInfo;
import com.uuch.adlibrary.transformer.DepthPageTransformer;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.presenter.TaskHallPresenter;
import com.ixtevan.zenbenix.presenter.impl.TaskHallContrack;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.login.LoginNewActivity;
import com.ixtevan.zenbenix.view.activity.publish.PublishActivity;
import com.ixtevan.zenbenix.view.activity.task.SearchTaskActivity;
import com.ixtevan.zenbenix.view.adapter.main.TaskHallAdapter;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.model.zenbenix.BannerBean;
import com.ixtevan.tt.retrofit.model.zenbenix.LoginBean;
import com.ixtevan.tt.retrofit.model.zenbenix.SearchJobsBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 项目大厅
 *
 */
public class TaskHallFragment extends SimpleImmersionFragment implements SwipeRefreshLayout.OnRefreshListener, TaskHallContrack.TaskHallView, AppBarLayout.OnOffsetChangedListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.publish_prj)
    ImageView publishPrj;
    private TaskHallAdapter adapter;
    private TaskHallPresenter presenter;
    /**
     * isLoadData is true while a latest-jobs request is in flight, and it blocks further paging.
     * It is cleared by a type-0 result in onGetSearchJob or by onLoadataFail.
     */
    private boolean isLoadData, isInitializeData = true;
    /**
     * count is the server's total number of latest jobs and pageNum is the page last requested or
     * reported. Together they decide whether scrolling may request another page.
     */
    private int count, pageNum;
    private AdManager adManager;
    private Disposable rxSubscription;
    private BannerBean bannerBean;
    /**
     * isRefresh marks the pending latest-jobs response as a first-page reload. That response
     * replaces the list rather than appending to it.
     */
    private boolean isRefresh;
    View currView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent the root view's layout_ attributes from the XML are not applied.
        currView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_task_hall, null);
        ButterKnife.bind(this, currView);
        //注册订阅
        RxBus.get().register(this);
        // The views must be bound first, and initView must create the presenter and adapter before
        // initRxBus and loadData, because both use them.
        initView();

        initRxBus();
        loadData(true);
        return currView;
    }

    @Override
    public void initImmersionBar() {
        // Gives a white status bar whose icons switch to dark automatically, and fits content
        // below the system bars.
        ImmersionBar.with(this)
                .reset()
                .statusBarColor(R.color.white)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .keyboardEnable(false)
                .init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {
        if (presenter == null) {
            presenter = new TaskHallPresenter(this);
        }
        presenter = new TaskHallPresenter(this);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.lan));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(null);//取消RecyclerView刷新时的变化动画效果
        adapter = new TaskHallAdapter(getActivity());
        // bannerBean is still null at this point; the real banner arrives later through
        // onGetBanner.
        adapter.setBanner(bannerBean);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                showScrollStateChanged(newState);
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), SearchTaskActivity.class));
            }
        });

        publishPrj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no stored token the user is sent to login instead of the publish screen.
                if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getCwssoToken())) {
                    LoginNewActivity.open(getActivity(), 0);
                } else {
                    startActivity(new Intent(getActivity(), PublishActivity.class));
                }
            }
        });


    }

    //加载广告数据
    public void loadAdData() {
        // The presenter is created on demand so this can be called before onCreateView has run.
        if (presenter == null) {
            presenter = new TaskHallPresenter(this);
        }
        presenter.getAd();
    }


    /**
     * 滑动停止且接近列表底部时加载下一页
     *
     * @param newState
     */
    private void showScrollStateChanged(int newState) {

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int last = manager.findLastVisibleItemPosition();
            // Pages only when fewer jobs are loaded than the server total, the last visible row is
            // within two of the end, and no request is in flight. For example, count 40, 20 jobs
            // and last visible 20 loads the next page.
            if (adapter.getJobBeanList().size() < count && last >= adapter.getItemCount() - 2 && !isLoadData) {
                pageNum++;
                loadJobsData(false);
            }
        }
    }


    /**
     * A true argument restarts at page 1 and replaces the list. A false argument requests the
     * current pageNum, which the scroll handler has already incremented. Type 0 selects the
     * latest-jobs list in onGetSearchJob.
     */
    private void loadJobsData(boolean is) {
        isRefresh = is;
        if (is) {
            pageNum = 1;
        }
        presenter.searchJobs(pageNum, 0);
        // The flag is set right after the call is issued, so a second idle scroll cannot queue a
        // duplicate page.
        isLoadData = true;
    }

    /**
     * 数据加载完成
     */
    public void onRefreshComplete() {
        // The spinner is only touched while it is showing, so the several responses that each call
        // this are harmless.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The banner, recommended jobs, hot jobs (type 6), the latest page and finished jobs are
     * requested together. Each response updates its own part of the adapter independently. Only
     * the latest-jobs request uses pageNum.
     */
    private void loadData(boolean is) {
        isRefresh = is;
        if (is) {
            pageNum = 1;
        }
        //获取Banner图
        presenter.getBanner(getActivity());
        //定制方案
        presenter.getRecommandJobs(1);
        //热门项目
        presenter.searchJobs(1, 6);
        //最新项目
        presenter.searchJobs(pageNum, 0);
        getFinishJobs();
        isLoadData = true;
    }

    private void initRxBus() {
        rxSubscription = com.ixtevan.zenbenix.utils.rxbus.RxBus.getDefault().toObservable(UserProfileBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserProfileBean>() {
                    @Override
                    public void accept(UserProfileBean userProfileBean) {
                        adapter.setUserProfileBean(userProfileBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }


    //获取扩展信息
    public void loadExtend() {
        // The presenter is created lazily here, in the same way as loadAdData.
        if (presenter == null) {
            presenter = new TaskHallPresenter(this);
        }
        presenter.getExtend();

    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        loadData(true);
    }

    /**
     * 数据加载失败
     */
    @Override
    public void onLoadataFail() {
        onRefreshComplete();
        // A failed page load undoes the earlier increment so the same page is retried. For
        // example, paging from 2 to 3 and failing leaves pageNum at 2, and the next idle scroll
        // asks for page 3 again. A failed refresh leaves pageNum at 1.
        if (!isRefresh && isLoadData) {
            pageNum--;
        }
        isLoadData = false;
    }

    /**
     * 获取Banner成功
     */
    @Override
    public void onGetBanner(BannerBean bean) {
        adapter.setBanner(bean);
    }

    /**
     * 获取推荐方案数据
     *
     * @param bean
     */
    @Override
    public void onGetRecommandJob(SearchJobsBean bean) {
        onRefreshComplete();
        adapter.setRecommandJobs(bean);
    }

    /**
     * 获取热门方案数据和最新项目
     *
     * @param bean
     */
    @Override
    public void onGetSearchJob(SearchJobsBean bean, int type) {
        // Type 6 results only feed the hot-jobs section and never touch the paging state.
        if (type == 6) {
            adapter.setHotJobs(bean.getJobs());
        } else {
            // The server's page number and total overwrite the local values, and count then gates
            // further paging in showScrollStateChanged.
            pageNum = bean.getPagenum();
            count = bean.getCount();
            // On a refresh the old rows are cleared before the new page is added. Otherwise each
            // page is appended.
            if (isRefresh) {
                adapter.getJobBeanList().clear();
            }
            isRefresh = false;
            adapter.getJobBeanList().addAll(bean.getJobs());
            adapter.notifyDataSetChanged();
            isLoadData = false;
        }
    }

    /**
     * Each call builds a new AdManager and shows the dialog at once. Images use an 0.87
     * width-to-height ratio with 24 padding.
     */
    @Override
    public void onShowAdPop(final List<AdInfo> advList) {
        //初始化广告弹窗:设置数据和轮播图的比例
        adManager = new AdManager(getActivity(), advList);
        //广告图的样式设置
        adManager.setOverScreen(true)//设置图片是否自适应背景（屏幕的宽高）
                .setPageTransformer(new DepthPageTransformer())
                .setPadding(24)//设置图片距离背景（必须是显示背景时）的边距
                .setWidthPerHeight(0.87f)//设置图片的宽高比例
                .showAdDialog();
        //设置图片的点击事件
        adManager.setOnImageClickListener(new AdManager.OnImageClickListener() {
            @Override
            public void onImageClick(View view, AdInfo adInfo) {
                //取第一条广告数据
                AdInfo info = null;
                // The first ad in the list is used whatever image was tapped. Its click is
                // reported and its URL is opened. With an empty list the web page is opened with
                // an empty URL and no click is recorded.
                if (advList != null && !advList.isEmpty()) {
                    info = advList.get(0);
                }
                String url = "";
                if (info != null) {
                    //广告点击
                    presenter.adClick(info.getAdId());
                    url = info.getUrl();

                }
                IMRouter.startCommonWebActivity(getContext(), url);
                onDismissAdPop();
            }
        });
    }

    @Override
    public void onDismissAdPop() {
        // Clearing the reference makes later calls do nothing until another popup is created.
        if (adManager != null) {
            adManager.dismissAdDialog();
            adManager.destroy();
            adManager = null;
        }
    }


    @Subscribe(tags = {@Tag("loginsuccess")})
    public void OnLoginSuccess(LoginBean logBean) {
        // The reload only runs once initView has created the presenter.
        if (presenter != null) {
            loadData(true);
        }

    }

    @Subscribe(tags = {@Tag("PERSON_PROJECT_SELECT_CLICK")})
    public void onReload(String msg) {
        loadData(true);
    }

    @Subscribe(tags = {@Tag("bidSuccess")})
    public void bidSuccess(String id) {
        // Only the rows currently on screen are searched for the job that was bid on.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstPos = linearLayoutManager.findFirstVisibleItemPosition();
        int endPos = linearLayoutManager.findLastVisibleItemPosition();
        for (int i = firstPos; i <= endPos; i++) {
            // Positions 0, 1 and 6 are skipped. Positions 2 to 5 map to list index i-2, and later
            // positions map to i-3, so position 7 reads index 4. The first matching job gets one
            // more applicant, the adapter is redrawn and the loop stops.
            if (i < 2 || i == 6) {
                continue;
            }
            int index;
            if (i < 6) {
                index = i - 2;
            } else {
                index = i - 3;
            }
            JobBean bean = adapter.getJobBeanList().get(index);
            if (bean.getId().equals(id)) {
                bean.setApplicants(bean.getApplicants() + 1);
                adapter.notifyDataSetChanged();
                return;
            }
        }

    }

    @Override
    public void onDestroy() {
        // This releases the registration made in onCreateView.
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    public void gotoTop() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * 获取已结束的方案
     */
    private void getFinishJobs() {
        // The session token is sent only when one is stored. The remaining filters are fixed
        // strings for page 1 with 6 items.
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(session_token)) {
            params.put("session_token", session_token);
        }
        params.put("pagenum", "1");
        params.put("pagesize", "6");
        params.put("work_status", "3");
        params.put("account_filter", "1");

        // Success and failure both stop the refresh spinner. Only success hands the result to the
        // adapter's finished-jobs section.
        ZenbeNixApi.search_jobs(params, new DefaultObserver<SearchJobsBean>() {
            @Override
            public void onFail(int code, String msg) {
                onRefreshComplete();
            }

            @Override
            public void onSuccess(SearchJobsBean bean) {
                onRefreshComplete();
                adapter.setFinishJobs(bean);
            }
        });
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The app bar offset is 0 when fully expanded and negative when collapsed. Pull-to-refresh
        // is therefore enabled only when the bar is fully open.
        if (verticalOffset >= 0) {
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here ends the UserProfileBean subscription set up in initRxBus. Otherwise the
        // subscription could still call into an adapter belonging to a destroyed view.
        if (rxSubscription != null && !rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }
}
