/*
 * Connects a SkillModule to MoreSkillActivity: the module's SkillContract.View factory feeds the
 * SkillPresenter factory, and the resulting provider backs the members injector that inject()
 * applies. The chain is set up once per component by initialize, called from the private
 * constructor that only the builder reaches.
 */
package com.ixtevan.shao.interanl.component;

import com.ixtevan.shao.model.SkillModule;
import com.ixtevan.shao.model.SkillModule_ProvideViewFactory;
import com.ixtevan.shao.presenter.SkillPresenter;
import com.ixtevan.shao.presenter.SkillPresenter_Factory;
import com.ixtevan.shao.presenter.impl.SkillContract;
import com.ixtevan.shao.view.activity.publish.MoreSkillActivity;
import com.ixtevan.shao.view.activity.publish.MoreSkillActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSkillComponent implements SkillComponent {
  private Provider<SkillContract.View> provideViewProvider;

  private Provider<SkillPresenter> skillPresenterProvider;

  private MembersInjector<MoreSkillActivity> moreSkillActivityMembersInjector;

  private DaggerSkillComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order follows dependencies: view provider, presenter provider, then injector; each step needs
   * the field set just before it.
   */
  private void initialize(final Builder builder) {
    this.provideViewProvider = SkillModule_ProvideViewFactory.create(builder.skillModule);

    this.skillPresenterProvider = SkillPresenter_Factory.create(provideViewProvider);

    this.moreSkillActivityMembersInjector =
        MoreSkillActivity_MembersInjector.create(skillPresenterProvider);
  }

  @Override
  public void inject(MoreSkillActivity activity) {
    // Populates the activity's injected members from the presenter provider.
    moreSkillActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SkillModule skillModule;

    private Builder() {}

    public SkillComponent build() {
      // Requires skillModule; calling build() without it throws IllegalStateException.
      if (skillModule == null) {
        throw new IllegalStateException(SkillModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSkillComponent(this);
    }

    public Builder skillModule(SkillModule skillModule) {
      // checkNotNull rejects null, so the field, once set, holds a real module.
      this.skillModule = Preconditions.checkNotNull(skillModule);
      return this;
    }
  }
}
