/*
 * Pairs a view receiving SkillsBean data or a failure message with a presenter searching by query
 * string.
 */
package com.ixtevan.zenbenix.presenter.impl;

import com.ixtevan.tt.retrofit.model.zenbenix.SkillsBean;

public interface SkillContract {
  interface View {
    void onSuccess(SkillsBean data);
    void onFail(String message);
  }

  interface Presenter extends BasePresenter {
    void getData(String query);
  }
}
