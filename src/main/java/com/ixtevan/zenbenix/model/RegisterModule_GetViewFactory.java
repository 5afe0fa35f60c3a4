/*
 * Wraps RegisterModule.getView() as a Dagger Factory. Each get() reads the module's stored view
 * again and throws NullPointerException with a message when it is null.
 */
package com.ixtevan.zenbenix.model;

import com.ixtevan.zenbenix.presenter.impl.RegisterContrack;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterModule_GetViewFactory implements Factory<RegisterContrack.View> {
  private final RegisterModule module;

  public RegisterModule_GetViewFactory(RegisterModule module) {
    this.module = module;
  }

  @Override
  public RegisterContrack.View get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor. A null module fails only when get() is called.
   */
  public static Factory<RegisterContrack.View> create(RegisterModule module) {
    return new RegisterModule_GetViewFactory(module);
  }
}
