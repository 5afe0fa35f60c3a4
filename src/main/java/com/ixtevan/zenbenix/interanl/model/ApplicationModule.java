/*
 * A Dagger module that provides two singletons for the app component: the application context, and
 * a ThreadExecutor backed by a cached thread pool.
 */
package com.ixtevan.zenbenix.interanl.model;

import android.content.Context;

import com.ixtevan.zenbenix.interanl.executor.ThreadExecutor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Application-wide bindings: the application context and a background executor.
 */
@Module
public class ApplicationModule {
    private final Context context;

    public ApplicationModule(Context context) {
        // Holding the application context means the module never keeps an Activity alive.
        this.context = context.getApplicationContext();
    }

    @Provides
    @Singleton
    Context provideContext() {
        return context;
    }

    @Provides
    @Singleton
    ThreadExecutor provideThreadExecutor() {
        // A cached pool makes threads on demand and reuses idle ones. Because of @Singleton, the
        // component creates only one pool.
        final ExecutorService pool = Executors.newCachedThreadPool();
        // The method reference turns the pool into a ThreadExecutor by passing each task to
        // execute.
        return pool::execute;
    }
}
