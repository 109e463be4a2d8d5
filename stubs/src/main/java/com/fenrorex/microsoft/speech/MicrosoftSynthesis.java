package com.fenrorex.microsoft.speech;

import android.content.Context;

import com.fenrorex.universal.speech.SynthesisEngine;

/**
 * Stand-in for Microsoft text to speech, giving MP3 audio; see SynthesisEngine.
 */
public class MicrosoftSynthesis extends SynthesisEngine {
    public MicrosoftSynthesis(Context context) {
        super(context, AUDIO_MP3);
    }
}
