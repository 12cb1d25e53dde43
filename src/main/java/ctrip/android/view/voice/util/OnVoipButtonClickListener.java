/*
 * Callback through which VoiceTitleView reports a click on its extra title-bar button.
 */
package ctrip.android.view.voice.util;

import android.view.View;

public abstract interface OnVoipButtonClickListener {
    public abstract void onVoipButtonClick(View view);
}
