package com.fenrorex.intercom.activity;

import android.content.Intent;
import android.widget.Toast;

import com.fenrorex.universal.activity.BaseActivity;
import com.fenrorex.universal.mvp.BasePresenter;

/**
 * 对讲页面基类: the screens with the common title bar (linear_left back area, tv_title). It
 * carries out the IView requests that the presenters make.
 */
public abstract class IntercomTitleActivity<P extends BasePresenter> extends BaseActivity<P> {

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    public void launchActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public void killMyself() {
        finish();
    }
}
