/*
 * Owner-side callbacks for a segment card: a tap carries the card position and a button index.
 */
package ctrip.android.view.flight.common.widget;

import android.view.View;

/**
 * Told when a segment card (or one of its buttons) is tapped and when its block state changes.
 */
public interface SegmentCardListener {
    void onClick(View view, int position, int buttonIndex);

    void onBlockStateChanged(boolean checked);
}
