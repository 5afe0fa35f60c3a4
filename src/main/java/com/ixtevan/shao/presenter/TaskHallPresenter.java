/*
 * Supplies the task hall screen with banners, recommended jobs and searched jobs, each fetched
 * through the API and passed to the injected view. Banners can come from a cached bean stored in
 * the Context. The cache is used only while the stored "version" string is "false". Jobs requests
 * add the session token only when one is stored, so they also work without a login. All failures
 * go to the view's single onLoadataFail callback.
 */
package com.ixtevan.shao.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.ixtevan.shao.presenter.impl.TaskHallContrack;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.tt.retrofit.model.clouderwoek.BannerBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.SearchJobsBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class TaskHallPresenter implements TaskHallContrack.Presenter {
    TaskHallContrack.TaskHallView taskHallView;


    @Inject
    public TaskHallPresenter(TaskHallContrack.TaskHallView taskHallView) {
        this.taskHallView = taskHallView;

    }

    @Override
    public void onCreate() {


    }

    @Override
    public void getBanner(Context context) {
        try {
            // A missing "version" key reads as "false", so the cached bean is used when one exists
            // and no other value has been saved.
            String version = SharedPreferencesUtil.instance().getString("version", "false");
            BannerBean cacheBean = (BannerBean) ContextUtils.getBean(context, "bannerBean");
            // A null view also forces a fetch, but showBanners then neither caches the result nor
            // delivers it.
            if (taskHallView != null && cacheBean != null && version.equals("false")) {
                taskHallView.onGetBanner(cacheBean);
            } else {
                showBanners(context);
            }
        } catch (ClassCastException e) {
            showBanners(context);
        }
    }

    private void showBanners(Context context) {
        ZenbeNixApi.getBanners(new DefaultObserver<BannerBean>() {
            @Override
            public void onFail() {
                if (taskHallView != null) {
                    taskHallView.onLoadataFail();
                }
            }

            @Override
            public void onSuccess(BannerBean bannerBean) {
                if (taskHallView != null) {
                    // Stores the bean and resets "version" to "false" before notifying the view,
                    // so the next getBanner call is served from the cache.
                    ContextUtils.putBean(context, "bannerBean", bannerBean);
                    SharedPreferencesUtil.instance().saveString("version", "false");
                    taskHallView.onGetBanner(bannerBean);
                }
            }
        });
    }


    @Override
    public void getRecommandJobs(int pagenum) {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(session_token)) {
            map.put("session_token", session_token);
        }
        // The page number is sent as a string, for example 3 becomes "3".
        map.put("pagenum", pagenum + "");
        ZenbeNixApi.recommand_jobs(map, new DefaultObserver<SearchJobsBean>() {
            @Override
            public void onFail() {
                if (taskHallView != null) {
                    taskHallView.onLoadataFail();
                }
            }

            @Override
            public void onSuccess(SearchJobsBean recommandJobs) {
                if (taskHallView != null) {
                    taskHallView.onGetRecommandJob(recommandJobs);
                }
            }
        });
    }


    @Override
    public void searchJobs(int pageNum, int sort) {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        // Values are Objects because sort is put as an Integer, while the other entries are
        // strings.
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(session_token)) {
            map.put("session_token", session_token);
        }
        map.put("pagenum", pageNum + "");
        map.put("pagesize", "10");
        // Only sort 4 is sent; for example, searchJobs(2, 1) sends only the optional token,
        // pagenum "2" and pagesize "10".
        if (sort == 4)
            map.put("sort", sort);
        ZenbeNixApi.search_jobs(map, new DefaultObserver<SearchJobsBean>() {
            @Override
            public void onFail() {
                if (taskHallView != null) {
                    taskHallView.onLoadataFail();
                }
            }

            @Override
            public void onSuccess(SearchJobsBean recommandJobs) {
                if (taskHallView != null) {
                    // The sort argument is passed back so the view can tell which kind of search
                    // produced these results.
                    taskHallView.onGetSearchJob(recommandJobs, sort);
                }
            }
        });
    }


}
