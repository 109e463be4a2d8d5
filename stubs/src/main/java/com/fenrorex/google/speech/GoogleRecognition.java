package com.fenrorex.google.speech;

import android.content.Context;

import com.fenrorex.universal.speech.RecognitionEngine;

/**
 * Stand-in for Google speech recognition; see RecognitionEngine.
 */
public class GoogleRecognition extends RecognitionEngine {
    public GoogleRecognition(Context context) {
        super(context);
    }
}
