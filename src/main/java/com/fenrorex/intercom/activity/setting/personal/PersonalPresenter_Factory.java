/*
 * Builds a PersonalPresenter from one model and one view taken from their providers. It then runs
 * the members injector on it, which sets mContext, and returns that same instance. The factory
 * holds only its three inputs and no presenter.
 */
package com.fenrorex.intercom.activity.setting.personal;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PersonalPresenter_Factory implements Factory<PersonalPresenter> {
  private final MembersInjector<PersonalPresenter> personalPresenterMembersInjector;
  private final Provider<PersonalContract.IPersonalModel> modelProvider;
  private final Provider<PersonalContract.IPersonalView> viewProvider;

  public PersonalPresenter_Factory(
      MembersInjector<PersonalPresenter> personalPresenterMembersInjector,
      Provider<PersonalContract.IPersonalModel> modelProvider,
      Provider<PersonalContract.IPersonalView> viewProvider) {  
    assert personalPresenterMembersInjector != null;
    this.personalPresenterMembersInjector = personalPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public PersonalPresenter get() {  
    // mContext is assigned only after the constructor returns, so it is still null inside the
    // PersonalPresenter constructor. The model is fetched before the view, left to right.
    return MembersInjectors.injectMembers(
        personalPresenterMembersInjector,
        new PersonalPresenter(modelProvider.get(), viewProvider.get()));
  }

  /**
   * Each get() builds a new presenter and a new model. DaggerPersonalComponent wraps this factory in
   * DoubleCheck so it runs once per component.
   */
  public static Factory<PersonalPresenter> create(
      MembersInjector<PersonalPresenter> personalPresenterMembersInjector,
      Provider<PersonalContract.IPersonalModel> modelProvider,
      Provider<PersonalContract.IPersonalView> viewProvider) {  
    return new PersonalPresenter_Factory(personalPresenterMembersInjector, modelProvider, viewProvider);
  }
}
