/*
 * Pairs a view receiving a JobsPatternBean or a failure message with a presenter that loads it.
 */
package com.ixtevan.zenbenix.presenter.impl;

import com.ixtevan.tt.retrofit.model.zenbenix.JobsPatternBean;

public interface PublishContract {

	interface View {
		void onSuccess(JobsPatternBean data);
		void onFail(String message);
	}

	interface Presenter extends BasePresenter {
		void getData();
	}
}
