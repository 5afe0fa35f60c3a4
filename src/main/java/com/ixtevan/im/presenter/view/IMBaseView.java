/*
 * Base contract extended by the other view interfaces in this package, with hooks to bind and
 * unbind a presenter.
 */
package com.ixtevan.im.presenter.view;

public interface IMBaseView {
    void bindPresenter();

    void unbindPresenter();
}
