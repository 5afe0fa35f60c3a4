/*
 * Presenter base contract with a single no-argument creation hook, onCreate.
 */
package com.ixtevan.zenbenix.presenter.impl;

public interface BasePresenter {

  void onCreate();
}
