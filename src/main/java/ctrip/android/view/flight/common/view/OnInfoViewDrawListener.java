/*
 * Callback from the flight info view after each draw: height includes the bottom margin, and
 * offset is where its last text block begins.
 */
package ctrip.android.view.flight.common.view;

/**
 * Told each time the flight info view has drawn: the height its content took, its width, and the
 * top of its last block (the flight's own status), so the page can place the views around it.
 */
public interface OnInfoViewDrawListener {
    void onInfoViewDraw(float height, float width, float offset);
}
