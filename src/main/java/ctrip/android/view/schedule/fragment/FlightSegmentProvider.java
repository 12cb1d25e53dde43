/*
 * Supplies flight segments and receives the index of the segment the user picks.
 */
package ctrip.android.view.schedule.fragment;

import ctrip.business.basic.model.TravelFlightSegmentModel;

import java.util.List;

public interface FlightSegmentProvider {
	void onSegmentSelected(int index);

	List<TravelFlightSegmentModel> getSegments();
}
