/*
 * Fills MemberPresenter's mContext from a context provider. injectMembers rejects a null
 * presenter, while injectMContext sets the field without that check.
 */
package com.fenrorex.intercom.activity.setting.member;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberPresenter_MembersInjector implements MembersInjector<MemberPresenter> {
  private final Provider<Context> mContextProvider;

  public MemberPresenter_MembersInjector(Provider<Context> mContextProvider) {  
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<MemberPresenter> create(Provider<Context> mContextProvider) {  
      return new MemberPresenter_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(MemberPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() anew on each injection, so the context is read from AppComponent at injection
    // time, through the provider that DaggerMemberComponent passes in.
    instance.mContext = mContextProvider.get();
  }

  public static void injectMContext(MemberPresenter instance, Provider<Context> mContextProvider) {  
    instance.mContext = mContextProvider.get();
  }
}
