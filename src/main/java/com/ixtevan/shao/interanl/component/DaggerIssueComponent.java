/*
 * Wires an OverviewActivity from an IssueModule: the module's IssueContract.View factory supplies
 * the IssuePresenter factory, whose provider backs the members injector used by inject(). All
 * three are built once, when build() constructs the component.
 */
package com.ixtevan.shao.interanl.component;

import com.ixtevan.shao.model.IssueModule;
import com.ixtevan.shao.model.IssueModule_ProvideViewFactory;
import com.ixtevan.shao.presenter.IssuePresenter;
import com.ixtevan.shao.presenter.IssuePresenter_Factory;
import com.ixtevan.shao.presenter.impl.IssueContract;
import com.ixtevan.shao.view.activity.publish.OverviewActivity;
import com.ixtevan.shao.view.activity.publish.OverviewActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerIssueComponent implements IssueComponent {
  private Provider<IssueContract.View> provideViewProvider;

  private Provider<IssuePresenter> issuePresenterProvider;

  private MembersInjector<OverviewActivity> overviewActivityMembersInjector;

  private DaggerIssueComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create receives the provider assigned on the previous line, so this order is required for
   * the chain to hold non-null links.
   */
  private void initialize(final Builder builder) {
    this.provideViewProvider = IssueModule_ProvideViewFactory.create(builder.issueModule);

    this.issuePresenterProvider = IssuePresenter_Factory.create(provideViewProvider);

    this.overviewActivityMembersInjector =
        OverviewActivity_MembersInjector.create(issuePresenterProvider);
  }

  @Override
  public void inject(OverviewActivity activity) {
    // Sets the activity's injected members, taking its presenter from the presenter provider
    // during this call.
    overviewActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private IssueModule issueModule;

    private Builder() {}

    public IssueComponent build() {
      if (issueModule == null) {
        // Building without a module throws IllegalStateException naming the module class.
        throw new IllegalStateException(IssueModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerIssueComponent(this);
    }

    public Builder issueModule(IssueModule issueModule) {
      this.issueModule = Preconditions.checkNotNull(issueModule);
      return this;
    }
  }
}
