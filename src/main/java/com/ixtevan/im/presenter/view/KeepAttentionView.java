/*
 * Presenter view contract with two callbacks, each given a user id and an int position.
 */
package com.ixtevan.im.presenter.view;

public interface KeepAttentionView extends IMBaseView {

    void addAttentionSuccess(String userId, int position);

    void removeAttentionSuccess(String userId, int position);
}
