/*
 * Search screen callbacks, one for company results, one for group results and one that takes an
 * error message when the company lookup fails.
 */
package com.ixtevan.im.activity.company.org.viewholder;

import com.ixtevan.zenbenix.presenter.impl.IBaseView;

public interface ISearchView<T> extends IBaseView {
    void onCompanyListSuccess(T t);
    void companyListError(String errorMessage);
    void onGroupListSuccess(T t);
}
