package com.ixtevan.shao.model;

import com.ixtevan.shao.presenter.impl.NewBaseView;

import dagger.Module;
import dagger.Provides;

/**
 * Module that provides the MainView to the injector
 */
@Module
public class FunctionModule {

    NewBaseView mainView;

    public FunctionModule(NewBaseView mainView) {
        this.mainView = mainView;
    }

    /**
     * Must not return null, or the generated factory throws on injection.
     */
    @Provides
    public NewBaseView getMainView() {
        return mainView;
    }

}
