/*
 * Adapts FunctionModule.getMainView() to Dagger's Factory interface. Each get() calls the module
 * again and throws NullPointerException with a message if the result is null.
 */
package com.ixtevan.zenbenix.model;

import com.ixtevan.zenbenix.presenter.impl.NewBaseView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FunctionModule_GetMainViewFactory implements Factory<NewBaseView> {
  private final FunctionModule module;

  public FunctionModule_GetMainViewFactory(FunctionModule module) {
    this.module = module;
  }

  @Override
  public NewBaseView get() {
    return Preconditions.checkNotNull(
        module.getMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor. The module is not null-checked here, so a null module
   * fails only when get() runs.
   */
  public static Factory<NewBaseView> create(FunctionModule module) {
    return new FunctionModule_GetMainViewFactory(module);
  }
}
