/*
 * View notified of a successful third-party registration, with its type and the resulting
 * LoginBean.
 */
package com.ixtevan.zenbenix.presenter.impl;

import com.ixtevan.im.presenter.view.IMBaseView;
import com.ixtevan.tt.retrofit.model.zenbenix.LoginBean;

public interface RegisterOtherView extends IMBaseView {

	void thirdRegisterSuccess(String type, LoginBean data);
}
