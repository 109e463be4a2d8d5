package com.fenrorex.universal.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.fenrorex.universal.dagger.component.AppComponent;
import com.fenrorex.universal.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * Stand-in for the maker's base screen. onCreate injects the screen, sets its layout, lets it find
 * its views and then starts the presenter with the intent; onDestroy ends the presenter.
 */
public abstract class BaseActivity<P extends BasePresenter> extends Activity {
    @Inject
    protected P mPresenter;

    public abstract void setupActivityComponent(AppComponent appComponent);

    public abstract int initContextView(Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Context appContext = getApplicationContext();
        setupActivityComponent(new AppComponent() {
            @Override
            public Context context() {
                return appContext;
            }
        });
        setContentView(initContextView(savedInstanceState));
        initData(savedInstanceState);
        if (mPresenter != null) {
            mPresenter.initData(getIntent());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }
}
