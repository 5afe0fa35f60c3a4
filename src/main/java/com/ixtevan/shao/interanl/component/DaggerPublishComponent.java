/*
 * Builds the dependency chain for PublishActivity from a PublishModule: view provider, then
 * PublishPresenter provider, then the members injector that inject() runs. One component holds one
 * chain, fixed at construction; the builder supplies the module and refuses to build without it.
 */
package com.ixtevan.shao.interanl.component;

import com.ixtevan.shao.model.PublishModule;
import com.ixtevan.shao.model.PublishModule_ProvideViewFactory;
import com.ixtevan.shao.presenter.PublishPresenter;
import com.ixtevan.shao.presenter.PublishPresenter_Factory;
import com.ixtevan.shao.presenter.impl.PublishContract;
import com.ixtevan.shao.view.activity.publish.PublishActivity;
import com.ixtevan.shao.view.activity.publish.PublishActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPublishComponent implements PublishComponent {
  private Provider<PublishContract.View> provideViewProvider;

  private Provider<PublishPresenter> publishPresenterProvider;

  private MembersInjector<PublishActivity> publishActivityMembersInjector;

  private DaggerPublishComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The module must already be set, which build() checks before calling the constructor.
    this.provideViewProvider = PublishModule_ProvideViewFactory.create(builder.publishModule);

    // Depends on provideViewProvider from the line above, so the two assignments cannot swap.
    this.publishPresenterProvider = PublishPresenter_Factory.create(provideViewProvider);

    this.publishActivityMembersInjector =
        PublishActivity_MembersInjector.create(publishPresenterProvider);
  }

  @Override
  public void inject(PublishActivity activity) {
    // Fills the activity's injected fields; calling it again injects them again from the same
    // providers.
    publishActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PublishModule publishModule;

    private Builder() {}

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
