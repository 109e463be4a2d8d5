package com.fenrorex.universal.mvp;

import android.content.Intent;

/**
 * Stand-in for the maker's MVP framework: holds the model and the view of one screen.
 */
public class BasePresenter<M extends IModel, V extends IView> {
    protected M mModel;
    protected V mView;

    public BasePresenter(M model, V view) {
        this.mModel = model;
        this.mView = view;
    }

    /**
     * Called by BaseActivity with the screen's intent once its views exist.
     */
    public void initData(Intent intent) {
    }

    public void onDestroy() {
        if (mModel != null) {
            mModel.onDestroy();
        }
        mModel = null;
        mView = null;
    }
}
