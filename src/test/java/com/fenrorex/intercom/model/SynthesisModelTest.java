/*
 * Tests of SynthesisModel turning a message's target text into audio files. Each callback adds the
 * message's file path to paths, a thread-safe list that waitFor reads while results arrive. Every
 * accepted message is expected to yield two files. Target language 0 takes the PCM path and 1 the
 * MP3 path. Payloads are compared after audio() strips any WAV header.
 */
package com.fenrorex.intercom.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenrorex.intercom.IntercomTestBase;
import com.fenrorex.intercom.entity.ICMMessage;
import com.fenrorex.universal.utils.FileUtils;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SynthesisModelTest extends IntercomTestBase {
    private final List<String> paths = new CopyOnWriteArrayList<>();

    /**
     * Target text is always "hello"; targetLang chooses the engine, and 99 is used below as a
     * language the model refuses.
     */
    private static ICMMessage message(int mid, int targetLang) {
        ICMMessage message = new ICMMessage();
        message.setMid(mid);
        message.setTarget("hello");
        message.setTargetLang(targetLang);
        return message;
    }

    private static String audio(String path) {
        byte[] bytes = FileUtils.fileToBytes(path);
        // a WAV file carries a 44-byte header before the samples
        int start = path.endsWith(".wav") ? 44 : 0;
        // The stub engines' audio is expected to be the target text's bytes, so decoding the
        // payload must give that text back.
        return new String(Arrays.copyOfRange(bytes, start, bytes.length), StandardCharsets.UTF_8);
    }

    /**
     * Synthesises message and returns the files of its two results.
     */
    private List<String> synthesise(SynthesisModel model, ICMMessage message) throws Exception {
        // paths is shared by every call, so it is emptied here; the list returned earlier is this
        // same object and is cleared too.
        paths.clear();
        assertTrue(model.startSynthesis(message));
        // A second message while one is still being synthesised is expected to be refused.
        assertFalse(model.startSynthesis(message(9, 0)));
        waitFor(() -> paths.size() == 2);
        return paths;
    }

    @Test
    public void targetTextBecomesAudioFiles() throws Exception {
        SynthesisModel model = new SynthesisModel(app);
        model.setCallback((state, message) -> {
            assertEquals(0, state);
            paths.add(message.getFilePath());
        });

        // zh-CN is served as PCM: a WAV file, and the PCM encoded by EncodeThread
        List<String> pcm = synthesise(model, message(1, 0));
        // The != between the two booleans works as an exclusive or: exactly one of the two files
        // is a WAV.
        assertTrue(pcm.get(0).endsWith(".wav") != pcm.get(1).endsWith(".wav"));
        for (String path : pcm) {
            assertEquals("hello", audio(path));
        }

        // en-US is served as MP3: copied as it is, by both
        for (String path : synthesise(model, message(2, 1))) {
            assertTrue(path.endsWith(".mp3"));
            assertEquals("hello", audio(path));
        }

        assertFalse(model.startSynthesis(null));
        // A null message and an unknown language are both refused without starting anything.
        assertFalse(model.startSynthesis(message(3, 99)));
    }

    @Test
    public void refusedOrFailedMessageDoesNotSpoilTheNext() throws Exception {
        SynthesisModel model = new SynthesisModel(app);
        model.setCallback((state, message) -> paths.add(message.getFilePath()));
        ICMMessage empty = message(4, 1);
        empty.setTarget("");
        assertFalse(model.startSynthesis(empty));
        // the engine cannot write its audio file, so this synthesis fails after its PCM chunks
        assertTrue(new File(app.getCacheDir(), "tts_6.pcm").mkdirs());
        // A directory now sits where the PCM file should go, yet the start is still accepted; the
        // failure comes later.
        assertTrue(model.startSynthesis(message(6, 0)));
        // Runs any work that the failed synthesis queued on the main looper, so that the next
        // start is not refused as busy.
        shadowOf(Looper.getMainLooper()).idle();

        ICMMessage good = message(5, 1);
        good.setTarget("lunch is ready");
        // Shows that recovery is complete: both files hold the new text, and nothing is left over
        // from message 6.
        for (String path : synthesise(model, good)) {
            assertEquals("lunch is ready", audio(path));
        }
    }
}
