/*
 * Callback invoked with the CityModelForCityList entry the user clicked.
 */
package ctrip.android.view.schedule.fragment;

import ctrip.business.viewmodel.CityModelForCityList;

public interface CityClickListener {
	void onCityClick(CityModelForCityList city);
}
