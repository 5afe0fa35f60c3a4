/*
 * Wires the subscription screen: SubscribelModule supplies a SubscribeContract.View,
 * SubscribePresenter_Factory creates SubscribePresenter objects from that view provider, and a
 * members injector writes the presenter into a SubscribeActivity. The builder must be given the
 * module before build(), which then links the three pieces once for the life of the component.
 */
package com.ixtevan.zenbenix.interanl.component;

import com.ixtevan.zenbenix.model.SubscribelModule;
import com.ixtevan.zenbenix.model.SubscribelModule_ProvideViewFactory;
import com.ixtevan.zenbenix.presenter.SubscribePresenter;
import com.ixtevan.zenbenix.presenter.SubscribePresenter_Factory;
import com.ixtevan.zenbenix.presenter.impl.SubscribeContract;
import com.ixtevan.zenbenix.view.activity.publish.SubscribeActivity;
import com.ixtevan.zenbenix.view.activity.publish.SubscribeActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSubscribeComponent implements SubscribeComponent {
  private Provider<SubscribeContract.View> provideViewProvider;

  private Provider<SubscribePresenter> subscribePresenterProvider;

  private MembersInjector<SubscribeActivity> subscribeActivityMembersInjector;

  private DaggerSubscribeComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * The three fields are filled in dependency order. A factory created before its input provider
   * would receive null, so this order must be kept.
   */
  private void initialize(final Builder builder) {  
  
    this.provideViewProvider = SubscribelModule_ProvideViewFactory.create(builder.subscribelModule);
  
    this.subscribePresenterProvider = SubscribePresenter_Factory.create(provideViewProvider);
  
    this.subscribeActivityMembersInjector =
        SubscribeActivity_MembersInjector.create(subscribePresenterProvider);
  
  }

  @Override
  public void inject(SubscribeActivity activity) {  
    subscribeActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SubscribelModule subscribelModule;
  
    private Builder() {  
    }
  
    /**
     * Two checks guard the module: the setter rejects null, and build() rejects a builder whose
     * setter was never called, reporting the module's canonical class name.
     */
    public SubscribeComponent build() {  
      if (subscribelModule == null) {
        throw new IllegalStateException(
            SubscribelModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSubscribeComponent(this);
    }
  
    public Builder subscribelModule(SubscribelModule subscribelModule) {  
      this.subscribelModule = Preconditions.checkNotNull(subscribelModule);
      return this;
    }
  }
}
