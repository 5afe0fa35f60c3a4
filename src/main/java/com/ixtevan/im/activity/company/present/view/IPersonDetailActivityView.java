/*
 * Generic view whose three callbacks all take the same type T, so each implementation fixes one
 * payload type for every callback.
 */
package com.ixtevan.im.activity.company.present.view;

import com.ixtevan.zenbenix.presenter.impl.IBaseView;

public interface IPersonDetailActivityView <T>extends IBaseView {
    void onPersonDetailSuccess(T data);
    void onPersonDetailCommonSuccess(T data);
    void onPersonIntegralDetail(T data);

}
