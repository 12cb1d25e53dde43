// Stand-in for the iFlytek speech SDK, which is not served: only the members this app calls.
// Recognition needs iFlytek's engine, which this stand-in never has: a session ends with an error saying so.
package com.iflytek.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechRecognizer {

    /**
     * Code of the error that ends a session here: no recognition engine. Any code but 10118, which
     * the SDK gives when nothing was recorded.
     */
    private static final int ERROR_NO_ENGINE = 20999;

    private static SpeechRecognizer recognizer;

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

    /** The shared recognizer, or null before createRecognizer. */
    public static SpeechRecognizer getRecognizer() {
        return recognizer;
    }

    /** Starts a session; it ends on the main thread, as with the SDK, with the no-engine error. */
    public void startListening(final RecognizerListener listener, String grammar, String params, String extra) {
        cancel();
        activeListener = listener;
        pendingEnd = new Runnable() {
            @Override
            public void run() {
                if (activeListener == listener) {
                    activeListener = null;
                    pendingEnd = null;
                    listener.onEnd(new SpeechError(ERROR_NO_ENGINE, "speech recognition engine is not available"));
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
