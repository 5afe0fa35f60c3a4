/*
 * Provides injection for SubscribeActivity from a SubscribelModule, chaining the module's
 * SubscribeContract.View factory into the SubscribePresenter factory and that into the activity's
 * members injector. The builder collects and checks the module, then passes itself to the private
 * constructor, which runs initialize once to create the chain.
 */
package com.ixtevan.shao.interanl.component;

import com.ixtevan.shao.model.SubscribelModule;
import com.ixtevan.shao.model.SubscribelModule_ProvideViewFactory;
import com.ixtevan.shao.presenter.SubscribePresenter;
import com.ixtevan.shao.presenter.SubscribePresenter_Factory;
import com.ixtevan.shao.presenter.impl.SubscribeContract;
import com.ixtevan.shao.view.activity.publish.SubscribeActivity;
import com.ixtevan.shao.view.activity.publish.SubscribeActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSubscribeComponent implements SubscribeComponent {
  private Provider<SubscribeContract.View> provideViewProvider;

  private Provider<SubscribePresenter> subscribePresenterProvider;

  private MembersInjector<SubscribeActivity> subscribeActivityMembersInjector;

  private DaggerSubscribeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Reads builder.subscribelModule, which build() has already checked is set.
    this.provideViewProvider = SubscribelModule_ProvideViewFactory.create(builder.subscribelModule);

    // Must follow the line above, since it wraps provideViewProvider.
    this.subscribePresenterProvider = SubscribePresenter_Factory.create(provideViewProvider);

    this.subscribeActivityMembersInjector =
        SubscribeActivity_MembersInjector.create(subscribePresenterProvider);
  }

  @Override
  public void inject(SubscribeActivity activity) {
    // Injects the activity's members, taking the presenter from the provider chain built in
    // initialize.
    subscribeActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SubscribelModule subscribelModule;

    private Builder() {}

    public SubscribeComponent build() {
      if (subscribelModule == null) {
        throw new IllegalStateException(SubscribelModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSubscribeComponent(this);
    }

    public Builder subscribelModule(SubscribelModule subscribelModule) {
      // A null argument throws at once through checkNotNull, so the field stays null only if this
      // setter was never called.
      this.subscribelModule = Preconditions.checkNotNull(subscribelModule);
      return this;
    }
  }
}
