/*
 * Followed-flight record that extends the flight detail bean with a gate-change state, a follow
 * date, a last-update date and a new-entry flag. None of these extra fields carries a
 * SerializeField annotation. equals uses the flight number, both airport codes of flightVarModel
 * and the calendar day of the follow date.
 */
package ctrip.business.flight.model;

import java.util.Calendar;

public class FocusFlightModel extends FlightVarDetailItemModel{
	private static final long serialVersionUID = 5303747538070249076L;
	
	/**
	 * Public and left null until set; its values are the three GateStateEnum states below.
	 */
	public GateStateEnum gateStateEnum;
	
	/**
	 * Read by equals only at year, month and day precision, so two follow times on the same date
	 * count as equal.
	 */
	private Calendar fouceDate;
	private Calendar lastUpdateDate;
	private boolean isNew;

	/**
	 * 登机口修改状态
	 */
	public enum GateStateEnum {

		/**
		 * 默认状态，没有修改过登机口
		 */
		normal,
		
		/**
		 * 根据手机号创建航显
		 */
		creat,
		
		/**
		 * 修改登机口
		 */
		change
	}

	@Override
	public boolean equals(Object o) {
		// Any non-FocusFlightModel, including null and plain FlightVarDetailItemModel instances,
		// falls through to false.
		if(o instanceof FocusFlightModel){
			FocusFlightModel focusFlightModel = (FocusFlightModel)o;
			// A null follow date on either side makes the result false. For example, two records
			// for the same flight and airports followed at 08:00 and 21:00 on one day are equal,
			// whatever their gateStateEnum, lastUpdateDate or isNew values.
			return !(focusFlightModel.fouceDate==null||fouceDate==null)
					&&focusFlightModel.flightVarModel.flightNo.equals(flightVarModel.flightNo)
					&&fouceDate.get(Calendar.YEAR)==focusFlightModel.fouceDate.get(Calendar.YEAR)
					&&fouceDate.get(Calendar.MONTH)==focusFlightModel.fouceDate.get(Calendar.MONTH)
					&&fouceDate.get(Calendar.DAY_OF_MONTH)==focusFlightModel.fouceDate.get(Calendar.DAY_OF_MONTH)
					&&focusFlightModel.flightVarModel.departAirportCode.equals(flightVarModel.departAirportCode)
					&&focusFlightModel.flightVarModel.arriveAirportCode.equals(flightVarModel.arriveAirportCode);
			
		}
		return false;
	}
	
	public Calendar getFouceDate() {
		return fouceDate;
	}
	public Calendar getLastUpdateDate() {
		return lastUpdateDate;
	}
	public boolean isNew() {
		return isNew;
	}
	/**
	 * Stores the caller's Calendar object itself, so later changes to that Calendar alter what
	 * equals compares.
	 */
	public void setFouceDate(Calendar fouceDate) {
		this.fouceDate = fouceDate;
	}
	public void setLastUpdateDate(Calendar lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}
	public void setNew(boolean isNew) {
		this.isNew = isNew;
	}
}
