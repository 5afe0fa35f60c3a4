/*
 * Presenter view contract reporting completion with type, id, name and an isAdd flag, and failure
 * with that flag alone.
 */
package com.ixtevan.im.presenter.view;

public interface IContactsAddView extends IMBaseView{
    void onAddCompleted(int type, String id,String name, boolean isAdd);

    void onAddFail(boolean isAdd);
}
