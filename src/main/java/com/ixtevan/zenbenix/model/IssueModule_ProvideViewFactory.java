/*
 * A Dagger factory that gives the Issue screen its view. Each get calls IssueModule.provideView
 * again, with no caching, and rejects a null result.
 */
package com.ixtevan.zenbenix.model;

import com.ixtevan.zenbenix.presenter.impl.IssueContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IssueModule_ProvideViewFactory implements Factory<IssueContract.View> {
  private final IssueModule module;

  public IssueModule_ProvideViewFactory(IssueModule module) {
    this.module = module;
  }

  @Override
  public IssueContract.View get() {
    // A null view from the module throws NullPointerException with this message, because the
    // binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IssueContract.View> create(IssueModule module) {
    return new IssueModule_ProvideViewFactory(module);
  }
}
