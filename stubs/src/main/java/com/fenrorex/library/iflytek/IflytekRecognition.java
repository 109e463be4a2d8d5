package com.fenrorex.library.iflytek;

import android.content.Context;

import com.fenrorex.universal.speech.RecognitionEngine;

/**
 * Stand-in for iFlytek speech recognition; see RecognitionEngine.
 */
public class IflytekRecognition extends RecognitionEngine {
    public IflytekRecognition(Context context) {
        super(context);
    }
}
