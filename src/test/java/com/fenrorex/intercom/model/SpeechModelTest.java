/*
 * Robolectric tests of SpeechModel sessions. A fake microphone is installed through
 * ShadowAudioRecord. Each callback is recorded in reports as "sessionId|audio|result", or as
 * "sessionId|error code" when the engine fails. The app field and waitFor are inherited from
 * IntercomTestBase.
 */
package com.fenrorex.intercom.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.fenrorex.intercom.IntercomTestBase;
import com.fenrorex.universal.record.Recorder;
import com.fenrorex.universal.utils.ConfigUtils;
import com.fenrorex.universal.utils.FileUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAudioRecord;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class SpeechModelTest extends IntercomTestBase {
    private final List<String> reports = new ArrayList<>();

    private SpeechModel model() {
        SpeechModel model = new SpeechModel(app);
        model.setCallback(new ISpeechCallback() {
            @Override
            public void onSTTResult(int sessionId, String audio, String result) {
                reports.add(sessionId + "|" + audio + "|" + result);
            }

            @Override
            public void onError(int sessionId, int error) {
                reports.add(sessionId + "|error " + error);
            }
        });
        return model;
    }

    @Test
    public void aSessionIsSavedAndRecognised() throws Exception {
        final byte[] speech = "hello".getBytes(StandardCharsets.UTF_8);
        final AtomicBoolean speak = new AtomicBoolean();
        final AtomicBoolean spoken = new AtomicBoolean();
        // the microphone hears silence, and "hello" once the user speaks
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // This read returns silence until speak is set. The first read after that returns
                // the five bytes of "hello", and getAndSet makes every later read silent again.
                // The 1 ms sleep stops the reader thread from spinning on silent reads.
                if (!speak.get() || spoken.getAndSet(true)) {
                    Arrays.fill(data, offset, offset + size, (byte) 0);
                    SystemClock.sleep(1);
                    return size;
                }
                System.arraycopy(speech, 0, data, offset, speech.length);
                return speech.length;
            }
        });
        SpeechModel model = model();
        model.startRecognizer(7, ConfigUtils.INSTANCE.getLanguage(app, 0));
        // Set only after the session has started, so the recorder hears silence first.
        speak.set(true);
        waitFor(spoken::get);
        // The report is read right after this call without waiting, so the test expects the result
        // to be delivered by the time stopRecognizer returns.
        model.stopRecognizer();

        String[] report = reports.get(0).split("\\|");
        assertEquals("7", report[0]);
        // The audio path names the session, here "_7.amr" for session 7.
        assertTrue(report[1].endsWith("_7.amr"));
        String saved = new String(FileUtils.fileToBytes(report[1]), StandardCharsets.UTF_8);
        // The Encoder stub writes raw PCM, so the saved file is zero bytes around "hello";
        // stripping the NULs leaves the spoken text alone.
        assertEquals("hello", saved.replace("\0", ""));
        assertEquals("hello", report[2]);
    }

    @Test
    public void anEngineErrorIsReportedAndEndsTheSession() {
        // A null language is expected to fail at once with error 20001 for session 8 and to leave
        // the shared Recorder stopped.
        model().startRecognizer(8, null);
        assertEquals("8|error 20001", reports.get(0));
        assertFalse(Recorder.INSTANCE.isRecording());
    }

    @Test
    public void destroyReleasesTheRecorder() {
        SpeechModel model = model();
        model.startRecognizer(9, ConfigUtils.INSTANCE.getLanguage(app, 0));
        model.destroy();
        assertFalse(Recorder.INSTANCE.isRecording());
    }
}
