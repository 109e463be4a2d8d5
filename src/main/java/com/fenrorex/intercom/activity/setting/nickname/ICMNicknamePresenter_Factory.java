/*
 * Makes an ICMNicknamePresenter in two steps. First the constructor takes one model and one view
 * from their providers. Then the members injector fills the presenter's injected fields, and
 * MembersInjectors.injectMembers returns that same presenter. The factory keeps only its three
 * inputs and no presenter of its own.
 */
package com.fenrorex.intercom.activity.setting.nickname;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ICMNicknamePresenter_Factory implements Factory<ICMNicknamePresenter> {
  private final MembersInjector<ICMNicknamePresenter> iCMNicknamePresenterMembersInjector;
  private final Provider<ICMNicknameContract.ICMNicknameModel> modelProvider;
  private final Provider<ICMNicknameContract.ICMNickNameView> viewProvider;

  public ICMNicknamePresenter_Factory(
      MembersInjector<ICMNicknamePresenter> iCMNicknamePresenterMembersInjector,
      Provider<ICMNicknameContract.ICMNicknameModel> modelProvider,
      Provider<ICMNicknameContract.ICMNickNameView> viewProvider) {  
    assert iCMNicknamePresenterMembersInjector != null;
    this.iCMNicknamePresenterMembersInjector = iCMNicknamePresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ICMNicknamePresenter get() {  
    // Java evaluates arguments left to right, so the model is fetched before the view. Fields set
    // by the members injector are still unset while the constructor runs, so the constructor
    // cannot rely on them.
    return MembersInjectors.injectMembers(
        iCMNicknamePresenterMembersInjector,
        new ICMNicknamePresenter(modelProvider.get(), viewProvider.get()));
  }

  /**
   * Each get() builds a new presenter and a new model. DaggerICMNicknameComponent wraps this factory in
   * DoubleCheck so it runs once per component.
   */
  public static Factory<ICMNicknamePresenter> create(
      MembersInjector<ICMNicknamePresenter> iCMNicknamePresenterMembersInjector,
      Provider<ICMNicknameContract.ICMNicknameModel> modelProvider,
      Provider<ICMNicknameContract.ICMNickNameView> viewProvider) {  
    return new ICMNicknamePresenter_Factory(iCMNicknamePresenterMembersInjector, modelProvider, viewProvider);
  }
}
