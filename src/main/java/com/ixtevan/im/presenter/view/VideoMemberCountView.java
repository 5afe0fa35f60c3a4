/*
 * Presenter view contract with one success callback receiving an int.
 */
package com.ixtevan.im.presenter.view;

public interface VideoMemberCountView extends IMBaseView {
    void getCountSuccess(int number);
}
