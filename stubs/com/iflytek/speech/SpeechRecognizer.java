// Stand-in for the iFlytek speech SDK, which is not served: only the members this app calls.
// Recognition needs iFlytek's engine, which this stand-in never has: a session ends with an error saying so,
// unless the host (a run or a test, standing in for the microphone and the engine) has given, with hearNext,
// the engine's result for the next session: that session hands it to its listener and ends without error.
package com.iflytek.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class SpeechRecognizer {

    /**
     * Code of the error that ends a session here: no recognition engine. Any code but 10118, which
     * the SDK gives when nothing was recorded.
     */
    private static final int ERROR_NO_ENGINE = 20999;

    private static SpeechRecognizer recognizer;

    /** The engine's result text for the next session, given by the host; null when none. */
    private static String nextHeard;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecognizerListener activeListener;
    private Runnable pendingEnd;

    private SpeechRecognizer() {
    }

    /** The shared recognizer, made once per process. */
    public static synchronized SpeechRecognizer createRecognizer(Context context, String params) {
        if (recognizer == null) {
            recognizer = new SpeechRecognizer();
        }
        return recognizer;
    }

    /**
     * Host side, not a member of the SDK: the result text (the engine's XML) that the next session
     * hears, as the microphone and the engine would give it.
     */
    public static synchronized void hearNext(String resultText) {
        nextHeard = resultText;
    }

    /** The shared recognizer, or null before createRecognizer. */
    public static SpeechRecognizer getRecognizer() {
        return recognizer;
    }

    /**
     * Starts a session; it ends on the main thread, as with the SDK: with the result the host gave
     * for it, else with the no-engine error.
     */
    public void startListening(final RecognizerListener listener, String grammar, String params, String extra) {
        cancel();
        activeListener = listener;
        final String heard;
        synchronized (SpeechRecognizer.class) {
            heard = nextHeard;
            nextHeard = null;
        }
        pendingEnd = new Runnable() {
            @Override
            public void run() {
                if (activeListener == listener) {
                    activeListener = null;
                    pendingEnd = null;
                    if (heard == null) {
                        listener.onEnd(new SpeechError(ERROR_NO_ENGINE, "speech recognition engine is not available"));
                        return;
                    }
                    listener.onBeginOfSpeech();
                    RecognizerResult result = new RecognizerResult();
                    result.text = heard;
                    ArrayList<RecognizerResult> results = new ArrayList<RecognizerResult>();
                    results.add(result);
                    listener.onResults(results, true);
                    listener.onEndOfSpeech();
                    listener.onEnd(null);
                }
            }
        };
        handler.post(pendingEnd);
    }

    /** Stops recording: the open session ends now. */
    public void stopListening() {
        Runnable end = pendingEnd;
        if (end != null) {
            handler.removeCallbacks(end);
            end.run();
        }
    }

    /** Drops the open session; its listener hears onCancel and no result. */
    public void cancel() {
        RecognizerListener listener = activeListener;
        if (listener != null) {
            handler.removeCallbacks(pendingEnd);
            activeListener = null;
            pendingEnd = null;
            listener.onCancel();
        }
    }
}
