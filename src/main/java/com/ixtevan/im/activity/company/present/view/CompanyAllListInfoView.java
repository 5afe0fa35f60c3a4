/*
 * Success and failure callbacks for loading a UserCompanyListBean. The failure callback carries no
 * error detail.
 */
package com.ixtevan.im.activity.company.present.view;

import com.ixtevan.im.activity.company.mode.bean.UserCompanyListBean;
import com.ixtevan.im.presenter.view.IMBaseView;

public interface CompanyAllListInfoView extends IMBaseView {
    void companyInfoSuccess(UserCompanyListBean bean);
    void companyInfoFail();
}
