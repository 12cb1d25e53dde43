/*
 * A single static lookup that returns FlightInquireActivity. Callers build their intents from the
 * class it gives them.
 */
package ctrip.android.view.flight.inland;

/**
 * Screens of the domestic flight part that other parts open by class.
 */
public class FlightInlandIntents {

    /** The flight search (home) screen. */
    public static Class<?> getHomeActivityClass() {
        return FlightInquireActivity.class;
    }
}
