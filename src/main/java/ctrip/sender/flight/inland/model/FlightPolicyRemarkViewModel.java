/*
 * Holds the remark title plus one change/refund/sign remark model per passenger type, each filled
 * by FlightPolicyInfoViewModel from the remark entry of that type.
 */
package ctrip.sender.flight.inland.model;

import ctrip.business.ViewModel;

public class FlightPolicyRemarkViewModel extends ViewModel {
    public String remarkTitle = "";

    public FlightRemarkViewModel adultRemarkModel = new FlightRemarkViewModel();
    public FlightRemarkViewModel childRemarkModel = new FlightRemarkViewModel();
    public FlightRemarkViewModel babyRemarkModel = new FlightRemarkViewModel();
}
