/*
 * Root presenter contract with one hook, onCreate, which most contract Presenters here inherit.
 */
package com.ixtevan.shao.presenter.impl;

public interface BasePresenter {
    void onCreate();
}
