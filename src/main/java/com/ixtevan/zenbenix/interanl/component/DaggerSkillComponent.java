/*
 * Wires the skills screen: SkillModule supplies a SkillContract.View, SkillPresenter_Factory makes
 * SkillPresenter instances from that view provider, and a members injector fills the presenter
 * into a MoreSkillActivity. Callers use builder(), then skillModule(...), then build(), then
 * inject() for each activity.
 */
package com.ixtevan.zenbenix.interanl.component;

import com.ixtevan.zenbenix.model.SkillModule;
import com.ixtevan.zenbenix.model.SkillModule_ProvideViewFactory;
import com.ixtevan.zenbenix.presenter.SkillPresenter;
import com.ixtevan.zenbenix.presenter.SkillPresenter_Factory;
import com.ixtevan.zenbenix.presenter.impl.SkillContract;
import com.ixtevan.zenbenix.view.activity.publish.MoreSkillActivity;
import com.ixtevan.zenbenix.view.activity.publish.MoreSkillActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSkillComponent implements SkillComponent {
  private Provider<SkillContract.View> provideViewProvider;

  private Provider<SkillPresenter> skillPresenterProvider;

  private MembersInjector<MoreSkillActivity> moreSkillActivityMembersInjector;

  private DaggerSkillComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Creation follows the dependency chain of view, then presenter, then injector. Each step uses
   * the provider stored just before it, so the steps cannot be reordered.
   */
  private void initialize(final Builder builder) {  
  
    this.provideViewProvider = SkillModule_ProvideViewFactory.create(builder.skillModule);
  
    this.skillPresenterProvider = SkillPresenter_Factory.create(provideViewProvider);
  
    this.moreSkillActivityMembersInjector =
        MoreSkillActivity_MembersInjector.create(skillPresenterProvider);
  
  }

  @Override
  public void inject(MoreSkillActivity activity) {  
    moreSkillActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SkillModule skillModule;
  
    private Builder() {  
    }
  
    public SkillComponent build() {  
      if (skillModule == null) {
        throw new IllegalStateException(SkillModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSkillComponent(this);
    }
  
    /**
     * Returns the same builder for chaining. Passing null throws NullPointerException at once,
     * before build() runs its own missing-module check.
     */
    public Builder skillModule(SkillModule skillModule) {  
      this.skillModule = Preconditions.checkNotNull(skillModule);
      return this;
    }
  }
}
