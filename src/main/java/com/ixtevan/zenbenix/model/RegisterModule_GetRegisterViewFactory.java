/*
 * Wraps RegisterModule.getRegisterView() as a Dagger Factory. Each get() reads the module again
 * and throws NullPointerException with a message if the result is null, which can only happen
 * through the two-argument RegisterModule constructor.
 */
package com.ixtevan.zenbenix.model;

import com.ixtevan.zenbenix.presenter.impl.RegisterContrack;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterModule_GetRegisterViewFactory
    implements Factory<RegisterContrack.RegisterView> {
  private final RegisterModule module;

  public RegisterModule_GetRegisterViewFactory(RegisterModule module) {
    this.module = module;
  }

  @Override
  public RegisterContrack.RegisterView get() {
    return Preconditions.checkNotNull(
        module.getRegisterView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor, with no null check on the module.
   */
  public static Factory<RegisterContrack.RegisterView> create(RegisterModule module) {
    return new RegisterModule_GetRegisterViewFactory(module);
  }
}
