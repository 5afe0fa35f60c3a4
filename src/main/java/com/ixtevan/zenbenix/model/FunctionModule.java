/*
 * Dagger module that holds one NewBaseView given at construction and returns that same reference
 * for every request.
 */
package com.ixtevan.zenbenix.model;

import com.ixtevan.zenbenix.presenter.impl.NewBaseView;

import dagger.Module;
import dagger.Provides;

@Module
public class FunctionModule {

    NewBaseView mainView;

    public FunctionModule(NewBaseView mainView){
        this.mainView = mainView;
    }

    /**
     * If the stored view is null, the failure surfaces in FunctionModule_GetMainViewFactory.get().
     */
    @Provides
    public  NewBaseView getMainView(){
        return mainView;
    }

}
