/*
 * Reports a session's recognized text with its audio file path, or an error code.
 */
package com.fenrorex.intercom.model;

public interface ISpeechCallback {

    void onSTTResult(int sessionId, String audio, String result);

    void onError(int sessionId, int error);

}
