/*
 * View contract for reporting success, error text or no network, and for supplying an Android
 * Context.
 */
package com.ixtevan.zenbenix.presenter.impl;

import android.content.Context;

public interface IBaseView {

  /**
   * 显示成功
   */
  void showSuccess();

  /**
   * 显示错误
   */
  void showError(String msg);

  /**
   * 显示无网络
   */
  void showNoNet();

  Context context();
}
