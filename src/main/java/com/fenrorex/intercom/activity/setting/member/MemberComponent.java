/*
 * Declares the activity-scoped component that builds MemberActivity's dependencies from
 * MemberModule plus the app-level component's context.
 */
package com.fenrorex.intercom.activity.setting.member;

import com.fenrorex.universal.dagger.component.AppComponent;
import com.fenrorex.universal.dagger.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = MemberModule.class, dependencies = AppComponent.class)
public interface MemberComponent {
    void inject(MemberActivity activity);
}
