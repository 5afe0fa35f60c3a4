/*
 * Presenter view contract with a success callback taking an untyped Object and a failure callback
 * taking a message.
 */
package com.ixtevan.im.presenter.view;

public interface GroupNoticeView extends IMBaseView {
    void onGroupNoticeInfoSuccess(Object o);

    void onGroupNoticeInfoFail(String msg);
}
