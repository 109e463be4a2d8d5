/*
 * Dagger module that supplies the profile screen's view and model from the activity passed in.
 */
package com.fenrorex.intercom.activity.setting.personal;

import android.content.Context;

import com.fenrorex.intercom.activity.setting.member.MemberContract;
import com.fenrorex.universal.dagger.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@ActivityScope
@Module
public class PersonalModule {
    private PersonalContract.IPersonalView iView;
    private Context context;
    private MemberContract.IMemberModel iModel;

    /**
     * The activity passes itself as both arguments.
     */
    public PersonalModule(Context context, PersonalContract.IPersonalView iView) {
        this.iView = iView;
        this.context = context;
    }

    @Provides
    PersonalContract.IPersonalView provideView() {
        return iView;
    }

    @Provides
    PersonalContract.IPersonalModel provideModel() {
        return new PersonalModel(context);
    }
}
