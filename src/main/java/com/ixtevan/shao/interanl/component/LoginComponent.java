/*
 * Exposes a LoginPresenter created from the bindings that LoginModule provides.
 */
package com.ixtevan.shao.interanl.component;

import com.ixtevan.shao.model.LoginModule;
import com.ixtevan.shao.presenter.LoginPresenter;

import dagger.Component;

/**
 * 注解类
 * 包含 Dagger 注解类
 * Module
 */
@Component(modules = LoginModule.class)
public interface LoginComponent {
    LoginPresenter loginPresenter();
}
