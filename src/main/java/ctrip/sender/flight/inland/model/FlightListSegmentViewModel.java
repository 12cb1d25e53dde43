/*
 * Describes one flight segment inside a list row. Codes, times and terminals are strings that
 * default to empty rather than null. The departure and arrival times are each stored twice, once
 * as a full datetime and once as a time-only string. There is also a separate craft type kept only
 * for display.
 */
package ctrip.sender.flight.inland.model;

import ctrip.business.ViewModel;

public class FlightListSegmentViewModel extends ViewModel {
	public int indexNo = 0;    //序号，标示第几个Segment
	public String airlineCode = "";
	public String departAirPortCode = "";
	public String arrivalAirPortCode = "";
	public String craftType = "";    //飞机型号
	public String departDateTime = ""; //这是datetime
	public String departTime = "";  //这是time
	public String arrivalDateTime = "";
	public String arrivalTime = "";
	public String departTeminal = "";  //起飞出机场信息
	public String arrivalTeminal = "";  //到达机场航站楼信息
	public String flightNo = "";
	public String craftTypeForDisplay = "";   //仅用于显示的机型  
	public String delayStatus = "";//可用取值：NORMAL、DELAYINGSTART、DELAYINGENDSOON、DELAYING、CANCEL
	public String comfortLevel = "";
}
