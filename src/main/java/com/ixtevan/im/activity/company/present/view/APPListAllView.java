/*
 * Callback a screen built on IMBaseView implements to receive an AppListAllBean after a successful
 * load.
 */
package com.ixtevan.im.activity.company.present.view;

import com.ixtevan.im.presenter.view.IMBaseView;
import com.ixtevan.tt.retrofit.model.zenbenix.AppListAllBean;

public interface APPListAllView extends IMBaseView {

    void getAppListAllSuccess(AppListAllBean bean);
}
