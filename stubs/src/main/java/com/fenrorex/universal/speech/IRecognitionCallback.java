package com.fenrorex.universal.speech;

/**
 * Stand-in for the maker's recognition callback.
 */
public interface IRecognitionCallback {
    void onAudio(byte[] bytes);

    void onVolume(int volume);

    void onResult(RecognitionResult result);

    void onError(int error);

    void onException(int error);

    void onBeginSpeech();

    void onEndSpeech();

    void onFinished();
}
