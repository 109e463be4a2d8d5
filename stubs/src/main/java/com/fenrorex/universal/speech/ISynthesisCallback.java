package com.fenrorex.universal.speech;

/**
 * Stand-in for the maker's synthesis callback.
 */
public interface ISynthesisCallback {
    void onError(int session, int error);

    void onFinished();

    void onMP3Audio(byte[] bytes);

    void onPCMAudio(byte[] bytes);

    void onResumed();

    void onPaused();

    void onStarted(int session);
}
