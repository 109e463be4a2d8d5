/*
 * Shows another member's profile, with entries to rename them and to open a private channel with
 * them. The activity only binds views and passes clicks, dialog confirmation and returned activity
 * results to PersonalPresenter. The presenter in turn calls showName, showPrivateChannelLayout and
 * showPrivateChannelDialog. Dagger injection in setupActivityComponent must happen before the
 * presenter is used, since every handler reaches it through mPresenter.
 */
package com.fenrorex.intercom.activity.setting.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrorex.intercom.R;
import com.fenrorex.intercom.activity.IntercomTitleActivity;
import com.fenrorex.intercom.common.ButtonUtils;
import com.fenrorex.langcommon.util.DialogHelper;
import com.fenrorex.langcommon.view.CommonDialog;
import com.fenrorex.universal.dagger.component.AppComponent;

public class PersonalActivity extends IntercomTitleActivity<PersonalPresenter> implements PersonalContract.IPersonalView, View.OnClickListener {
    private RelativeLayout nicknameRt;
    private RelativeLayout privateChannelRt;
    private TextView nickNameTv;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The activity serves as both the Context and the view for the module, so the model and
        // presenter built here are tied to this activity.
        DaggerPersonalComponent
                .builder()
                .appComponent(appComponent)
                .personalModule(new PersonalModule(this, this))
                .build()
                .inject(this);
    }

    @Override
    public int initContextView(Bundle savedInstanceState) {
        return R.layout.activity_personal;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Views are looked up here, so showName and showPrivateChannelLayout rely on initData
        // having run first.
        nicknameRt = findViewById(R.id.rt_nickname);
        privateChannelRt = findViewById(R.id.rt_private);
        nicknameRt.setOnClickListener(this);
        privateChannelRt.setOnClickListener(this);
        nickNameTv = findViewById(R.id.personal_name);
        TextView title = findViewById(R.id.tv_title);
        title.setText(getString(R.string.icm_personal_title));
        findViewById(R.id.linear_left).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Rapid repeated taps on the same view id are dropped, so one tap sequence cannot start
        // the nickname screen or the dialog twice.
        if (!ButtonUtils.isFastDoubleClick(view.getId())) {
            if (view.getId() == R.id.rt_nickname) {
                 mPresenter.jump2NickName();
            } else if (view.getId() == R.id.rt_private) {
                mPresenter.showPrivateChannelDialog();
            } else if (view.getId() == R.id.linear_left) {
                finish();
            }
        }
    }

    @Override
    public void showPrivateChannelLayout(boolean show) {
        // GONE, rather than INVISIBLE, removes the private channel row from the layout when the
        // presenter asks to hide it.
        if (show) {
            privateChannelRt.setVisibility(View.VISIBLE);
        } else {
            privateChannelRt.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the presenter can read the nickname returned by the nickname screen.
        if (mPresenter != null) {
            mPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showPrivateChannelDialog(String content) {
        CommonDialog dialog = DialogHelper.createExitDialog(this);
        dialog.setText(R.id.tv_content, content);
        dialog.setText(R.id.tv_sure, getString(R.string.common_sure));
        dialog.setText(R.id.tv_cancel, getString(R.string.common_cancel));
        // Confirming asks the presenter to open or create the private channel, then closes the
        // dialog.
        dialog.setOnClickListener(R.id.tv_sure, new CommonDialog.onCommonDialogClickListener() {
            @Override
            public void onClick(CommonDialog dialog, View view) {
                mPresenter.confirmCreatePrivateChannel();
                dialog.cancel();
            }
        });
        dialog.setOnClickListener(R.id.tv_cancel, new CommonDialog.onCommonDialogClickListener() {
            @Override
            public void onClick(CommonDialog dialog, View view) {
                dialog.cancel();
            }
        });
    }

    @Override
    public void showName(String name) {
        nickNameTv.setText(name);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
