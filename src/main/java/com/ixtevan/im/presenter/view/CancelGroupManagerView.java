/*
 * Presenter view contract with one success callback carrying an int position.
 */
package com.ixtevan.im.presenter.view;

public interface CancelGroupManagerView extends IMBaseView {
    void cancelManacerSuccess(int position);
}
