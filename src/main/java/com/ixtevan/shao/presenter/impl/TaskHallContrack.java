/*
 * Task hall contract: the presenter loads banners with a Context, recommended jobs by page, and
 * searched jobs by page and page size. The view has a separate callback for each result, an int
 * type on searched results, and one shared failure callback.
 */
package com.ixtevan.shao.presenter.impl;

import android.content.Context;

import com.ixtevan.tt.retrofit.model.clouderwoek.BannerBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.SearchJobsBean;

public interface TaskHallContrack {

    interface TaskHallView {

        void onGetBanner(BannerBean model);

        void onGetRecommandJob(SearchJobsBean model);

        void onLoadataFail();

        //获取热门任务数据
        void onGetSearchJob(SearchJobsBean model,int type);
    }

    interface Presenter extends BasePresenter {

        void getBanner(Context context);

        void getRecommandJobs(int page);

        void searchJobs(int page,int pageSize);
    }
}
