/*
 * View callback pair for loading job offers: success with the offers and their page, or a failure
 * code and message.
 */
package com.ixtevan.zenbenix.presenter.view;

import com.ixtevan.tt.retrofit.model.job.JobListBean;

import java.util.List;

public interface JobListView {
	void getJobListSuccess(List<JobListBean.OffersBean> data,int page);
	void getJobListFailed(int code, String message);
}
