/*
 * A single callback the caller implements, receiving the target class, its cache arguments, a
 * cache flag and the code.
 */
package ctrip.android.view.voice.util;

import ctrip.tourcache.TourActivityCache;

/**
 * Opens the screen a voice search result asks for: VoiceJumpHelper.dispatchCode hands it the
 * result's business type as code.
 */
public interface VoiceJumpDelegate {
    void onJump(Class<?> clz, TourActivityCache args, boolean supportCache, int code);
}
