/*
 * Callbacks for taps outside a dialog's content; used as a plain click listener, the default
 * onClick calls the no-data backForIntent.
 */
package ctrip.android.view.flight.inland.fragment;

import android.view.View;

/**
 * Told when the space outside a flight dialog's content is tapped, with or without data to hand
 * back. It is a click listener, so the dialog views take it where they take one.
 */
public interface OnClickeOutSpaceListener extends View.OnClickListener {
    void backForIntent();

    void backForIntent(Object data);

    @Override
    default void onClick(View view) {
        backForIntent();
    }
}
