/*
 * Describes one row of the flight list, grouping its flight segments, the alternative cabin
 * classes and a stop-city label, all of which start empty.
 */
package ctrip.sender.flight.inland.model;

import java.util.ArrayList;

public class FlightListItemViewModel {

	/**
	 * 航段列表
	 */
	public ArrayList<FlightListSegmentViewModel> segments = new ArrayList<FlightListSegmentViewModel>();
	
	/**
	 * 多舱位
	 */
	public ArrayList<FlightSubClassViewModel> subClassList = new ArrayList<FlightSubClassViewModel>();
	
	/**
	 * 经停标签，在列表，多航段时显示
	 */
	public String stopCity = "";
}
