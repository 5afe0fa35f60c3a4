/*
 * Generic view contract that receives its presenter of type T through setPresenter.
 */
package com.ixtevan.shao.presenter.impl;

public interface BaseView<T> {

    void setPresenter(T presenter);
}
