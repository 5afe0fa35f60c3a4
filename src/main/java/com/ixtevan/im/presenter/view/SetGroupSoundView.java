/*
 * Presenter view contract with three argument-free callbacks for on, off and failure.
 */
package com.ixtevan.im.presenter.view;

public interface SetGroupSoundView extends IMBaseView {
    void setGroupSound();

    void setGroupSoundOff();

    void setGroupSoundFail();
}
