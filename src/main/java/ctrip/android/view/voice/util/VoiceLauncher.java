/*
 * Passes the screen and the business number unchanged to VoiceJumpHelper.showSupernatant, which
 * opens the voice search; nothing is checked or set up here.
 */
package ctrip.android.view.voice.util;

import android.app.Activity;

/**
 * Opens voice search over a screen; page says which business the search starts from (the
 * request's source type, 1 the flight search).
 */
public class VoiceLauncher {

    public static void startVoice(Activity activity, int page) {
        VoiceJumpHelper.showSupernatant(activity, page);
    }
}
