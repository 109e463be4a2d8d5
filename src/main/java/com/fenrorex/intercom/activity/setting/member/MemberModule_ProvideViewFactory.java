/*
 * Adapts MemberModule.provideView to a Factory. get() returns the view held by the module and
 * fails with NullPointerException if it is null. proxyProvideView calls the module directly
 * without that check.
 */
package com.fenrorex.intercom.activity.setting.member;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MemberModule_ProvideViewFactory
    implements Factory<MemberContract.IMemberView> {
  private final MemberModule module;

  public MemberModule_ProvideViewFactory(MemberModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public MemberContract.IMemberView get() {  
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MemberContract.IMemberView> create(MemberModule module) {  
    return new MemberModule_ProvideViewFactory(module);
  }

  public static MemberContract.IMemberView proxyProvideView(MemberModule instance) {  
    return instance.provideView();
  }
}
