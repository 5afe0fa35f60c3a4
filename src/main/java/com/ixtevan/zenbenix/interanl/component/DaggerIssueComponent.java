/*
 * Builds the object graph for the overview screen: IssueModule supplies the IssueContract.View,
 * IssuePresenter_Factory turns that into IssuePresenter instances, and the members injector places
 * one into an OverviewActivity. Callers set the module on the builder, call build(), then call
 * inject() for each activity.
 */
package com.ixtevan.zenbenix.interanl.component;

import com.ixtevan.zenbenix.model.IssueModule;
import com.ixtevan.zenbenix.model.IssueModule_ProvideViewFactory;
import com.ixtevan.zenbenix.presenter.IssuePresenter;
import com.ixtevan.zenbenix.presenter.IssuePresenter_Factory;
import com.ixtevan.zenbenix.presenter.impl.IssueContract;
import com.ixtevan.zenbenix.view.activity.publish.OverviewActivity;
import com.ixtevan.zenbenix.view.activity.publish.OverviewActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerIssueComponent implements IssueComponent {
  private Provider<IssueContract.View> provideViewProvider;

  private Provider<IssuePresenter> issuePresenterProvider;

  private MembersInjector<OverviewActivity> overviewActivityMembersInjector;

  private DaggerIssueComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Providers are chained in dependency order, and each create call takes the field assigned just
   * above it. Reordering would give a later factory a null input.
   */
  private void initialize(final Builder builder) {  
  
    this.provideViewProvider = IssueModule_ProvideViewFactory.create(builder.issueModule);
  
    this.issuePresenterProvider = IssuePresenter_Factory.create(provideViewProvider);
  
    this.overviewActivityMembersInjector =
        OverviewActivity_MembersInjector.create(issuePresenterProvider);
  
  }

  @Override
  public void inject(OverviewActivity activity) {  
    overviewActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private IssueModule issueModule;
  
    private Builder() {  
    }
  
    public IssueComponent build() {  
      if (issueModule == null) {
        throw new IllegalStateException(IssueModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerIssueComponent(this);
    }
  
    /**
     * A null module is refused here with NullPointerException, while a module that was never set
     * is caught later in build().
     */
    public Builder issueModule(IssueModule issueModule) {  
      this.issueModule = Preconditions.checkNotNull(issueModule);
      return this;
    }
  }
}
