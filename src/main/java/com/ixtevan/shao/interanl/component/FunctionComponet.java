/*
 * Dagger component over FunctionModule with one inject method that fills a DiscoverFragment's
 * injected members.
 */
package com.ixtevan.shao.interanl.component;

import com.ixtevan.shao.model.FunctionModule;
import com.ixtevan.shao.view.fragment.main.DiscoverFragment;

import dagger.Component;

@Component(modules = FunctionModule.class)
public interface FunctionComponet {
    /**
     * Inject dependencies
     *
     * @param discoverFragment
     */
    void inject(DiscoverFragment discoverFragment);
}
