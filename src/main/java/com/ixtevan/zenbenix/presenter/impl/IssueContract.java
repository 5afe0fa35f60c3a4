/*
 * Pairs a view that receives a JobsBean or a failure message with a presenter that posts a
 * parameter map.
 */
package com.ixtevan.zenbenix.presenter.impl;

import com.ixtevan.tt.retrofit.model.zenbenix.JobsBean;

import java.util.Map;

public interface IssueContract {
  interface View {
    void onSuccess(JobsBean data);
    void onFail(String message);
  }

  interface Presenter extends BasePresenter {
    void postData(Map<String, Object> params);
  }
}
