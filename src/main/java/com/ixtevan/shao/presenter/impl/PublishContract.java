/*
 * Contract whose presenter offers getData and whose view receives a JobsPatternBean through
 * onSuccess or a message through onFail.
 */
package com.ixtevan.shao.presenter.impl;

import com.ixtevan.tt.retrofit.model.clouderwoek.JobsPatternBean;

public interface PublishContract {

    interface View{

        void onSuccess(JobsPatternBean model);

        void onFail(String errorMsg);
    }

    interface Presenter extends BasePresenter {

        void getData();

    }
}
