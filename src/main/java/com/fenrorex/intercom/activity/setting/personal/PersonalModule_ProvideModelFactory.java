/*
 * Dagger factory that supplies the profile model by calling the module's provideModel.
 */
package com.fenrorex.intercom.activity.setting.personal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalModule_ProvideModelFactory implements Factory<PersonalContract.IPersonalModel> {
  private final PersonalModule module;

  public PersonalModule_ProvideModelFactory(PersonalModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public PersonalContract.IPersonalModel get() {  
    // Each get creates a new model, and a null return throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PersonalContract.IPersonalModel> create(PersonalModule module) {  
    return new PersonalModule_ProvideModelFactory(module);
  }

  /** Proxies {@link PersonalModule#provideModel()}. */
  public static PersonalContract.IPersonalModel proxyProvideModel(PersonalModule instance) {  
    // Bypasses the null check done in get.
    return instance.provideModel();
  }
}
