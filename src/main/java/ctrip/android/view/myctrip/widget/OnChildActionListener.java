/*
 * Single-method callback receiving a view and an integer action code.
 */
package ctrip.android.view.myctrip.widget;

import android.view.View;

public interface OnChildActionListener {

	void onChildAction(View view, int action);
}
