/*
 * Builds a MemberPresenter by calling its constructor with a fresh model and the view from the
 * given providers. It then runs the members injector on the new object to fill its injected
 * fields.
 */
package com.fenrorex.intercom.activity.setting.member;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MemberPresenter_Factory implements Factory<MemberPresenter> {
  private final MembersInjector<MemberPresenter> memberPresenterMembersInjector;
  private final Provider<MemberContract.IMemberModel> modelProvider;
  private final Provider<MemberContract.IMemberView> viewProvider;

  public MemberPresenter_Factory(
      MembersInjector<MemberPresenter> memberPresenterMembersInjector,
      Provider<MemberContract.IMemberModel> modelProvider,
      Provider<MemberContract.IMemberView> viewProvider) {  
    assert memberPresenterMembersInjector != null;
    this.memberPresenterMembersInjector = memberPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public MemberPresenter get() {  
    // Field injection happens only after the constructor returns, so mContext is still null while
    // this constructor and BasePresenter's constructor run. injectMembers returns the same
    // instance it was given.
    return MembersInjectors.injectMembers(
        memberPresenterMembersInjector,
        new MemberPresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<MemberPresenter> create(
      MembersInjector<MemberPresenter> memberPresenterMembersInjector,
      Provider<MemberContract.IMemberModel> modelProvider,
      Provider<MemberContract.IMemberView> viewProvider) {  
    return new MemberPresenter_Factory(memberPresenterMembersInjector, modelProvider, viewProvider);
  }
}
