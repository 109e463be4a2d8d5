package com.fenrorex.universal.speech;

/**
 * Stand-in for the maker's callback that receives a synthesis's whole audio as a file. audioType 1
 * is MP3, 0 is 16 kHz mono PCM.
 */
public interface ITTSAudioCallback {
    void onTTSAudio(int session, int audioType, String path);
}
