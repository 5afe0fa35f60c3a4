/*
 * Pairs a view that receives a user profile with a presenter that fetches it.
 */
package com.ixtevan.zenbenix.presenter.impl;

import com.ixtevan.tt.retrofit.model.zenbenix.UserProfileMsgBean;

public interface MyContrack {

	interface MyView{
		void onGetProfile(UserProfileMsgBean data);
	}

	interface Presenter extends BasePresenter{
		void getProfile();
	}
}
