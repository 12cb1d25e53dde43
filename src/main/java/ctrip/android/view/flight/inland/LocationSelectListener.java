/*
 * Callback receiving the location model that was selected.
 */
package ctrip.android.view.flight.inland;

import ctrip.business.viewmodel.BasicLocationDataModel;

public interface LocationSelectListener {
	void onLocationSelected(BasicLocationDataModel selected);
}
