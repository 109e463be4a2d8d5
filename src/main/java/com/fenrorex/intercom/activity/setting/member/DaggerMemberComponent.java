/*
 * Wires the member screen's object graph. It takes a context from the app-level component, and a
 * model and view from MemberModule. From these it builds a single presenter, plus an injector that
 * places that presenter into MemberActivity. The Builder must receive both MemberModule and
 * AppComponent before build(). After that, initialize() links the providers in dependency order,
 * and inject() fills the activity.
 */
package com.fenrorex.intercom.activity.setting.member;

import android.content.Context;

import com.fenrorex.universal.dagger.component.AppComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMemberComponent implements MemberComponent {
  private Provider<Context> contextProvider;
  private MembersInjector<MemberPresenter> memberPresenterMembersInjector;
  private Provider<MemberContract.IMemberModel> provideModelProvider;
  private Provider<MemberContract.IMemberView> provideViewProvider;
  private Provider<MemberPresenter> memberPresenterProvider;
  private MembersInjector<MemberActivity> memberActivityMembersInjector;

  private DaggerMemberComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here: each provider is built from ones assigned above it. So the context
   * provider must come before the presenter's field injector, and the presenter provider before
   * the activity injector.
   */
  private void initialize(final Builder builder) {  
    this.contextProvider = new AppComponentContextProvider(builder.appComponent);
    this.memberPresenterMembersInjector = MemberPresenter_MembersInjector.create(contextProvider);
    this.provideModelProvider = MemberModule_ProvideModelFactory.create(builder.memberModule);
    this.provideViewProvider = MemberModule_ProvideViewFactory.create(builder.memberModule);
    // DoubleCheck caches the first presenter built. Every later get() on this component, and so
    // every injection, returns the same presenter instance and, through it, the same model.
    this.memberPresenterProvider = DoubleCheck.provider(MemberPresenter_Factory.create(
        memberPresenterMembersInjector, provideModelProvider, provideViewProvider));
    this.memberActivityMembersInjector =
        MemberActivity_MembersInjector.create(memberPresenterProvider);
  }

  @Override
  public void inject(MemberActivity activity) {
    memberActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MemberModule memberModule;
    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * Throws IllegalStateException naming the missing part if either setter was never called. The
     * setters themselves reject null with NullPointerException.
     */
    public MemberComponent build() {  
      if (memberModule == null) {
        throw new IllegalStateException(MemberModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMemberComponent(this);
    }

    public Builder memberModule(MemberModule memberModule) {  
      this.memberModule = Preconditions.checkNotNull(memberModule);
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
      // Reads the context from AppComponent on every get() rather than once, and throws if it
      // returns null.
      return Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
