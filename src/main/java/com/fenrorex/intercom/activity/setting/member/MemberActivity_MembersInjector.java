/*
 * Injects MemberActivity by passing the presenter provider to the base activity's injector for its
 * presenter field. A null activity is rejected with NullPointerException before anything is set.
 */
package com.fenrorex.intercom.activity.setting.member;

import com.fenrorex.universal.activity.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberActivity_MembersInjector implements MembersInjector<MemberActivity> {
  private final Provider<MemberPresenter> mPresenterProvider;

  public MemberActivity_MembersInjector(Provider<MemberPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MemberActivity> create(Provider<MemberPresenter> mPresenterProvider) {  
      return new MemberActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MemberActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider given by DaggerMemberComponent caches, so repeated injections hand the activity
    // the same presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
