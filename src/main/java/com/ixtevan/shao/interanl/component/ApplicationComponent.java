/*
 * Application-wide Dagger component, singleton-scoped, built from ApplicationModule and exposing a
 * Context and a ThreadExecutor to code that holds it.
 */
package com.ixtevan.shao.interanl.component;

import android.content.Context;

import com.ixtevan.shao.interanl.executor.ThreadExecutor;
import com.ixtevan.shao.interanl.model.ApplicationModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {ApplicationModule.class}
)
public interface ApplicationComponent {

    public Context getContext();

    public ThreadExecutor threadExecutor();
}
