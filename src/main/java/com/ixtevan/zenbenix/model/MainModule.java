/*
 * Dagger module supplying two bindings, a BaseView and an Android Context, both fixed at
 * construction and returned as stored.
 */
package com.ixtevan.zenbenix.model;

import android.content.Context;

import com.ixtevan.zenbenix.presenter.impl.BaseView;

import dagger.Module;
import dagger.Provides;

@Module
public class MainModule {
    BaseView mainView;
    Context context;

    /**
     * Neither argument is checked, so a null view fails later, inside
     * MainModule_GetMainViewFactory.get().
     */
    public MainModule(Context context,BaseView mainView){
        this.mainView = mainView;
        this.context = context;
    }

    @Provides
    public  BaseView getMainView(){
        return mainView;
    }

    @Provides
    public Context getContext(){
        return context;
    }

}
