/*
 * Holds what the seat-selection page shows for one passenger. That covers the seat number split
 * into row and column, a credential sub-model, mobile number and ticket number.
 */
package ctrip.sender.flight.checkin.model;

import ctrip.business.ViewModel;

public class FlightChooseSeatPassengerViewModel extends ViewModel{
    public String passengerName = ""; // 乘机人名字
    public String seatNumberForDisplay = ""; // 乘机人座位号
    public String seatRowNo = "";            // 排
    public String seatColumnNo = "";         // 列

    public FlightCheckInCertViewModel certViewModel = new FlightCheckInCertViewModel();
    public String mobileNumber = "";
    public String ticketNumber = "";
}
