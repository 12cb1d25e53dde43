/*
 * Callback that receives a view together with its integer position.
 */
package ctrip.android.view.hotel.common.widget;

import android.view.View;

public interface OnViewPositionListener {
	void onViewPosition(View view, int position);
}
