/*
 * View callbacks that supply a Context and report error, no-network and success states.
 */
package com.ixtevan.shao.presenter.impl;

import android.content.Context;

public interface IBaseView {

    Context context();

    void showError(String error);

    void showNoNet();

    void showSuccess();
}
