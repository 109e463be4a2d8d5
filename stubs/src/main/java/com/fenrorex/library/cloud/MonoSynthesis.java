package com.fenrorex.library.cloud;

import android.content.Context;

import com.fenrorex.universal.speech.SynthesisEngine;

/**
 * Stand-in for the maker's own cloud text to speech, giving MP3 audio; see SynthesisEngine.
 */
public class MonoSynthesis extends SynthesisEngine {
    public MonoSynthesis(Context context) {
        super(context, AUDIO_MP3);
    }
}
