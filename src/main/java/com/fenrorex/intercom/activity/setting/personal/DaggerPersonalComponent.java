/*
 * Wires up the profile screen. Builder takes a PersonalModule and an AppComponent, build() checks
 * both, and initialize links the providers that inject() uses. The presenter is built from the
 * module's model and view, then PersonalPresenter_MembersInjector sets its mContext from
 * AppComponent's context. Providers fetch nothing until first asked, and the presenter provider
 * keeps its first result for the component's life.
 */
package com.fenrorex.intercom.activity.setting.personal;

import android.content.Context;

import com.fenrorex.universal.dagger.component.AppComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the object graph for PersonalActivity from a PersonalModule and an AppComponent. Each build()
 * call yields a separate graph with its own presenter.
 */
public final class DaggerPersonalComponent implements PersonalComponent {
  private Provider<Context> contextProvider;
  private MembersInjector<PersonalPresenter> personalPresenterMembersInjector;
  private Provider<PersonalContract.IPersonalModel> provideModelProvider;
  private Provider<PersonalContract.IPersonalView> provideViewProvider;
  private Provider<PersonalPresenter> personalPresenterProvider;
  private MembersInjector<PersonalActivity> personalActivityMembersInjector;

  private DaggerPersonalComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Each provider is made from those set before it: the presenter factory from the injector, model
   * and view providers, and the activity injector from the cached presenter provider. Moving a
   * line up would pass a still-null field on.
   */
  private void initialize(final Builder builder) {  
    this.contextProvider = new AppComponentContextProvider(builder.appComponent);
    this.personalPresenterMembersInjector = PersonalPresenter_MembersInjector.create(contextProvider);
    this.provideModelProvider = PersonalModule_ProvideModelFactory.create(builder.personalModule);
    this.provideViewProvider = PersonalModule_ProvideViewFactory.create(builder.personalModule);
    this.personalPresenterProvider = DoubleCheck.provider(PersonalPresenter_Factory.create(
        personalPresenterMembersInjector, provideModelProvider, provideViewProvider));
    this.personalActivityMembersInjector =
        PersonalActivity_MembersInjector.create(personalPresenterProvider);
  }

  /**
   * Passes the cached presenter provider to the activity injector; the activity's other fields are
   * left as they are.
   */
  @Override
  public void inject(PersonalActivity activity) {
    personalActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PersonalModule personalModule;
    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * With neither part set, the module is reported first:
     * "com.fenrorex.intercom.activity.setting.personal.PersonalModule must be set".
     */
    public PersonalComponent build() {  
      if (personalModule == null) {
        throw new IllegalStateException(PersonalModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonalComponent(this);
    }

    public Builder personalModule(PersonalModule personalModule) {  
      this.personalModule = Preconditions.checkNotNull(personalModule);
      return this;
    }

    /**
     * Rejects null at once with a NullPointerException. A second call replaces the first, and the
     * value is read only when build() runs initialize.
     */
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
      // Each get() asks AppComponent again. A null context ends in a NullPointerException with
      // this message rather than a presenter whose mContext is null.
      return Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
