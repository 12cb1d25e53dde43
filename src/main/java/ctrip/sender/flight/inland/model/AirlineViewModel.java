/*
 * Holds airline information for one terminal in separate domestic and international lists that
 * start empty rather than null, with a default flag that starts false; the class carries data only
 * and has no logic.
 */
package ctrip.sender.flight.inland.model;

import ctrip.business.ViewModel;
import ctrip.business.airportInfo.model.FlightAirlineInformationModel;

import java.util.ArrayList;
import java.util.List;

public class AirlineViewModel extends ViewModel {
	
	public boolean isDefault = false;
	public String terminalName = "";		//航站楼名称
	public List<FlightAirlineInformationModel> inlandAirlineInfoList = new ArrayList<FlightAirlineInformationModel>();		//国内有效航站楼信息
	public List<FlightAirlineInformationModel> interAirlineInfoList = new ArrayList<FlightAirlineInformationModel>();		//国际有效航站楼信息

}
