/*
 * Supplies RegisterModule's View on each get(). It throws a NullPointerException with a fixed
 * message when the view given to either RegisterModule constructor was null. The constructor's
 * assert runs only with assertions enabled.
 */
package com.ixtevan.shao.model;

import com.ixtevan.shao.presenter.impl.RegisterContrack;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterModule_GetViewFactory implements Factory<RegisterContrack.View> {
  private final RegisterModule module;

  public RegisterModule_GetViewFactory(RegisterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public RegisterContrack.View get() {  
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterContrack.View> create(RegisterModule module) {  
    return new RegisterModule_GetViewFactory(module);
  }
}
