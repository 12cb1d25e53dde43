/*
 * Pairs a passenger name with a booked seat number, copied from a seat-booking service model.
 */
package ctrip.sender.flight.common.model;

import ctrip.business.ViewModel;
import ctrip.business.flight.model.FlightSeatBookedInformationModel;

public class FlightSeatBookedInformationViewModel extends  ViewModel{

	/**
	 * 乘机人姓名
	 */
	public String passengerName;
	/**
	 * 座位号
	 */
	public String seatNumber;
	
	public FlightSeatBookedInformationViewModel(){
		passengerName = "";
		seatNumber = "";
	}

	public void setViewModelFromServiceModel(
			FlightSeatBookedInformationModel seatBook) {
		// A null model leaves the empty-string defaults in place instead of throwing.
		if (seatBook != null) {
			this.passengerName = seatBook.passengerName;
			this.seatNumber = seatBook.seatNumber;
		}
	}
}
