/*
 * Adapts MemberModule.provideModel to a Factory. get() calls the module each time, so each call
 * yields a new MemberModel, and a null result raises NullPointerException. proxyProvideModel calls
 * the module directly without the null check.
 */
package com.fenrorex.intercom.activity.setting.member;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MemberModule_ProvideModelFactory
    implements Factory<MemberContract.IMemberModel> {
  private final MemberModule module;

  public MemberModule_ProvideModelFactory(MemberModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public MemberContract.IMemberModel get() {  
    return Preconditions.checkNotNull(module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MemberContract.IMemberModel> create(MemberModule module) {  
    return new MemberModule_ProvideModelFactory(module);
  }

  public static MemberContract.IMemberModel proxyProvideModel(MemberModule instance) {  
    return instance.provideModel();
  }
}
