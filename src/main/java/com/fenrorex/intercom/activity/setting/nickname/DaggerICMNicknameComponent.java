/*
 * Wires up the nickname screen. Builder collects an ICMNicknameModule and an AppComponent, build()
 * checks both, and initialize links providers so that inject() can fill the activity. The
 * presenter is made from the module's model and view, then its members are injected from a
 * provider that reads the Context from AppComponent. No presenter, model, view or Context is
 * fetched until a provider is first asked. The presenter provider keeps its first result for the
 * life of the component.
 */
package com.fenrorex.intercom.activity.setting.nickname;

import android.content.Context;

import com.fenrorex.universal.dagger.component.AppComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the object graph for ICMNicknameActivity from a ICMNicknameModule and an AppComponent. Each build()
 * call yields a separate graph with its own presenter.
 */
public final class DaggerICMNicknameComponent implements ICMNicknameComponent {
  private Provider<Context> contextProvider;
  private MembersInjector<ICMNicknamePresenter> iCMNicknamePresenterMembersInjector;
  private Provider<ICMNicknameContract.ICMNicknameModel> provideModelProvider;
  private Provider<ICMNicknameContract.ICMNickNameView> provideViewProvider;
  private Provider<ICMNicknamePresenter> iCMNicknamePresenterProvider;
  private MembersInjector<ICMNicknameActivity> iCMNicknameActivityMembersInjector;

  private DaggerICMNicknameComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Each field is built from ones set above it. The presenter factory needs the injector, model
   * and view providers, and the activity injector needs the presenter provider. Reordering these
   * lines would hand null fields to the later factories. Builder fields are read only here, so
   * setter calls made after build() do not reach this component.
   */
  private void initialize(final Builder builder) {  
    this.contextProvider = new AppComponentContextProvider(builder.appComponent);
    this.iCMNicknamePresenterMembersInjector = ICMNicknamePresenter_MembersInjector.create(contextProvider);
    this.provideModelProvider = ICMNicknameModule_ProvideModelFactory.create(builder.iCMNicknameModule);
    this.provideViewProvider = ICMNicknameModule_ProvideViewFactory.create(builder.iCMNicknameModule);
    // DoubleCheck runs the wrapped factory on the first get() only and returns that instance on
    // every later get().
    this.iCMNicknamePresenterProvider = DoubleCheck.provider(ICMNicknamePresenter_Factory.create(
        iCMNicknamePresenterMembersInjector, provideModelProvider, provideViewProvider));
    this.iCMNicknameActivityMembersInjector =
        ICMNicknameActivity_MembersInjector.create(iCMNicknamePresenterProvider);
  }

  /**
   * Only hands the presenter provider on, through the activity injector; no other part of the
   * activity is touched.
   */
  @Override
  public void inject(ICMNicknameActivity activity) {
    iCMNicknameActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ICMNicknameModule iCMNicknameModule;
    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * The module is checked first, so with neither part set the message is
     * "com.fenrorex.intercom.activity.setting.nickname.ICMNicknameModule must be set".
     */
    public ICMNicknameComponent build() {  
      if (iCMNicknameModule == null) {
        throw new IllegalStateException(ICMNicknameModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerICMNicknameComponent(this);
    }

    /**
     * Null is refused at once with a NullPointerException, and a second call replaces the earlier
     * module.
     */
    public Builder iCMNicknameModule(ICMNicknameModule iCMNicknameModule) {  
      this.iCMNicknameModule = Preconditions.checkNotNull(iCMNicknameModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class AppComponentContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    AppComponentContextProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {  
      // AppComponent is asked again on every get(), with no caching. A null context becomes a
      // NullPointerException carrying this message.
      return Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
