/*
 * View contract with a matching pair of calls that show and hide a loading state.
 */
package com.ixtevan.shao.presenter.impl;

public interface ILoadingView {

    void showLoading();

    void dismissLoading();

}
