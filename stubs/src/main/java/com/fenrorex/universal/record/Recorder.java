package com.fenrorex.universal.record;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.util.Arrays;

/**
 * Stand-in for the maker's recorder (a Kotlin object), that is for the microphone: while recording
 * it reads 16 kHz mono 16-bit PCM from AudioRecord on its own thread and hands every buffer to the
 * callback. The host supplies the audio.
 */
public final class Recorder {
    public static final Recorder INSTANCE = new Recorder();

    private static final int SAMPLE_RATE = 16000;

    private IRecordCallback callback;
    private volatile boolean recording;
    private Thread thread;

    private Recorder() {
    }

    public void setCallback(IRecordCallback callback) {
        this.callback = callback;
    }

    public boolean isRecording() {
        return recording;
    }

    public synchronized void startRecord() {
        if (recording) {
            return;
        }
        int size = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), 1280);
        final AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        final byte[] buffer = new byte[size];
        recording = true;
        audioRecord.startRecording();
        if (callback != null) {
            callback.onStarted();
        }
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (recording) {
                    int n = audioRecord.read(buffer, 0, buffer.length);
                    if (n < 0) {
                        recording = false;
                        if (callback != null) {
                            callback.onError(n);
                        }
                    } else if (n > 0 && callback != null) {
                        callback.onAudio(Arrays.copyOf(buffer, n));
                    }
                }
                audioRecord.stop();
                audioRecord.release();
            }
        }, "Recorder");
        thread.start();
    }

    /**
     * Returns once the last buffer has been handed on.
     */
    public synchronized void stopRecord() {
        if (!recording) {
            return;
        }
        recording = false;
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (callback != null) {
            callback.onFinish();
        }
    }
}
