/*
 * Holds airport shuttle bus data for one terminal: contact phone numbers and one bus list for each
 * direction. All three lists start empty rather than null, so readers can iterate them without
 * checks; there is no logic here.
 */
package ctrip.sender.flight.inland.model;

import ctrip.business.ViewModel;
import ctrip.business.airportInfo.model.FlightBusInformationModel;

import java.util.ArrayList;
import java.util.List;

public class BusViewModel extends ViewModel {
	
	public boolean isDefault = false;
	public String terminalName = "";		//航站楼名称
	public ArrayList<String> phoneList = new ArrayList<String>();
	public List<FlightBusInformationModel> toCityBusInfoList = new ArrayList<FlightBusInformationModel>();		//机场到市内班车
	public List<FlightBusInformationModel> toTerminalBusInfoList = new ArrayList<FlightBusInformationModel>();		//市内到机场班车
}
