/*
 * View base contract that receives its presenter through a typed setter.
 */
package com.ixtevan.zenbenix.presenter.impl;

public interface BaseView<T> {

  void setPresenter(T presenter);
}
