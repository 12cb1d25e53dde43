/*
 * Subclasses reach the page and the log only through this class, which forwards to the container.
 * With the no-argument constructor the container is null, and both logging and answers do nothing.
 */
package ctrip.android.view.h5.plugin;

import ctrip.android.view.h5.activity.H5Container;

import org.json.JSONObject;

/**
 * Base of the JavaScript bridges that H5Container adds to its web view. A bridge answers the page
 * through the container's __bridge_callback; once the container is destroyed it calls clear(), and
 * from then on the bridge sends no more answers to the page.
 */
public class H5Plugin {
	protected H5Container h5Container;
	private boolean cleared = false;

	public H5Plugin() {
		this(null);
	}

	public H5Plugin(H5Container container) {
		this.h5Container = container;
	}

	public H5Container getH5Container() {
		return h5Container;
	}

	public void writeLog(String log) {
		if (h5Container != null) {
			h5Container.writeLog(log);
		}
	}

	public void callBackToH5(String tagName, JSONObject responseJson) {
		// Passes no error code; the plugins use this form for their success answers.
		callBackToH5(tagName, null, responseJson);
	}

	public void callBackToH5(String tagName, String errorCode, JSONObject responseJson) {
		// After clear(), answers are dropped silently, not queued.
		if (cleared || h5Container == null) {
			return;
		}
		h5Container.callBackToH5(tagName, errorCode, responseJson);
	}

	public void clear() {
		cleared = true;
	}
}
