package com.fenrorex.universal.speech;

import com.fenrorex.universal.entity.language.Language;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maker's recognition dispatcher (a Kotlin object): routes a session's audio to
 * the engine registered under the chosen type. writeShortAudio flags: 1 starts a stream, 2 carries
 * audio, 3 ends it.
 */
public final class Recognition {
    public static final Recognition INSTANCE = new Recognition();
    /** No engine is registered under the type, or no language was given. */
    public static final int ERROR_NO_ENGINE = 20001;

    private final Map<Integer, RecognitionEngine> engines = new HashMap<>();
    private IRecognitionCallback callback;
    private volatile RecognitionEngine active;

    private Recognition() {
    }

    public void register(int type, RecognitionEngine engine) {
        engines.put(type, engine);
    }

    public void callback(IRecognitionCallback callback) {
        this.callback = callback;
    }

    public void startRecognition(int type, Language language) {
        active = language == null ? null : engines.get(type);
        if (active == null && callback != null) {
            callback.onError(ERROR_NO_ENGINE);
        }
    }

    public void writeShortAudio(int flag, int session, byte[] bytes) {
        RecognitionEngine engine = active;
        if (engine == null) {
            return;
        }
        if (flag == 1) {
            engine.begin();
        } else if (flag == 2) {
            engine.write(bytes);
        } else if (flag == 3) {
            engine.end(callback);
        }
    }

    public void stopRecognition() {
        active = null;
    }

    public void destroy() {
        active = null;
        engines.clear();
    }
}
