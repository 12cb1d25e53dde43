/*
 * Holds the flight-level details shown for one check-in: cities, display date and times, airline,
 * cabin grade, flight number, airports and terminals. It has no logic of its own. Every field
 * starts as an empty string, so any field that is never assigned shows blank instead of null.
 */
package ctrip.sender.flight.checkin.model;

import ctrip.business.ViewModel;

public class FlightCheckInClassInfoViewModel extends ViewModel{
    public String departCityName = "";           // 航班所在地名字(北京)
    public String arriveCityName = "";           // 航班目的地名字(上海)
    public String departDateForDispaly = "";     // 航班起飞时间(6月1日)
    public String departTimeForDispaly = "";     // 航班起飞时间(12:00)
    public String arriveTimeForDispaly = "";     // 航班到达时间(14:00)
    public String airlineShortName = "";         // 航空公司简称
    public String classGradeNameForDispaly = ""; // 舱位等级(经济舱、头等舱...)
    public String flightNo = "";                 // 航班号
    public String airlineCode = "";              // 航司代码
    public String departDateTime = "";           // 起飞完整时间
    public String arriveDateTime = "";           // 到达完整时间
    public String departAirportCode = "";        // 起飞机场三字码
    public String arriveAirportCode = "";        // 到达机场三字码
    public String departAirportShortName = "";   // 起飞机场简称
    public String arriveAirportShortName = "";   // 到达机场简称
    public String departTerminal = "";           // 起飞航站楼
    public String arriveTerminal = "";           // 到达航站楼
}
