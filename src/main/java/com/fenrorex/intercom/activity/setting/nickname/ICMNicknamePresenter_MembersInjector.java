/*
 * Dagger member injector that fills the presenter's injected Context field from a provider after
 * the presenter is constructed.
 */
package com.fenrorex.intercom.activity.setting.nickname;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ICMNicknamePresenter_MembersInjector implements MembersInjector<ICMNicknamePresenter> {
  private final Provider<Context> mContextProvider;

  public ICMNicknamePresenter_MembersInjector(Provider<Context> mContextProvider) {  
    // The assert only runs when assertions are enabled at runtime.
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<ICMNicknamePresenter> create(Provider<Context> mContextProvider) {  
      return new ICMNicknamePresenter_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(ICMNicknamePresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mContext = mContextProvider.get();
  }

  /**
   * Static variant used by generated components; unlike injectMembers, it does not reject a null
   * instance.
   */
  public static void injectMContext(ICMNicknamePresenter instance, Provider<Context> mContextProvider) {  
    instance.mContext = mContextProvider.get();
  }
}
