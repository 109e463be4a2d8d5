/*
 * Fills an ICMNicknameActivity by passing the presenter provider given at construction to
 * BaseActivity_MembersInjector.injectMPresenter; nothing else is injected here.
 */
package com.fenrorex.intercom.activity.setting.nickname;

import com.fenrorex.universal.activity.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ICMNicknameActivity_MembersInjector implements MembersInjector<ICMNicknameActivity> {
  private final Provider<ICMNicknamePresenter> mPresenterProvider;

  public ICMNicknameActivity_MembersInjector(Provider<ICMNicknamePresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ICMNicknameActivity> create(Provider<ICMNicknamePresenter> mPresenterProvider) {  
      return new ICMNicknameActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ICMNicknameActivity instance) {  
    // A null activity fails here with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject iCMNicknames into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
