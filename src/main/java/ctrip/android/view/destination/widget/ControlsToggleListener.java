/*
 * A single call with no arguments: the implementer keeps track of whether its controls show.
 */
package ctrip.android.view.destination.widget;

/** Told when a ZoomImageView is tapped once: the screen shows or hides its controls. */
public interface ControlsToggleListener {

	void onControlsToggle();
}
