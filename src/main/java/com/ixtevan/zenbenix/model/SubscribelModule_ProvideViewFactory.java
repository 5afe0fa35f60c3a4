/*
 * Dagger factory for the SubscribeContract.View binding: each get call delegates to provideView of
 * the SubscribelModule held since construction, and create builds the factory from that module.
 */
package com.ixtevan.zenbenix.model;

import com.ixtevan.zenbenix.presenter.impl.SubscribeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubscribelModule_ProvideViewFactory implements Factory<SubscribeContract.View> {
  private final SubscribelModule module;

  public SubscribelModule_ProvideViewFactory(SubscribelModule module) {
    this.module = module;
  }

  @Override
  public SubscribeContract.View get() {
    // provideView must not return null; Preconditions.checkNotNull turns a null into a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubscribeContract.View> create(SubscribelModule module) {
    return new SubscribelModule_ProvideViewFactory(module);
  }
}
