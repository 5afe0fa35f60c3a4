/*
 * Dagger factory that creates a fresh RegisterPresenter per get call; since the constructor calls
 * setPresenter, each get also hands the provided view the new instance.
 */
package com.ixtevan.zenbenix.presenter;

import com.ixtevan.zenbenix.presenter.impl.RegisterContrack;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final Provider<RegisterContrack.View> viewProvider;

  public RegisterPresenter_Factory(Provider<RegisterContrack.View> viewProvider) {  
    this.viewProvider = viewProvider;
  }

  @Override
  public RegisterPresenter get() {  
    return new RegisterPresenter(viewProvider.get());
  }

  /**
   * Static creator wrapping the public constructor.
   */
  public static Factory<RegisterPresenter> create(Provider<RegisterContrack.View> viewProvider) {
    return new RegisterPresenter_Factory(viewProvider);  
  }
}
