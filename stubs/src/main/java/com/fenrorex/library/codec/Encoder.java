package com.fenrorex.library.codec;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the maker's AMR codec (a Kotlin class with a companion builder). No served package
 * encodes AMR, so this writes the PCM that it is given to fileSavePath as it comes.
 */
public class Encoder {
    public static final Companion Companion = new Companion();
    /** The file at fileSavePath could not be opened or written. */
    public static final int ERROR_FILE = 3001;

    private String fileSavePath;
    private Callback callback;
    private FileOutputStream out;

    private Encoder() {
    }

    public Encoder channel(int channel) {
        return this;
    }

    public Encoder sampleRate(int sampleRate) {
        return this;
    }

    public Encoder brate(int brate) {
        return this;
    }

    public Encoder fileSavePath(String fileSavePath) {
        this.fileSavePath = fileSavePath;
        return this;
    }

    public Encoder callback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * 0 when the file opens, else ERROR_FILE.
     */
    public synchronized int start() {
        File file = new File(fileSavePath);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try {
            out = new FileOutputStream(file);
            return 0;
        } catch (IOException e) {
            return ERROR_FILE;
        }
    }

    public synchronized void putAudio(byte[] bytes) {
        if (out == null) {
            return;
        }
        try {
            out.write(bytes);
        } catch (IOException e) {
            if (callback != null) {
                callback.onError(ERROR_FILE);
            }
        }
    }

    public synchronized void destroy() {
        if (out != null) {
            try {
                out.close();
            } catch (IOException ignored) {
            }
            out = null;
        }
    }

    public interface Callback {
        void onError(int error);
    }

    public static final class Companion {
        private Companion() {
        }

        public int getAUDIO_FORMAT_AMR() {
            return 1;
        }

        public int getCHANNEL_ONE() {
            return 1;
        }

        public int getSAMPLE_RATE_16K() {
            return 16000;
        }

        public int getAUDIO_QUALITY_LOW() {
            return 0;
        }

        public Encoder build(Context context, int format) {
            return new Encoder();
        }
    }
}
