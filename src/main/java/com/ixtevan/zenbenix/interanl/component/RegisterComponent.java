/*
 * Dagger component exposing RegisterPresenter through presenter(), with RegisterModule supplying
 * View and RegisterView bindings.
 */
package com.ixtevan.zenbenix.interanl.component;

import com.ixtevan.zenbenix.model.RegisterModule;
import com.ixtevan.zenbenix.presenter.RegisterPresenter;

import dagger.Component;

@Component(modules = RegisterModule.class)
public interface RegisterComponent {

    RegisterPresenter presenter();
}
