/*
 * Wraps MainModule.getMainView() as a Dagger Factory. Every get() asks the module again and throws
 * NullPointerException with a message when the module returns null.
 */
package com.ixtevan.zenbenix.model;

import com.ixtevan.zenbenix.presenter.impl.BaseView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_GetMainViewFactory implements Factory<BaseView> {
  private final MainModule module;

  public MainModule_GetMainViewFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public BaseView get() {
    return Preconditions.checkNotNull(
        module.getMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor. A null module is accepted here and fails only on get().
   */
  public static Factory<BaseView> create(MainModule module) {
    return new MainModule_GetMainViewFactory(module);
  }
}
