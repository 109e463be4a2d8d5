package com.fenrorex.universal.speech;

import android.content.Context;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for a cloud text-to-speech service, the base of the engine stand-ins. Its audio is the
 * UTF-8 bytes of the text, which the recognition stand-ins read back; audioType 1 is MP3, 0 PCM.
 */
public abstract class SynthesisEngine {
    public static final int AUDIO_PCM = 0;
    public static final int AUDIO_MP3 = 1;

    protected final Context context;
    private final int audioType;

    protected SynthesisEngine(Context context, int audioType) {
        this.context = context;
        this.audioType = audioType;
    }

    public int getAudioType() {
        return audioType;
    }

    byte[] synthesize(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
