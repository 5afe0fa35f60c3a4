/*
 * Builds the main screen's graph from one MainModule, which supplies both a Context and a
 * BaseView. MainPresenter_Factory combines those two providers, and separate members injectors
 * hand presenters to MainActivity and CompanyMainActivity. Both injections draw from the same
 * presenter provider.
 */
package com.ixtevan.zenbenix.interanl.component;

import android.content.Context;

import com.ixtevan.zenbenix.model.MainModule;
import com.ixtevan.zenbenix.model.MainModule_GetContextFactory;
import com.ixtevan.zenbenix.model.MainModule_GetMainViewFactory;
import com.ixtevan.zenbenix.presenter.MainPresenter;
import com.ixtevan.zenbenix.presenter.MainPresenter_Factory;
import com.ixtevan.zenbenix.presenter.impl.BaseView;
import com.ixtevan.zenbenix.view.activity.main.MainActivity;
import com.ixtevan.zenbenix.view.activity.main.MainActivity_MembersInjector;
import com.ixtevan.im.activity.company.CompanyMainActivity;
import com.ixtevan.im.activity.company.CompanyMainActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerMainComponet implements MainComponet {
  private Provider<Context> getContextProvider;

  private Provider<BaseView> getMainViewProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<CompanyMainActivity> companyMainActivityMembersInjector;

  private DaggerMainComponet(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Both module factories must exist before the presenter factory, which takes them as context
   * first and view second. The two injectors come last because each one takes the presenter
   * provider.
   */
  private void initialize(final Builder builder) {  
  
    this.getContextProvider = MainModule_GetContextFactory.create(builder.mainModule);
  
    this.getMainViewProvider = MainModule_GetMainViewFactory.create(builder.mainModule);
  
    this.mainPresenterProvider =
        MainPresenter_Factory.create(getContextProvider, getMainViewProvider);
  
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(mainPresenterProvider);
  
    this.companyMainActivityMembersInjector =
        CompanyMainActivity_MembersInjector.create(mainPresenterProvider);
  
  }

  @Override
  public void inject(MainActivity mainActivity) {  
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  /**
   * The compiler picks between the two inject overloads from the declared type of the argument, so
   * the caller's variable type decides which injector runs.
   */
  @Override
  public void inject(CompanyMainActivity companyActivity) {  
    companyMainActivityMembersInjector.injectMembers(companyActivity);
  }

  public static final class Builder {
    private MainModule mainModule;
  
    private Builder() {  
    }
  
    public MainComponet build() {  
      // The single module feeds both the context provider and the view provider, so without it
      // neither could be created.
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponet(this);
    }
  
    public Builder mainModule(MainModule mainModule) {  
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }
  }
}
