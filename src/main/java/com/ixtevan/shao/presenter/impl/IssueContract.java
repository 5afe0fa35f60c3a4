/*
 * Contract where the presenter posts a map of object-valued fields and the view receives a
 * JobsBean on success or an error message.
 */
package com.ixtevan.shao.presenter.impl;

import com.ixtevan.tt.retrofit.model.clouderwoek.JobsBean;

import java.util.Map;

public interface IssueContract {

    interface View{

        void onSuccess(JobsBean model);

        void onFail(String errorMsg);
    }

    interface Presenter extends BasePresenter {

        void postData(Map<String, Object> map);
    }
}
