/*
 * Callback that hands a city picked in the schedule's list or search back to its opener.
 */
package ctrip.android.view.schedule.fragment;

import ctrip.business.viewmodel.CityModelForCityList;

/**
 * Receives the city picked in the schedule's city list or city search.
 */
public interface CityPickerCallback {
	void onCityChosen(CityModelForCityList city);
}
