package com.fenrorex.universal.speech;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for a cloud speech recognition service, the base of the engine stand-ins. A stream
 * gathers the audio it is given; when it ends, the audio without its silence (zero bytes) is read
 * back as UTF-8 text, the inverse of the synthesis stand-ins. Audio with no speech gives error
 * 10118.
 */
public abstract class RecognitionEngine {
    public static final int ERROR_NO_SPEECH = 10118;

    protected final Context context;
    private ByteArrayOutputStream stream;

    protected RecognitionEngine(Context context) {
        this.context = context;
    }

    synchronized void begin() {
        stream = new ByteArrayOutputStream();
    }

    synchronized void write(byte[] bytes) {
        if (stream != null && bytes != null) {
            for (byte b : bytes) {
                if (b != 0) {
                    stream.write(b);
                }
            }
        }
    }

    synchronized void end(IRecognitionCallback callback) {
        if (stream == null) {
            return;
        }
        String text = new String(stream.toByteArray(), StandardCharsets.UTF_8);
        stream = null;
        if (callback == null) {
            return;
        }
        if (text.isEmpty()) {
            callback.onError(ERROR_NO_SPEECH);
        } else {
            callback.onResult(new RecognitionResult(text, true));
        }
    }
}
