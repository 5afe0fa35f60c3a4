/*
 * View contract with paired calls to show and dismiss a loading indicator.
 */
package com.ixtevan.zenbenix.presenter.impl;

public interface ILoadingView {

  void showLoading();

  void dismissLoading();
}
