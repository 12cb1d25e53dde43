/*
 * A lazily created process-wide singleton holding one flag, which starts false. getInstance is
 * synchronized so only one instance is made; the setters and the getter are not synchronized.
 */
package ctrip.base.logical.component.util;

/**
 * Whether the user follows any flight on the board at the moment: the board sets it each time it
 * shows or hides its pages.
 */
public class FocusStateManager {
	private static FocusStateManager instance;
	private boolean hasFocus;

	private FocusStateManager() {
	}

	public static synchronized FocusStateManager getInstance() {
		if (instance == null) {
			instance = new FocusStateManager();
		}
		return instance;
	}

	public void setHasFocus() {
		hasFocus = true;
	}

	public void setNoFocus() {
		hasFocus = false;
	}

	public boolean hasFocus() {
		return hasFocus;
	}
}
