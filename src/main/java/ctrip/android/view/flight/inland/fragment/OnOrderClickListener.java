/*
 * Turns an order button click into onOrderClick, with the clicked view's tag passed as an int.
 */
package ctrip.android.view.flight.inland.fragment;

import android.view.View;

/**
 * Told when the order button of a {@link FlightPolicyCardView} is tapped, with the button's
 * Integer tag (0 when it has none). It is a click listener, so the card takes it as one.
 */
public interface OnOrderClickListener extends View.OnClickListener {
    void onOrderClick(int tag);

    @Override
    default void onClick(View view) {
        Object tag = view.getTag();
        // A null or non-Integer tag maps to 0, so a tag of 0 looks the same as a missing tag.
        onOrderClick(tag instanceof Integer ? (Integer) tag : 0);
    }
}
