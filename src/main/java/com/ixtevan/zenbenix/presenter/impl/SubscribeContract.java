/*
 * Pairs a view receiving a JobsBean or a failure message with a presenter posting string-valued
 * parameters.
 */
package com.ixtevan.zenbenix.presenter.impl;

import com.ixtevan.tt.retrofit.model.zenbenix.JobsBean;

import java.util.Map;

public interface SubscribeContract {

	interface View {
		void onSuccess(JobsBean data);
		void onFail(String message);
	}

	interface Presenter extends BasePresenter {
		void postData(Map<String,String> params);
	}
}
