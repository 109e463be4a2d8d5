/*
 * Adapts ICMNicknameModule.provideView() to the Provider for the presenter factory. A null view
 * from the module becomes a NullPointerException with this message in get(), instead of a
 * presenter holding a null view.
 */
package com.fenrorex.intercom.activity.setting.nickname;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks ICMNicknameModule for the view on every get().
 */
public final class ICMNicknameModule_ProvideViewFactory
    implements Factory<ICMNicknameContract.ICMNickNameView> {
  private final ICMNicknameModule module;

  public ICMNicknameModule_ProvideViewFactory(ICMNicknameModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ICMNicknameContract.ICMNickNameView get() {  
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICMNicknameContract.ICMNickNameView> create(ICMNicknameModule module) {  
    return new ICMNicknameModule_ProvideViewFactory(module);
  }

  /**
   * Unlike get(), passes a null view from the module straight through.
   */
  public static ICMNicknameContract.ICMNickNameView proxyProvideView(ICMNicknameModule instance) {  
    return instance.provideView();
  }
}
