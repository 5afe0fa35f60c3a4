/*
 * Dagger component that injects a DiscoverFragment using FunctionModule, which supplies a
 * NewBaseView.
 */
package com.ixtevan.zenbenix.interanl.component;

import com.ixtevan.zenbenix.model.FunctionModule;
import com.ixtevan.zenbenix.view.fragment.main.DiscoverFragment;

import dagger.Component;

@Component(modules = {FunctionModule.class})
public interface FunctionComponet {
    void inject(DiscoverFragment fragment);
}
