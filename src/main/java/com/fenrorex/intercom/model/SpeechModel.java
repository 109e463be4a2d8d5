/*
 * Records speech, saves it as a 16 kHz mono AMR file and streams it to the shared Recognition
 * singleton, delivering the collected text through ISpeechCallback. startRecognizer starts the
 * shared Recorder, an Encoder for a new file and recognition, then writes a start marker; each
 * recorded buffer then goes through recordCallback to both the encoder and the recognizer. Partial
 * results are appended in appendResult: while isRecognition holds, a last result only writes a new
 * start marker, and after stopRecognizer the next last result hands the whole text and audio path
 * to the callback. Encoder and recognizer errors are forwarded with the current session id.
 */
package com.fenrorex.intercom.model;

import android.content.Context;

import com.fenrorex.google.speech.GoogleRecognition;
import com.fenrorex.intercom.common.ICMConstant;
import com.fenrorex.library.cloud.MonoRecognition;
import com.fenrorex.library.codec.Encoder;
import com.fenrorex.library.iflytek.IflytekRecognition;
import com.fenrorex.logger.Logger;
import com.fenrorex.universal.entity.language.Language;
import com.fenrorex.universal.record.IRecordCallback;
import com.fenrorex.universal.record.Recorder;
import com.fenrorex.universal.speech.IRecognitionCallback;
import com.fenrorex.universal.speech.Recognition;
import com.fenrorex.universal.speech.RecognitionResult;

public class SpeechModel  {

    //录音和识别
    private Recorder mRecorder;
    private Encoder mEncoder;
    private Recognition mRecognition;
    //回调
    private ISpeechCallback mCallback;
    /**
     * 当前上下文
     */
    private Context mContext;
    /**
     * True from startRecognizer until stopRecognizer; decides whether a last result or error 10118
     * restarts recognition, and keeps error paths from stopping twice.
     */
    private boolean isRecognition;
    // asr 结果缓存
    private StringBuilder asrBuffer;
    // 音频路径
    private String audioPath;
    private static final String AUDIO_SUFFIX = ".amr";

    /**
     * Tags every audio write and every callback; set at each start and kept after stop so the
     * final result still carries it.
     */
    private int mSessionId = 0;

    public SpeechModel(Context context) {
        mContext = context;
        initRecorder();
        initRecognition();
    }

    public void setCallback(ISpeechCallback callback) {
        this.mCallback = callback;
    }

    public void startRecognizer(int sessionId, Language language) {
        mSessionId = sessionId;
        isRecognition = true;
        Logger.i("intercom, start recognizer, session " + sessionId);
        asrBuffer = new StringBuilder();
        // The Recorder is a shared singleton, so it is started only if it is not already
        // recording.
        if (!mRecorder.isRecording()) {
            mRecorder.startRecord();
        }
        StringBuilder path = new StringBuilder(ICMConstant.INTERCOM_AUDIO_PATH);
        // Example: session 7 gives INTERCOM_AUDIO_PATH followed by "<millis>_7.amr"; the
        // millisecond prefix keeps files from repeated sessions apart.
        path.append(System.currentTimeMillis()).append("_").append(sessionId).append(AUDIO_SUFFIX);
        audioPath = path.toString();
        startEncoder(audioPath);
        mRecognition.startRecognition(0, language);
        //首次写入开始标记
        mRecognition.writeShortAudio(1, mSessionId, null);
    }

    public int getSessionId() {
        return mSessionId;
    }

    public void stopRecognizer() {
        Logger.i("intercom, stop recognizer, session " + mSessionId);
        // Cleared first so the final last result is delivered instead of restarting recognition,
        // and so error handlers do not call stopRecognizer again.
        isRecognition = false;
        mRecorder.stopRecord();
        stopEncoder();
        // A type 3 write with a single zero byte follows the type 1 start and type 2 audio writes,
        // closing the session's audio.
        mRecognition.writeShortAudio(3, mSessionId, new byte[]{0});
        mRecognition.stopRecognition();
    }

