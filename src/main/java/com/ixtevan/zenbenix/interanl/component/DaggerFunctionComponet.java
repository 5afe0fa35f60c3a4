/*
 * Wires the discover screen: the FunctionModule supplies a NewBaseView, a presenter factory builds
 * DiscoverPresenter from that view provider, and a members injector writes the presenter into a
 * DiscoverFragment. The builder must receive a module before build(), after which initialize()
 * links the providers once and inject() reuses them for every fragment.
 */
package com.ixtevan.zenbenix.interanl.component;

import com.ixtevan.zenbenix.model.FunctionModule;
import com.ixtevan.zenbenix.model.FunctionModule_GetMainViewFactory;
import com.ixtevan.zenbenix.presenter.DiscoverPresenter;
import com.ixtevan.zenbenix.presenter.DiscoverPresenter_Factory;
import com.ixtevan.zenbenix.presenter.impl.NewBaseView;
import com.ixtevan.zenbenix.view.fragment.main.DiscoverFragment;
import com.ixtevan.zenbenix.view.fragment.main.DiscoverFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerFunctionComponet implements FunctionComponet {
  private Provider<NewBaseView> getMainViewProvider;

  private Provider<DiscoverPresenter> discoverPresenterProvider;

  private MembersInjector<DiscoverFragment> discoverFragmentMembersInjector;

  private DaggerFunctionComponet(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here, because each create call takes the field assigned just before it. Moving a
   * line up would hand a null field to the next factory.
   */
  private void initialize(final Builder builder) {  
  
    this.getMainViewProvider = FunctionModule_GetMainViewFactory.create(builder.functionModule);
  
    this.discoverPresenterProvider = DiscoverPresenter_Factory.create(getMainViewProvider);
  
    this.discoverFragmentMembersInjector =
        DiscoverFragment_MembersInjector.create(discoverPresenterProvider);
  
  }

  @Override
  public void inject(DiscoverFragment fragment) {  
    discoverFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private FunctionModule functionModule;
  
    private Builder() {  
    }
  
    public FunctionComponet build() {  
      // Without a module the chain has no source for the view, so build fails at once with
      // IllegalStateException rather than creating a component that cannot be used.
      if (functionModule == null) {
        throw new IllegalStateException(FunctionModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerFunctionComponet(this);
    }
  
    public Builder functionModule(FunctionModule functionModule) {  
      this.functionModule = Preconditions.checkNotNull(functionModule);
      return this;
    }
  }
}
