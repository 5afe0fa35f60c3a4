/*
 * View callback pair for loading a city list: success with the cities, or a failure code and
 * message.
 */
package com.ixtevan.zenbenix.presenter.view;

import com.ixtevan.tt.retrofit.model.job.JobAreaBean;

import java.util.List;

public interface JobAreaListView {
	void getAreaListSuccess(List<JobAreaBean.CitysBean> data);
	void getAreaListFailed(int code, String message);
}
