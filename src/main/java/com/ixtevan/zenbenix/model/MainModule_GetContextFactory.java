package com.ixtevan.zenbenix.model;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls the module on every get(), with no caching.
 */
public final class MainModule_GetContextFactory implements Factory<Context> {
  private final MainModule module;

  public MainModule_GetContextFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // A null context from MainModule raises a NullPointerException here because the binding is not
    // @Nullable.
    return Preconditions.checkNotNull(
        module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(MainModule module) {
    return new MainModule_GetContextFactory(module);
  }
}
