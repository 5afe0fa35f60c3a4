/*
 * Contract whose presenter fetches data for a type string and whose view receives a SkillsBean or
 * an error message.
 */
package com.ixtevan.shao.presenter.impl;

import com.ixtevan.tt.retrofit.model.clouderwoek.SkillsBean;

public interface SkillContract {

    interface View{

        void onSuccess(SkillsBean model);

        void onFail(String errorMsg);
    }

    interface Presenter extends BasePresenter {

        void getData(String type);
    }
}
