/*
 * Supplies MainModule's BaseView for injection. Every get() rereads getMainView() and throws a
 * NullPointerException with a fixed message when it is null. The constructor's assert runs only
 * with assertions enabled.
 */
package com.ixtevan.shao.model;

import com.ixtevan.shao.presenter.impl.BaseView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_GetMainViewFactory implements Factory<BaseView> {
  private final MainModule module;

  public MainModule_GetMainViewFactory(MainModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseView get() {  
    return Preconditions.checkNotNull(module.getMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseView> create(MainModule module) {  
    return new MainModule_GetMainViewFactory(module);
  }
}
