/*
 * One process-wide mutable static flag that starts false. Nothing here clears it, so whoever sets
 * it must reset it.
 */
package ctrip.android.view.schedule.card.card2;

/**
 * Touch state the schedule cards share: set when a touch on a card ended in a long press, so the
 * list's other listeners can tell it apart from a tap or a swipe.
 */
public class FlightSegmentProvider {
	public static boolean longPressed = false;
}
