/*
 * A Dagger factory that provides the Publish screen's view. Each get asks
 * PublishModule.provideView afresh, with no caching, and a null result is refused.
 */
package com.ixtevan.zenbenix.model;

import com.ixtevan.zenbenix.presenter.impl.PublishContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublishModule_ProvideViewFactory implements Factory<PublishContract.View> {
  private final PublishModule module;

  public PublishModule_ProvideViewFactory(PublishModule module) {
    this.module = module;
  }

  @Override
  public PublishContract.View get() {
    // The binding is not @Nullable, so a null view from the module throws NullPointerException
    // here.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PublishContract.View> create(PublishModule module) {
    return new PublishModule_ProvideViewFactory(module);
  }
}
