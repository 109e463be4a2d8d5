package com.fenrorex.library.cloud;

import android.content.Context;

import com.fenrorex.universal.speech.RecognitionEngine;

/**
 * Stand-in for the maker's own cloud speech recognition; see RecognitionEngine.
 */
public class MonoRecognition extends RecognitionEngine {
    public MonoRecognition(Context context) {
        super(context);
    }
}
