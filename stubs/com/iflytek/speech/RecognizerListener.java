// Stand-in for the iFlytek speech SDK, which is not served: only the members this app calls.
package com.iflytek.speech;

import java.util.ArrayList;

public interface RecognizerListener {

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onBufferReceived(byte[] data, int volume);

    /** Ends a session: a null error means it was recognised. */
    void onEnd(SpeechError error);

    void onCancel();

    void onResults(ArrayList<RecognizerResult> results, boolean isLast);
}
