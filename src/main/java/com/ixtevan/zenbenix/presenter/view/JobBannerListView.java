/*
 * View callback pair for loading banners: success with the banner list, or a failure code and
 * message.
 */
package com.ixtevan.zenbenix.presenter.view;

import com.ixtevan.tt.retrofit.model.job.JobBannerBean;

import java.util.List;

public interface JobBannerListView {
	void getBannerListSuccess(List<JobBannerBean.BannersBean> data);
	void getBannerListFailed(int code, String message);
}
