/*
 * Turns PersonalModule.provideView() into the Provider that DaggerPersonalComponent passes to the
 * presenter factory; get() refuses a null view with a NullPointerException.
 */
package com.fenrorex.intercom.activity.setting.personal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks PersonalModule for the view on every get().
 */
public final class PersonalModule_ProvideViewFactory
    implements Factory<PersonalContract.IPersonalView> {
  private final PersonalModule module;

  public PersonalModule_ProvideViewFactory(PersonalModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public PersonalContract.IPersonalView get() {  
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PersonalContract.IPersonalView> create(PersonalModule module) {  
    return new PersonalModule_ProvideViewFactory(module);
  }

  /**
   * Returns whatever the module gives, null included, since it skips the check in get().
   */
  public static PersonalContract.IPersonalView proxyProvideView(PersonalModule instance) {  
    return instance.provideView();
  }
}
