/*
 * Callbacks a department screen receives when company lists, member lists, member searches or
 * single-member loads succeed, each carrying a result of type T.
 */
package com.ixtevan.im.activity.company.org.viewholder;

import com.ixtevan.zenbenix.presenter.impl.IBaseView;

public interface IDepartmentView<T> extends IBaseView {
    void onCompanyListSuccess(T t);
    void onCompanyMemberListSuccess(T t);
    void searchCompanyMemberListSuccess(T t);
    void onMemberSuccess(T t);
}
