/*
 * Dagger component over RegisterModule that returns a RegisterPresenter from presenter().
 */
package com.ixtevan.shao.interanl.component;

import com.ixtevan.shao.model.RegisterModule;
import com.ixtevan.shao.presenter.RegisterPresenter;

import dagger.Component;

@Component(modules = RegisterModule.class)
public interface RegisterComponent {

    RegisterPresenter presenter();

}
