package com.fenrorex.intercom.activity.setting.nickname;

import com.fenrorex.universal.dagger.component.AppComponent;
import com.fenrorex.universal.dagger.scope.ActivityScope;

import dagger.Component;

/**
 * Lives for one nickname screen, on AppComponent for the Context and ICMNicknameModule for the
 * model and view.
 */
@ActivityScope
@Component(modules = ICMNicknameModule.class, dependencies = AppComponent.class)
public interface ICMNicknameComponent {
    void inject(ICMNicknameActivity activity);
}
