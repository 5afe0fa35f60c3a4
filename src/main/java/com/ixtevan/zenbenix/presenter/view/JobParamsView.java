/*
 * View callback pair for loading job parameters: the bean, or a failure code and message.
 */
package com.ixtevan.zenbenix.presenter.view;

import com.ixtevan.tt.retrofit.model.job.JobParamsBean;

public interface JobParamsView {
	void getParamsSuccess(JobParamsBean data);
	void getParamsFailed(int code, String message);
}
