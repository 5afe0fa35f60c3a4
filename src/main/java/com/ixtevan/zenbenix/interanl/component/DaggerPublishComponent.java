/*
 * Wires the publish screen: PublishModule provides the PublishContract.View,
 * PublishPresenter_Factory creates PublishPresenter from that view provider, and a members
 * injector writes the presenter into a PublishActivity. The builder holds the module until
 * build(), which checks it and runs initialize() once for the new component.
 */
package com.ixtevan.zenbenix.interanl.component;

import com.ixtevan.zenbenix.model.PublishModule;
import com.ixtevan.zenbenix.model.PublishModule_ProvideViewFactory;
import com.ixtevan.zenbenix.presenter.PublishPresenter;
import com.ixtevan.zenbenix.presenter.PublishPresenter_Factory;
import com.ixtevan.zenbenix.presenter.impl.PublishContract;
import com.ixtevan.zenbenix.view.activity.publish.PublishActivity;
import com.ixtevan.zenbenix.view.activity.publish.PublishActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerPublishComponent implements PublishComponent {
  private Provider<PublishContract.View> provideViewProvider;

  private Provider<PublishPresenter> publishPresenterProvider;

  private MembersInjector<PublishActivity> publishActivityMembersInjector;

  private DaggerPublishComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Each assignment depends on the field set by the one before it, so the view provider, the
   * presenter provider and the injector must be created in this order.
   */
  private void initialize(final Builder builder) {  
  
    this.provideViewProvider = PublishModule_ProvideViewFactory.create(builder.publishModule);
  
    this.publishPresenterProvider = PublishPresenter_Factory.create(provideViewProvider);
  
    this.publishActivityMembersInjector =
        PublishActivity_MembersInjector.create(publishPresenterProvider);
  
  }

  /**
   * Injection does no setup of its own and only delegates to the injector prepared during
   * construction, so one component can inject many activities.
   */
  @Override
  public void inject(PublishActivity activity) {  
    publishActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PublishModule publishModule;
  
    private Builder() {  
    }
  
    public PublishComponent build() {  
      if (publishModule == null) {
        throw new IllegalStateException(PublishModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerPublishComponent(this);
    }
  
    public Builder publishModule(PublishModule publishModule) {  
      this.publishModule = Preconditions.checkNotNull(publishModule);
      return this;
    }
  }
}
