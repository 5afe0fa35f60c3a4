/*
 * Hands out the Context and BaseView given to the constructor, unchanged and unchecked. A null
 * view only fails in MainModule_GetMainViewFactory.
 */
package com.ixtevan.shao.model;

import android.content.Context;

import com.ixtevan.shao.presenter.impl.BaseView;

import dagger.Module;
import dagger.Provides;

/**
 * Module that provides the MainView to the injector
 */
@Module
public class MainModule {

    BaseView mainView;
    /**
     * Provided as is; the module does not decide which Context this is.
     */
    Context context;

    public MainModule(Context context, BaseView mainView) {
        this.mainView = mainView;
        this.context = context;
    }

    @Provides
    public BaseView getMainView() {
        return mainView;
    }

    @Provides
    public Context getContext() {
        return context;
    }

}
