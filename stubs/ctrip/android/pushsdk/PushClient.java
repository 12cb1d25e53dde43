package ctrip.android.pushsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the maker's push SDK client (ctrip.android.pushsdk), which no registry serves.
 * Keeps the settings the app gives it and its started state; it opens no connection, so no push
 * message ever arrives. Only the members the app calls.
 */
public class PushClient {

    private static PushClient instance;

    private final Context context;
    private boolean debugMode = false;
    private boolean logEnabled = false;
    private String host;
    private int port;
    private String clientId;
    private boolean started = false;

    private PushClient(Context context) {
        this.context = context;
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public void setServer(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void start() {
        started = true;
        if (debugMode || logEnabled) {
            Log.d("PushClient", "push stand-in started for " + context.getPackageName() + " client " + clientId + " server " + host + ":" + port);
        }
    }

    public void stop() {
        started = false;
    }
}
