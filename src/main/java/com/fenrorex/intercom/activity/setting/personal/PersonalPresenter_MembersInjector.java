/*
 * Sets PersonalPresenter.mContext from a Context provider, which in DaggerPersonalComponent asks
 * AppComponent each time. The field is written directly, so it must stay visible to this package.
 */
package com.fenrorex.intercom.activity.setting.personal;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalPresenter_MembersInjector implements MembersInjector<PersonalPresenter> {
  private final Provider<Context> mContextProvider;

  public PersonalPresenter_MembersInjector(Provider<Context> mContextProvider) {  
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<PersonalPresenter> create(Provider<Context> mContextProvider) {  
      return new PersonalPresenter_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(PersonalPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject personals into a null reference");
    }
    instance.mContext = mContextProvider.get();
  }

  /**
   * Makes the same assignment without the null check, so a null instance fails on the field write
   * instead.
   */
  public static void injectMContext(PersonalPresenter instance, Provider<Context> mContextProvider) {  
    instance.mContext = mContextProvider.get();
  }
}
