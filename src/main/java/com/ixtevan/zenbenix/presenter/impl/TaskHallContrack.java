/*
 * Task-hall contract: a presenter whose calls request banners, ads, recommended jobs and searched
 * jobs, and a view with a callback for each result, one shared load-failure callback, and calls to
 * show or dismiss an ad popup.
 */
package com.ixtevan.zenbenix.presenter.impl;

import android.content.Context;

import com.uuch.adlibrary.bean.AdInfo;
import com.ixtevan.tt.retrofit.model.zenbenix.BannerBean;
import com.ixtevan.tt.retrofit.model.zenbenix.SearchJobsBean;

import java.util.List;

public interface TaskHallContrack {

  interface TaskHallView {
    void onGetBanner(BannerBean bannerBean);

    void onGetRecommandJob(SearchJobsBean jobsBean);

    void onGetSearchJob(SearchJobsBean jobsBean, int page);

    void onLoadataFail();

    void onShowAdPop(List<AdInfo> adInfos);

    void onDismissAdPop();
  }

  interface Presenter extends BasePresenter {

    void getBanner(Context context);

    void getAd();

    void adClick(String jumpUrl);

    void getRecommandJobs(int page);

    void searchJobs(int page, int size);

    void getExtend();
  }
}
