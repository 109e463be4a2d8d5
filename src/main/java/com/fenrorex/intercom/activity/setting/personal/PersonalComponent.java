/*
 * Dagger component for the profile screen that takes app-wide bindings from AppComponent and
 * screen bindings from PersonalModule, then injects the activity.
 */
package com.fenrorex.intercom.activity.setting.personal;

import com.fenrorex.universal.dagger.component.AppComponent;
import com.fenrorex.universal.dagger.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class ,modules = PersonalModule.class)
public interface PersonalComponent {
     void inject(PersonalActivity personalActivity);
}
