/*
 * Wires a DiscoverFragment from a FunctionModule: the module's view factory feeds the
 * DiscoverPresenter factory, which feeds the members injector that inject() applies to the
 * fragment. The builder must receive the module before build(), and the provider chain is created
 * once per component instance.
 */
package com.ixtevan.shao.interanl.component;

import com.ixtevan.shao.model.FunctionModule;
import com.ixtevan.shao.model.FunctionModule_GetMainViewFactory;
import com.ixtevan.shao.presenter.DiscoverPresenter;
import com.ixtevan.shao.presenter.DiscoverPresenter_Factory;
import com.ixtevan.shao.presenter.impl.NewBaseView;
import com.ixtevan.shao.view.fragment.main.DiscoverFragment;
import com.ixtevan.shao.view.fragment.main.DiscoverFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFunctionComponet implements FunctionComponet {
  private Provider<NewBaseView> getMainViewProvider;

  private Provider<DiscoverPresenter> discoverPresenterProvider;

  private MembersInjector<DiscoverFragment> discoverFragmentMembersInjector;

  private DaggerFunctionComponet(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call takes the provider assigned just before it, so moving a line
   * would pass a still-null field.
   */
  private void initialize(final Builder builder) {
    this.getMainViewProvider = FunctionModule_GetMainViewFactory.create(builder.functionModule);

    this.discoverPresenterProvider = DiscoverPresenter_Factory.create(getMainViewProvider);

    this.discoverFragmentMembersInjector =
        DiscoverFragment_MembersInjector.create(discoverPresenterProvider);
  }

  @Override
  public void inject(DiscoverFragment discoverFragment) {
    discoverFragmentMembersInjector.injectMembers(discoverFragment);
  }

  public static final class Builder {
    private FunctionModule functionModule;

    private Builder() {}

    public FunctionComponet build() {
      // A missing module fails here with IllegalStateException rather than later during injection.
      if (functionModule == null) {
        throw new IllegalStateException(FunctionModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerFunctionComponet(this);
    }

    public Builder functionModule(FunctionModule functionModule) {
      // A null module is rejected at once by checkNotNull instead of being stored.
      this.functionModule = Preconditions.checkNotNull(functionModule);
      return this;
    }
  }
}
