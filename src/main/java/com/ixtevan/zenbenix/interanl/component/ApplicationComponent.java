/*
 * Exposes the application-wide thread executor and Context from ApplicationModule as a single
 * singleton-scoped graph, for callers that hold this component.
 */
package com.ixtevan.zenbenix.interanl.component;

import android.content.Context;

import com.ixtevan.zenbenix.interanl.executor.ThreadExecutor;
import com.ixtevan.zenbenix.interanl.model.ApplicationModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * application层的component
 */
@Singleton //纳入单例管理
@Component(modules = {ApplicationModule.class})
public interface ApplicationComponent {
    ThreadExecutor threadExecutor();
    Context getContext();
}
