package com.fenrorex.universal.activity;

import com.fenrorex.universal.mvp.BasePresenter;

import javax.inject.Provider;

/**
 * Stand-in for the Dagger injector of the maker's BaseActivity: sets its presenter field.
 */
public final class BaseActivity_MembersInjector {
  private BaseActivity_MembersInjector() {
  }

  public static <P extends BasePresenter> void injectMPresenter(
      BaseActivity<P> instance, Provider<P> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
