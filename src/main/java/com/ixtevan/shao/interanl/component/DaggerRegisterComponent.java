/*
 * Supplies RegisterPresenter instances built from a RegisterModule, which provides both the
 * RegisterContrack.View and the RegisterContrack.RegisterView that the presenter takes. Both view
 * providers read from the same module instance set on the builder, and build() refuses to run
 * without it.
 */
package com.ixtevan.shao.interanl.component;

import com.ixtevan.shao.model.RegisterModule;
import com.ixtevan.shao.model.RegisterModule_GetRegisterViewFactory;
import com.ixtevan.shao.model.RegisterModule_GetViewFactory;
import com.ixtevan.shao.presenter.RegisterPresenter;
import com.ixtevan.shao.presenter.RegisterPresenter_Factory;
import com.ixtevan.shao.presenter.impl.RegisterContrack;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRegisterComponent implements RegisterComponent {
  private Provider<RegisterContrack.View> getViewProvider;

  private Provider<RegisterContrack.RegisterView> getRegisterViewProvider;

  private Provider<RegisterPresenter> registerPresenterProvider;

  private DaggerRegisterComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.getViewProvider = RegisterModule_GetViewFactory.create(builder.registerModule);

    this.getRegisterViewProvider = RegisterModule_GetRegisterViewFactory.create(builder.registerModule);

    this.registerPresenterProvider =
        RegisterPresenter_Factory.create(getViewProvider, getRegisterViewProvider);
  }

  @Override
  public RegisterPresenter presenter() {
    // Constructs a new presenter on every call, passing a fresh get() from each view provider in
    // constructor order: View first, then RegisterView.
    return new RegisterPresenter(getViewProvider.get(), getRegisterViewProvider.get());
  }

  public static final class Builder {
    private RegisterModule registerModule;

    private Builder() {}

    public RegisterComponent build() {
      // A missing module ends the build with IllegalStateException instead of a null-backed
      // provider.
      if (registerModule == null) {
        throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterComponent(this);
    }

    public Builder registerModule(RegisterModule registerModule) {
      // Null is rejected here, so a module that has been set is never null.
      this.registerModule = Preconditions.checkNotNull(registerModule);
      return this;
    }
  }
}
