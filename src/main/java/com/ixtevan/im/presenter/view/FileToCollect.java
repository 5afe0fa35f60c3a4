package com.ixtevan.im.presenter.view;

/**
 * Presenter view contract with two argument-free callbacks, onCollect and onCacelCollect.
 */
public interface FileToCollect extends IMBaseView{
    void onCollect();
    void onCacelCollect();
}
