// Stand-in for the iFlytek speech SDK, which is not served: only the members this app calls.
package com.iflytek.speech;

public class SpeechError extends Exception {

    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
