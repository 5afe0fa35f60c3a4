/*
 * Supplies RegisterPresenter objects built around a view from RegisterModule. This component has
 * no inject method, so callers get a presenter by calling presenter(). The builder requires the
 * module, and initialize() prepares the view provider and a presenter factory.
 */
package com.ixtevan.zenbenix.interanl.component;

import com.ixtevan.zenbenix.model.RegisterModule;
import com.ixtevan.zenbenix.model.RegisterModule_GetViewFactory;
import com.ixtevan.zenbenix.presenter.RegisterPresenter;
import com.ixtevan.zenbenix.presenter.RegisterPresenter_Factory;
import com.ixtevan.zenbenix.presenter.impl.RegisterContrack;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRegisterComponent implements RegisterComponent {
    private Provider<RegisterContrack.View> getViewProvider;

    private Provider<RegisterPresenter> registerPresenterProvider;

    private DaggerRegisterComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        this.getViewProvider = RegisterModule_GetViewFactory.create(builder.registerModule);

        this.registerPresenterProvider = RegisterPresenter_Factory.create(getViewProvider);

    }

    /**
     * Calls the RegisterPresenter constructor directly with a view fetched from the view provider,
     * so every call returns a new presenter instance.
     */
    @Override
    public RegisterPresenter presenter() {
        return new RegisterPresenter(getViewProvider.get());
    }

    public static final class Builder {
        private RegisterModule registerModule;

        private Builder() {
        }

        public RegisterComponent build() {
            // Fails with IllegalStateException when registerModule was never called, since the
            // view provider would have no module to read.
            if (registerModule == null) {
                throw new IllegalStateException(RegisterModule.class.getCanonicalName()
                        + " must be set");
            }
            return new DaggerRegisterComponent(this);
        }

        public Builder registerModule(RegisterModule registerModule) {
            this.registerModule = Preconditions.checkNotNull(registerModule);
            return this;
        }
    }
}
