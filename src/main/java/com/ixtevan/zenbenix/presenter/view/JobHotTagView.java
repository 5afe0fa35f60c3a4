/*
 * View callback pair for loading hot tags: success with the names, or a failure code and message.
 */
package com.ixtevan.zenbenix.presenter.view;

import com.ixtevan.tt.retrofit.model.job.JobParamsBean;

import java.util.List;

public interface JobHotTagView {
	void getTagSuccess(List<JobParamsBean.ParamsBean.NameBean> data);
	void getTagFailed(int code, String message);
}
