/*
 * Contract whose presenter posts a map of string-valued fields and whose view receives a JobsBean
 * on success or a message on failure.
 */
package com.ixtevan.shao.presenter.impl;

import com.ixtevan.tt.retrofit.model.clouderwoek.JobsBean;

import java.util.Map;

public interface SubscribeContract {

    interface View{

        void onSuccess(JobsBean model);

        void onFail(String errorMsg);
    }

    interface Presenter extends BasePresenter {

        void postData(Map<String, String> map);
    }
}
