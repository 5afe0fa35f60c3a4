/*
 * Success and failure callbacks for an account overview. Unlike its neighbours, it extends no base
 * view interface.
 */
package com.ixtevan.im.activity.company.present.view;

import com.ixtevan.tt.retrofit.model.shop.AccountOverviewBean;

public interface AccountOverviewView {
    void accountOverviewSuccess(AccountOverviewBean accountOverviewBean);
    void accountOverviewlFail(String msg);
}
