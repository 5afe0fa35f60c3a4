/*
 * Presenter view contract with two callbacks, each receiving a group id string.
 */
package com.ixtevan.im.presenter.view;

public interface SetArchivedGroupView extends IMBaseView{

    void setGroupArchived( String groupId);

    void cancelGroupArchived( String groupId);
}
