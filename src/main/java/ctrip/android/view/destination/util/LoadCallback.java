/*
 * Called from EllipsedTextViewWithListener's onLayout, at most once for each text or callback that
 * is set.
 */
package ctrip.android.view.destination.util;

/**
 * Told, once a text has been laid out, whether part of it is hidden (hasMore).
 */
public interface LoadCallback {
    void onLoad(boolean hasMore);
}
