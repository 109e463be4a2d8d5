package com.fenrorex.google.speech;

import android.content.Context;

import com.fenrorex.universal.speech.SynthesisEngine;

/**
 * Stand-in for Google text to speech, giving PCM audio; see SynthesisEngine.
 */
public class GoogleSynthesis extends SynthesisEngine {
    public GoogleSynthesis(Context context) {
        super(context, AUDIO_PCM);
    }
}
