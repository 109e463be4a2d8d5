/*
 * Turns intercom messages into synthesized audio files and reports each through Callback.onResult.
 * startSynthesis hands a message to the shared Synthesis singleton, stores it in mArray by mid and
 * records it as lastSession, while isSynthesising refuses further requests until a finish or error
 * callback clears it. Audio comes back two ways: onTTSAudio spawns an EncodeThread that copies a
 * ready file or encodes PCM to AMR for the matching message, and the ISynthesisCallback streams
 * MP3 or PCM chunks into a temp file that onFinished converts and attaches to the lastSession
 * message. The temp file, its stream and isMP3 are shared across those chunk, finish and error
 * callbacks.
 */
package com.fenrorex.intercom.model;

import android.content.Context;
import android.os.SystemClock;
import android.util.SparseArray;

import com.fenrorex.google.speech.GoogleSynthesis;
import com.fenrorex.intercom.common.ICMConstant;
import com.fenrorex.intercom.common.PcmToWav;
import com.fenrorex.intercom.entity.ICMMessage;
import com.fenrorex.library.cloud.MonoSynthesis;
import com.fenrorex.library.codec.Encoder;
import com.fenrorex.library.iflytek.IflytekSynthesis;
import com.fenrorex.logger.Logger;
import com.fenrorex.microsoft.speech.MicrosoftSynthesis;
import com.fenrorex.universal.entity.language.Language;
import com.fenrorex.universal.speech.ISynthesisCallback;
import com.fenrorex.universal.speech.ITTSAudioCallback;
import com.fenrorex.universal.speech.Synthesis;
import com.fenrorex.universal.speech.SynthesisData;
import com.fenrorex.universal.utils.ConfigUtils;
import com.fenrorex.universal.utils.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class SynthesisModel {
    //对讲合成

    private SparseArray<ICMMessage> mArray;
    //回调
    private Callback mCallback;
    /**
     * 当前上下文
     */
    private Context mContext;
    // 最近一次合成的消息id
    private int lastSession;
    private Synthesis mSynthesis;

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    public SynthesisModel(Context context) {
        mContext = context;
        mSynthesis = Synthesis.INSTANCE;
        // Synthesis is a singleton; four engines are registered under keys 2, 1, 4 and 0.
        mSynthesis.register(2, new MicrosoftSynthesis(context));
        mSynthesis.register(1, new GoogleSynthesis(context));
        mSynthesis.register(4, new MonoSynthesis(context));
        mSynthesis.register(0, new IflytekSynthesis(context));
        mSynthesis.autoPlay(false);
        mSynthesis.autoCleanPlay(true);
        mSynthesis.callback(synthesisCallback);
        mSynthesis.ttsAudioCallback(audioCallback);
        mArray = new SparseArray<>();
    }


    /**
     * Returns false without queuing when a synthesis is running, the message is null or its target
     * language is unknown. The busy flag is set, the message stored by mid and made lastSession
     * (the one onFinished reports) only when putSynthesis accepts the data.
     */
    public boolean startSynthesis(ICMMessage message) {
        boolean state = false;
        // Only one synthesis is accepted at a time; a busy model returns false without touching
        // mArray.
        if (!isSynthesising.get() && message != null) {
            int lang = message.getTargetLang();
            Language language = getLanguage(lang);
            if (language != null) {
                SynthesisData data = new SynthesisData(language,
                        message.getTarget(), false, message.getMid());
                state = mSynthesis.putSynthesis(data);
                if (state) {
                    // onStarted sets the same flag; compareAndSet leaves it true if that already
                    // happened.
                    isSynthesising.compareAndSet(false, true);
                    mArray.put(message.getMid(), message);
                    lastSession = message.getMid();
                }
                Logger.i("startSynthesis:"+isSynthesising.get());
            }
        }
        return state;
    }

    public void destroy() {
        mSynthesis.stopSynthesis();
    }

    private Language getLanguage(int language) {
        // May return null for an unknown code, which makes startSynthesis refuse the message.
        return ConfigUtils.INSTANCE.getLanguage(mContext, language);
    }

    private ITTSAudioCallback audioCallback = new ITTSAudioCallback() {
        @Override
        public void onTTSAudio(int session, int audioType, String path) {
            Logger.i("audioType : " + audioType + " path : " + path);
            // Each audio callback gets its own thread, so copying or encoding never runs on the
            // callback's thread.
            new EncodeThread(session, audioType, path).start();
        }
    };

    private class EncodeThread extends Thread {
        private int session;
        private int audioType;
        private String path;

        public EncodeThread(int session, int audioType, String path) {
            this.session = session;
            this.audioType = audioType;
            this.path = path;
        }

        @Override
        public void run() {
            super.run();
            // Stays 3005 unless the copy succeeds or encoder.start returns 0; the callback
            // receives this value as is.
            int state = 3005;
            String audioPath = ICMConstant.INTERCOM_AUDIO_PATH + System.currentTimeMillis() + ".mp3";
            ICMMessage message = mArray.get(session);
            if (message != null) {
                // Type 1 means the file is copied unchanged; any other type is read as raw PCM and
                // encoded to AMR.
                if (audioType == 1) {
                    File file = new File(path);
                    if (file.exists()) {
                        File out = new File(audioPath);
                        if (FileUtils.fileCopy(file, out)) {
                            message.setFilePath(audioPath);
                            state = 0;
                        }
                    }
                } else {
                    byte[] pcm = FileUtils.fileToBytes(path);
                    // A null or empty read gives length 0, skipping encoding and reporting 3005
                    // without a file path.
                    int pcmLen = pcm == null ? 0 : pcm.length;
                    if (pcmLen > 0) {
                        Encoder encoder = Encoder.Companion.build(mContext, Encoder.Companion.getAUDIO_FORMAT_AMR())
                                .sampleRate(Encoder.Companion.getSAMPLE_RATE_16K())
                                .channel(Encoder.Companion.getCHANNEL_ONE())
                                .brate(Encoder.Companion.getAUDIO_QUALITY_LOW())
                                .fileSavePath(audioPath)
                                .callback(new Encoder.Callback() {
                                    @Override
                                    public void onError(int error) {

                                    }
                                });
                        // A nonzero start result becomes the reported state.
                        state = encoder.start();
                        if (state == 0) {
                            int encodeLen = 4096;
                            // Example: 10000 bytes gives 10000 / 4096 = 2 full blocks plus a
                            // 1808-byte remainder, so three blocks of 4096, 4096 and 1808 bytes.
                            int blockCount = pcmLen / encodeLen;
                            if (pcmLen % encodeLen > 0) {
                                ++blockCount;
                            }
                            int start = 0;
                            int realLen = 0;
                            byte[] block;
                            for (int i = 0; i < blockCount; i++) {
                                realLen = pcmLen - start > encodeLen ? encodeLen : pcmLen - start;
                                if (realLen > 0) {
                                    block = new byte[realLen];
                                    System.arraycopy(pcm, start, block, 0, realLen);
                                    encoder.putAudio(block);
                                    start += realLen;
                                }
                            }
                            SystemClock.sleep(500);
                        }
                        // Destroyed whether or not start succeeded; the path is set only after a
                        // successful start.
                        encoder.destroy();
                        if (state == 0) {
                            message.setFilePath(audioPath);
                        }
                    }
                }
                // Called on this encode thread, for success and failure alike.
                if (mCallback != null) {
                    mCallback.onResult(state, message);
                }
                // The latest message stays in mArray because onFinished looks it up by
                // lastSession. Earlier ones are dropped once reported.
                if (session != lastSession) {
                    mArray.remove(session);
                }
            }
        }
    }


    /**
     * State 0 means the message's file path was set; other values are codes from EncodeThread or
     * the encoder.
     */
    public interface Callback {
        void onResult(int state, ICMMessage message);
    }


    /**
     * Open stream on currTempFile; opened by the first MP3 or PCM chunk and closed by onFinished
     * or onError.
     */
    private FileOutputStream outputStream;
    /**
     * Set by the kind of the most recent chunk; onFinished uses it to choose WAV or MP3 output.
     */
    private boolean isMP3 = false;
    private File currTempFile;
    private AtomicBoolean isSynthesising= new AtomicBoolean(false);
    private ISynthesisCallback synthesisCallback = new ISynthesisCallback() {
        @Override
        public void onError(int session, int error) {
            // The partial audio is dropped, so the next synthesis opens a fresh temp file.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (currTempFile != null) {
                currTempFile.delete();
                currTempFile = null;
            }
            // No result is reported for the failed message; clearing the flag lets the next
            // startSynthesis through.
            isSynthesising.compareAndSet(true,false);
        }

        @Override
        public void onFinished() {
            Logger.i("合成语音输出:");
            String tempFilePath = null;
            // The .wav path is chosen before the temp file is checked, so it is reported even when
            // no PCM file was converted.
            if (!isMP3) {
                tempFilePath = ICMConstant.INTERCOM_AUDIO_PATH + System.currentTimeMillis() + ".wav";
                if (currTempFile != null && currTempFile.getName().contains(".pcm")) {
                    // The PCM is wrapped as WAV at 16000 Hz.
                    PcmToWav.mergeFileToWAVFile(currTempFile, tempFilePath, 16000);
                }
            } else {
                if (currTempFile != null && currTempFile.getName().contains(".mp3")) {
                    tempFilePath = ICMConstant.INTERCOM_AUDIO_PATH + System.currentTimeMillis() + ".mp3";
                    PcmToWav.makeFileToMP3File(currTempFile.getAbsolutePath(), tempFilePath, true);
                }
            }
            if (currTempFile != null) {
                // Deleted after conversion and nulled, so the next chunk opens a fresh file.
                currTempFile.delete();
                currTempFile = null;
            }
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            isSynthesising.compareAndSet(true,false);

            // 添加合成路径
            ICMMessage message = mArray.get(lastSession);
            if (message != null) {
                message.setFilePath(tempFilePath);
                if (mCallback != null) {
                    mCallback.onResult(0, message);
                }
            }
        }

        @Override
        public void onMP3Audio(byte[] bytes) {
            isMP3 = true;
            if (currTempFile == null) {
                // A fixed name; new FileOutputStream truncates any file left from an earlier
                // synthesis.
                String tempFilePath = ICMConstant.INTERCOM_AUDIO_PATH + "tmp.mp3";
                currTempFile = new File(tempFilePath);
                if (!currTempFile.exists()) {
                    if (!currTempFile.getParentFile().exists()) {
                        currTempFile.getParentFile().mkdirs();
                    }
                }
                try {
                    outputStream = new FileOutputStream(currTempFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    // A chunk is written only when the open temp file matches its kind; an MP3
                    // chunk while temp.pcm is open is dropped.
                    if (currTempFile.getName().contains(".mp3")) {
                        outputStream.write(bytes);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onPCMAudio(byte[] bytes) {
            isMP3 = false;
            if (currTempFile == null) {
                String tempFilePath = ICMConstant.INTERCOM_AUDIO_PATH + "temp.pcm";
                currTempFile = new File(tempFilePath);
                if (!currTempFile.exists()) {
                    if (!currTempFile.getParentFile().exists()) {
                        currTempFile.getParentFile().mkdirs();
                    }
                }
                try {
                    outputStream = new FileOutputStream(currTempFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    // Likewise a PCM chunk is dropped while tmp.mp3 is the open file.
                    if (currTempFile.getName().contains("temp.pcm")) {
                        outputStream.write(bytes);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onResumed() {

        }

        @Override
        public void onPaused() {

        }

        @Override
        public void onStarted(int session) {
            Logger.i("intercom synthesis start");
            // Also marks the model busy when the engine starts on its own; compareAndSet has no
            // effect if the flag is already true.
            isSynthesising.compareAndSet(false,true);
        }
    };
}
