/*
 * Hosts the name-editing screen as the view side of an MVP pair: it builds its own Dagger graph,
 * receives the presenter in mPresenter, forwards clicks and the back key to it, and shows what the
 * presenter pushes back through the view methods.
 */
package com.fenrorex.intercom.activity.setting.nickname;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrorex.intercom.R;
import com.fenrorex.intercom.activity.IntercomTitleActivity;
import com.fenrorex.langcommon.util.DialogHelper;
import com.fenrorex.universal.dagger.component.AppComponent;

/**
 * 修改昵称/群名称: edits one name and submits it. The back area and the back key ask before
 * leaving.
 */
public class ICMNicknameActivity extends IntercomTitleActivity<ICMNicknamePresenter> implements ICMNicknameContract.ICMNickNameView, View.OnClickListener {
    private EditText nicknameEt;
    private TextView titleTv;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The activity is passed twice, as the Context the model is built on and as the view the
        // presenter calls; inject then sets mPresenter.
        DaggerICMNicknameComponent.builder().appComponent(appComponent).iCMNicknameModule(new ICMNicknameModule(this, this)).build().inject(this);
    }

    @Override
    public int initContextView(Bundle savedInstanceState) {
        return R.layout.activity_nickname;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // nicknameEt and titleTv stay null until this runs, so showEditContent and showTitle only
        // work after initData.
        nicknameEt = findViewById(R.id.et_nickname);
        titleTv = findViewById(R.id.tv_title);
        findViewById(R.id.linear_left).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_left) {
            mPresenter.exit();
        } else if (v.getId() == R.id.tv_submit) {
            // Spaces are trimmed first, so "  Tom " is sent as "Tom" and an all-space entry
            // arrives as an empty string.
            mPresenter.submit(nicknameEt.getText().toString().trim());
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key alone never closes the screen;
        // closing is left to the presenter.
        mPresenter.exit();
    }

    @Override
    public void showEditContent(String content) {
        nicknameEt.setText(content);
    }

    @Override
    public void showTitle(String title) {
        titleTv.setText(title);
    }

    @Override
    public void setActivityResult(String nickname) {
        Intent data = new Intent();
        data.putExtra("nickname_key", nickname);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void showExitDialog() {
        DialogHelper.createExitDialog(this);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
