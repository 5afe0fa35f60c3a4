/*
 * Supplies RegisterModule's RegisterView. It rereads the view on each get() and throws a
 * NullPointerException with a fixed message if the view is null. The one-argument RegisterModule
 * constructor yields the placeholder, so the check passes there.
 */
package com.ixtevan.shao.model;

import com.ixtevan.shao.presenter.impl.RegisterContrack;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterModule_GetRegisterViewFactory implements Factory<RegisterContrack.RegisterView> {
  private final RegisterModule module;

  public RegisterModule_GetRegisterViewFactory(RegisterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public RegisterContrack.RegisterView get() {  
    return Preconditions.checkNotNull(module.getRegisterView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterContrack.RegisterView> create(RegisterModule module) {  
    return new RegisterModule_GetRegisterViewFactory(module);
  }
}