    public void destroy() {
        stopEncoder();
        // 释放共享录音器
        mRecorder.stopRecord();
        // Detaches recordCallback from the shared Recorder so later recordings stop reaching this
        // model.
        mRecorder.setCallback(null);
        if (mRecognition != null) {
            mRecognition.stopRecognition();
            mRecognition.destroy();
        }
    }

    private void againStart() {
        //重启时写入0数据作为开始标记
        mRecognition.writeShortAudio(1, mSessionId, new byte[]{0});
    }

    private void startEncoder(String audioPath) {
        // Errors from this encoder reach the callback with whatever session is current when they
        // occur.
        mEncoder = Encoder.Companion.build(mContext, Encoder.Companion.getAUDIO_FORMAT_AMR())
                .channel(Encoder.Companion.getCHANNEL_ONE())
                .sampleRate(Encoder.Companion.getSAMPLE_RATE_16K())
                .fileSavePath(audioPath)
                .callback(new Encoder.Callback() {
                    @Override
                    public void onError(int error) {
                        if (mCallback != null) {
                            mCallback.onError(mSessionId, error);
                        }
                    }
                });
        mEncoder.start();
    }

    private void stopEncoder() {
        if (mEncoder != null) {
            mEncoder.destroy();
            mEncoder = null;
        }
    }

    /**
     * 录音回调
     */
    private IRecordCallback recordCallback = new IRecordCallback() {
        @Override
        public void onAudio(byte[] bytes) {
            // Null or empty buffers are not encoded but are still written to the recognizer as
            // type 2.
            if (mEncoder != null && bytes != null && bytes.length > 0) {
                mEncoder.putAudio(bytes);
            }
            if (mRecognition != null) {
                mRecognition.writeShortAudio(2, mSessionId, bytes);
            }
        }

        @Override
        public void onError(int error) {

        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onStarted() {

        }
    };
    /**
     * 识别回调
     */
    private IRecognitionCallback asrCallback = new IRecognitionCallback() {
        @Override
        public void onAudio(byte[] bytes) {

        }

        @Override
        public void onVolume(int volume) {

        }

        @Override
        public void onResult(RecognitionResult recognitionResult) {
            appendResult(recognitionResult);
        }

        @Override
        public void onError(int error) {
            // Error 10118 during recognition only writes a new start marker; outside recognition
            // it is ignored, and every other error is reported.
            if (error == 10118) {
                if (isRecognition) {
                    againStart();
                }
            }
            else {
                if (mCallback != null) {
                    mCallback.onError(mSessionId, error);
                }
                if (isRecognition) {
                    stopRecognizer();
                }
            }
        }

        @Override
        public void onException(int error) {
            if (mCallback != null) {
                mCallback.onError(mSessionId, error);
            }
            if (isRecognition) {
                stopRecognizer();
            }
        }

        @Override
        public void onBeginSpeech() {

        }

        @Override
        public void onEndSpeech() {

        }

        @Override
        public void onFinished() {

        }
    };



    private void initRecorder() {
        // Recorder and Recognition are singletons shared by every instance of this model.
        mRecorder = Recorder.INSTANCE;
        mRecorder.setCallback(recordCallback);
    }

    private void initRecognition() {
        mRecognition = Recognition.INSTANCE;
        // Engines are registered under keys 0, 4 and 1; startRecognizer passes 0.
        mRecognition.register(0, new IflytekRecognition(mContext));
        mRecognition.register(4, new MonoRecognition(mContext));
        mRecognition.register(1, new GoogleRecognition(mContext));
        mRecognition.callback(asrCallback);
    }

    private void appendResult(RecognitionResult result) {
        if (result != null) {
            // Created on demand when no start has created it yet.
            if (asrBuffer == null) {
                asrBuffer = new StringBuilder();
            }
            asrBuffer.append(result.getText());
            // Example: "hel" then a last "lo" while recording writes a restart marker and keeps
            // "hello"; after stop, the next last result appends its text, delivers the whole
            // string and resets the buffer.
            if (result.getLast()) {
                if (isRecognition) {
                    //继续识别
                    againStart();
                } else {
                    if (mCallback != null) {
                        mCallback.onSTTResult(mSessionId, audioPath, asrBuffer.toString());
                    }
                    asrBuffer = new StringBuilder();
                }
            }
        }
    }

}
