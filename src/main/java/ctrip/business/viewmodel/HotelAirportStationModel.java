/*
 * Holds one airport or station entry for hotel search: its id, name, a hot flag and a position
 * string, behind getters and setters. Copies are made with clone.
 */
package ctrip.business.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.util.LogUtil;

/**
 * 酒店机场车站的数据
 */
public class HotelAirportStationModel extends ViewModel implements Cloneable {

	private int airportStationID = 0;
	private String airPortStationName = "";
	/**
	 * Stored and returned as a plain int; this class gives no meaning to particular values.
	 */
	private int hotFlag = 0;
	private String position = "";

	public String getAirPortStationName() {
		return airPortStationName;
	}

	public int getAirportStationID() {
		return airportStationID;
	}

	public int getHotFlag() {
		return hotFlag;
	}

	public String getPosition() {
		return position;
	}

	public void setAirPortStationName(String airPortStationName) {
		this.airPortStationName = airPortStationName;
	}

	public void setAirportStationID(int airportStationID) {
		this.airportStationID = airportStationID;
	}

	public void setHotFlag(int hotFlag) {
		this.hotFlag = hotFlag;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	@Override
	public HotelAirportStationModel clone() {
		// Starts as null, so a failed super.clone yields null after the exception is logged.
		HotelAirportStationModel model = null;
		try {
			model = (HotelAirportStationModel) super.clone();
		} catch (Exception e) {
			LogUtil.d("Exception", e);
		}
		return model;
	}

}
