package com.fenrorex.universal.mvp;

/**
 * Stand-in for the maker's MVP framework: the model side of a screen.
 */
public interface IModel {
    void onDestroy();
}
