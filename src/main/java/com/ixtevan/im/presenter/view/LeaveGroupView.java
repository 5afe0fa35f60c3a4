/*
 * Presenter view contract with one callback receiving a group id string.
 */
package com.ixtevan.im.presenter.view;

public interface LeaveGroupView extends IMBaseView {
    void leaveGroupSuccess( String groupId);
}
