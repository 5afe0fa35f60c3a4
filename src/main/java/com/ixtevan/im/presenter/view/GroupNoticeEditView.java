/*
 * Presenter view contract with three operations (add, delete and update), each with a success
 * callback taking an untyped Object and a failure callback taking a message.
 */
package com.ixtevan.im.presenter.view;

public interface GroupNoticeEditView extends IMBaseView {
    void onGroupNoticeAddSuccess(Object o);

    void onGroupNoticeAddFail(String msg);

    void onGroupNoticeDelSuccess(Object o);

    void onGroupNoticeDelFail(String msg);

    void onGroupNoticeUpdateSuccess(Object o);

    void onGroupNoticeUpdateFail(String msg);
}
