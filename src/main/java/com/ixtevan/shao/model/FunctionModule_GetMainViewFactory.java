/*
 * Supplies the NewBaseView held by a FunctionModule. Each get() asks the module again and throws a
 * NullPointerException with a fixed message if the module returns null.
 */
package com.ixtevan.shao.model;

import com.ixtevan.shao.presenter.impl.NewBaseView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FunctionModule_GetMainViewFactory implements Factory<NewBaseView> {
  private final FunctionModule module;

  public FunctionModule_GetMainViewFactory(FunctionModule module) {  
    // This check runs only when assertions are enabled; otherwise a null module fails at the first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public NewBaseView get() {  
    return Preconditions.checkNotNull(module.getMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewBaseView> create(FunctionModule module) {  
    return new FunctionModule_GetMainViewFactory(module);
  }
}
