/*
 * Supplies the member screen's view, which is the instance passed to the constructor, and its
 * model. provideModel creates a new MemberModel on each call, so it is the component's single
 * cached presenter that keeps one model in use.
 */
package com.fenrorex.intercom.activity.setting.member;

import android.content.Context;

import com.fenrorex.universal.dagger.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@ActivityScope
@Module
public class MemberModule {
    private MemberContract.IMemberView iView;
    private MemberContract.IMemberModel iModel;
    private Context context;

    public MemberModule(Context context, MemberContract.IMemberView iView) {

        this.iView = iView;
        this.context = context;

    }

    @Provides
    MemberContract.IMemberView provideView() {

        return iView;

    }


    @Provides
    MemberContract.IMemberModel provideModel() {

        return new MemberModel(context);

    }
}
