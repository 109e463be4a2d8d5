package com.fenrorex.universal.record;

/**
 * Stand-in for the maker's recorder callback.
 */
public interface IRecordCallback {
    void onAudio(byte[] bytes);

    void onError(int error);

    void onFinish();

    void onStarted();
}
