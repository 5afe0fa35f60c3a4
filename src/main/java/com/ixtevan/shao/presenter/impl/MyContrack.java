/*
 * Contract whose presenter offers getProfile and whose view receives a UserProfileMsgBean through
 * onGetProfile.
 */
package com.ixtevan.shao.presenter.impl;

import com.ixtevan.tt.retrofit.model.clouderwoek.UserProfileMsgBean;

public interface MyContrack {

    interface MyView{

        void onGetProfile(UserProfileMsgBean model);
    }

    interface Presenter extends BasePresenter {

        void getProfile();
    }
}
