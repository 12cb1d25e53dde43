/*
 * Turns a burst of volume reports into one display level per frame by keeping the peak, scaling
 * it, and clearing it on each read.
 */
package ctrip.android.view.voice.util;

/**
 * Collects the recognizer's volume reports (0 to MAX_INPUT_VOLUME) between two frames of
 * VoiceVolumeView; each frame reads the loudest of them as 0 to 100 and starts afresh, so a frame
 * with no report reads 0 and the circle falls back.
 */
public class VoiceVolumeSampler {

    /** The loudest volume the recognizer reports. */
    static final int MAX_INPUT_VOLUME = 30;

    /**
     * Highest report since the last getVolume; back to 0 after each read, and it stays 0 when no
     * report comes.
     */
    private int loudest = 0;

    public synchronized void addVolume(int volume) {
        // Keeps only the peak: of reports 4, 22 and 9 within one frame, the frame uses 22.
        if (volume > loudest) {
            loudest = volume;
        }
    }

    public synchronized int getVolume() {
        // Clamped to 0..30 before scaling: 15 gives 15 * 100 / 30 = 50, 45 gives 100, a negative
        // report gives 0. Integer division drops the fraction, so 1 gives 3.
        int volume = Math.min(MAX_INPUT_VOLUME, Math.max(0, loudest)) * 100 / MAX_INPUT_VOLUME;
        // Both methods hold the same monitor, so a report can't land between reading the peak and
        // clearing it.
        loudest = 0;
        return volume;
    }
}
