/*
 * Presenter view contract with a success callback receiving an AllFileBean and an argument-free
 * failure callback.
 */
package com.ixtevan.im.presenter.view;

import com.ixtevan.tt.retrofit.base.clouderwoek.AllFileBean;

public interface HistoryFileView extends IMBaseView {
    void OnGetHistoryFilelSuccess(AllFileBean bean);
    void OnGetHistoryFilelFail();
}
