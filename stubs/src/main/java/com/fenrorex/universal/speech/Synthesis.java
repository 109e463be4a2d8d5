package com.fenrorex.universal.speech;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maker's synthesis dispatcher (a Kotlin object). putSynthesis hands the text to
 * the engine registered under the language's TTS type; the work runs later on the main thread,
 * which reports onStarted, the audio in chunks, the whole audio as a file to the TTS-audio
 * callback, then onFinished. Playing is the device's part: this stand-in never plays.
 */
public final class Synthesis {
    public static final Synthesis INSTANCE = new Synthesis();
    /** The audio file could not be written. */
    public static final int ERROR_AUDIO_FILE = 30001;
    private static final int CHUNK = 1024;

    private final Map<Integer, SynthesisEngine> engines = new HashMap<>();
    private Handler handler;
    private ISynthesisCallback callback;
    private ITTSAudioCallback ttsAudioCallback;

    private Synthesis() {
    }

    public void register(int type, SynthesisEngine engine) {
        engines.put(type, engine);
    }

    public void autoPlay(boolean autoPlay) {
    }

    public void autoCleanPlay(boolean autoCleanPlay) {
    }

    public void callback(ISynthesisCallback callback) {
        this.callback = callback;
    }

    public void ttsAudioCallback(ITTSAudioCallback ttsAudioCallback) {
        this.ttsAudioCallback = ttsAudioCallback;
    }

    /**
     * False when no engine serves the data's language or there is no text.
     */
    public boolean putSynthesis(final SynthesisData data) {
        if (data == null || data.getLanguage() == null || data.getText() == null
                || data.getText().isEmpty()) {
            return false;
        }
        final SynthesisEngine engine = engines.get(data.getLanguage().getTtsType());
        if (engine == null) {
            return false;
        }
        handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                synthesize(engine, data);
            }
        });
        return true;
    }

    public void stopSynthesis() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void synthesize(SynthesisEngine engine, SynthesisData data) {
        int session = data.getSession();
        boolean mp3 = engine.getAudioType() == SynthesisEngine.AUDIO_MP3;
        byte[] audio = engine.synthesize(data.getText());
        if (callback != null) {
            callback.onStarted(session);
            for (int i = 0; i < audio.length; i += CHUNK) {
                byte[] chunk = Arrays.copyOfRange(audio, i, Math.min(audio.length, i + CHUNK));
                if (mp3) {
                    callback.onMP3Audio(chunk);
                } else {
                    callback.onPCMAudio(chunk);
                }
            }
        }
        File file = new File(engine.context.getCacheDir(), "tts_" + session + (mp3 ? ".mp3" : ".pcm"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(audio);
        } catch (IOException e) {
            if (callback != null) {
                callback.onError(session, ERROR_AUDIO_FILE);
            }
            return;
        }
        if (ttsAudioCallback != null) {
            ttsAudioCallback.onTTSAudio(session, engine.getAudioType(), file.getAbsolutePath());
        }
        if (callback != null) {
            callback.onFinished();
        }
    }
}
