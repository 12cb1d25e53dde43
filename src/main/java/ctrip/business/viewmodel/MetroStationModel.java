/*
 * A hot metro station entry whose toString gives landmarkName, so lists built from it show the
 * station name.
 */
package ctrip.business.viewmodel;

import ctrip.business.other.model.OtherHotelHotMetroDataSynchronizeModel;

/**
 * 地铁站model
 */
public class MetroStationModel extends OtherHotelHotMetroDataSynchronizeModel{
	private static final long serialVersionUID = -568930204364114195L;
	@Override
	public String toString() {
		return landmarkName;
	}
}
