/*
 * Single-method contract each routed action implements to run from string parameters.
 */
package ctrip.android.view.destination.h5;

import android.app.Activity;

import java.util.Map;

public interface ActionHolder {
	void doAction(Activity acitivity, Map<String,String> params);
}
