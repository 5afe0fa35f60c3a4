/*
 * Presenter view contract with one callback receiving a TeamCreatBean.
 */
package com.ixtevan.im.presenter.view;

import com.ixtevan.tt.retrofit.model.im.bean.TeamCreatBean;

public interface GetCompayGroupAllView extends IMBaseView {

    void getCompanyGroupAll( TeamCreatBean teamCreatBean);
}
