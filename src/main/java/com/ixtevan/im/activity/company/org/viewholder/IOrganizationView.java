/*
 * Callbacks for the organisation screen, one each for company list, company members, attention
 * list and group-join results, all of type T.
 */
package com.ixtevan.im.activity.company.org.viewholder;

import com.ixtevan.zenbenix.presenter.impl.IBaseView;

public interface IOrganizationView<T> extends IBaseView {
    void onCompanyListSuccess(T t);
    void onCompanyMemberSuccess(T t);
    void getAttentionListSuccess(T t);
    void getGroupJoinSuccess(T t);
}
