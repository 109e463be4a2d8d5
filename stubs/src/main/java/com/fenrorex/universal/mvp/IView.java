package com.fenrorex.universal.mvp;

import android.content.Intent;

/**
 * Stand-in for the maker's MVP framework: what a presenter may ask of its screen.
 */
public interface IView {
    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void launchActivity(Intent intent);

    void launchActivityForResult(Intent intent, int requestCode);

    void killMyself();
}
