/*
 * Carries the time-zone note and the departure and arrival city, date and time strings for one
 * flight. Every string starts empty and isNeedDisplay starts false, so a new instance asks for
 * nothing to be shown.
 */
package ctrip.sender.flight.board.model;

import ctrip.business.ViewModel;

/**
 * 实时时区信息视图型ViewModel
 *
 */
public class TimeZoneInfoViewModel extends ViewModel{
	/**
	 * 是否需要显示，用于页面显示（true：需要显示，false：不需要显示）
	 */
	public boolean isNeedDisplay = false;
    /**
     * 实时时区备注，用于页面显示
     */
    public String remark = "";
    /**
     * 起飞城市名称，用于页面显示
     */
    public String departureCityName = "";
    /**
     * 起飞日期，用于页面显示
     */
    public String departureDate4Display = "";
    /**
     * 起飞时间，用于页面显示
     */
    public String departureTime4Display = "";
    /**
     * 降落城市名称，用于页面显示
     */
    public String arrivalCityName = "";
    /**
     * 降落日期，用于页面显示
     */
    public String arrivalDate4Display = "";
    /**
     * 降落时间，用于页面显示
     */
    public String arrivalTime4Display = "";
    
	public TimeZoneInfoViewModel(){
		
	}
	
}
