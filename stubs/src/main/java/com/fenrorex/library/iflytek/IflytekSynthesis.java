package com.fenrorex.library.iflytek;

import android.content.Context;

import com.fenrorex.universal.speech.SynthesisEngine;

/**
 * Stand-in for iFlytek text to speech, giving PCM audio; see SynthesisEngine.
 */
public class IflytekSynthesis extends SynthesisEngine {
    public IflytekSynthesis(Context context) {
        super(context, AUDIO_PCM);
    }
}
