/*
 * Keeps the view and Context the activity passes in and hands them to Dagger: provideView returns
 * the stored view on every call.
 */
package com.fenrorex.intercom.activity.setting.nickname;

import android.content.Context;

import com.fenrorex.universal.dagger.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the activity as the view and a model built on the given Context.
 */
@ActivityScope
@Module
public class ICMNicknameModule {
    private ICMNicknameContract.ICMNickNameView iView;
    private Context context;

    public ICMNicknameModule(Context context, ICMNicknameContract.ICMNickNameView iView) {
        this.iView = iView;
        this.context = context;
    }

    @Provides
    ICMNicknameContract.ICMNickNameView provideView() {
        return iView;
    }

    @Provides
    ICMNicknameContract.ICMNicknameModel provideModel() {
        // Each call builds a new model with its own database helpers; the component asks for one
        // because the presenter is created once.
        return new ICMNicknameModelImpl(context);
    }
}
