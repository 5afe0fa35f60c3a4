/*
 * Dagger factory for the SkillContract.View binding: get asks the SkillModule given at
 * construction for its view on every call, and create is the static way the generated component
 * builds the factory.
 */
package com.ixtevan.zenbenix.model;

import com.ixtevan.zenbenix.presenter.impl.SkillContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SkillModule_ProvideViewFactory implements Factory<SkillContract.View> {
  private final SkillModule module;

  public SkillModule_ProvideViewFactory(SkillModule module) {
    this.module = module;
  }

  @Override
  public SkillContract.View get() {
    // A null from provideView stops here with a NullPointerException carrying this message, so it
    // never reaches the object being injected.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SkillContract.View> create(SkillModule module) {
    return new SkillModule_ProvideViewFactory(module);
  }
}
