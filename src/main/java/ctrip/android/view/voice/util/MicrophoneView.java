/*
 * Pairs the inherited volume animation with an optional microphone image. Call setMicImageView
 * first, or the three state methods change only the circle.
 */
package ctrip.android.view.voice.util;

import android.content.Context;
import android.widget.ImageView;

import ctrip.android.unicom.R;

/**
 * The volume circle behind the voice search microphone, with the microphone image it goes with:
 * while listening the circle follows the volume and the microphone shows it is live; while
 * recognising the circle stops; reset brings both back to rest.
 */
public class MicrophoneView extends VoiceVolumeView {

    private ImageView micImageView;

    public MicrophoneView(Context context) {
        super(context);
    }

    public void setMicImageView(ImageView micImageView) {
        this.micImageView = micImageView;
    }

    public void showListening() {
        if (micImageView != null) {
            micImageView.setImageResource(R.drawable.btn_voice_animation);
        }
        startAnimation();
    }

    /**
     * Stops the circle before swapping the image, the reverse of the order in showListening.
     */
    public void showRecognising() {
        stopAnimation();
        if (micImageView != null) {
            micImageView.setImageResource(R.drawable.btn_voice_pressed);
        }
    }

    public void reset() {
        stopAnimation();
        if (micImageView != null) {
            micImageView.setImageResource(R.drawable.btn_voice);
        }
        // invalidate asks for a redraw right after stopping, so the view is drawn again in its
        // stopped state.
        invalidate();
    }
}
