/*
 * Adapts ICMNicknameModule.provideModel() to the Provider that the presenter factory takes its
 * model from. A null result from the module is turned into a NullPointerException in get() rather
 * than passed on.
 */
package com.fenrorex.intercom.activity.setting.nickname;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks ICMNicknameModule for a model on every get().
 */
public final class ICMNicknameModule_ProvideModelFactory
    implements Factory<ICMNicknameContract.ICMNicknameModel> {
  private final ICMNicknameModule module;

  public ICMNicknameModule_ProvideModelFactory(ICMNicknameModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ICMNicknameContract.ICMNicknameModel get() {  
    return Preconditions.checkNotNull(module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICMNicknameContract.ICMNicknameModel> create(ICMNicknameModule module) {  
    return new ICMNicknameModule_ProvideModelFactory(module);
  }

  /**
   * Calls the module directly and returns its result, null included, without the check that get()
   * makes.
   */
  public static ICMNicknameContract.ICMNicknameModel proxyProvideModel(ICMNicknameModule instance) {  
    return instance.provideModel();
  }
}
