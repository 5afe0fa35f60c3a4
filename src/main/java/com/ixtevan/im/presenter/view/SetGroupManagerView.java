/*
 * Presenter view contract with one success callback receiving an int position.
 */
package com.ixtevan.im.presenter.view;

public interface SetGroupManagerView extends IMBaseView {
    void setManagerSuccess( int position);
}
