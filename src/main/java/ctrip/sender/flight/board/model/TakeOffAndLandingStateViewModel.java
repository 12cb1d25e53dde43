/*
 * Groups what the page needs to show take-off and landing times: a display flag, cross-day
 * markers, raw times for refresh, and two BasicDescriptionViewModel entries for the text. The flag
 * starts false and both entries are created with the object, so they are never null on a new
 * instance.
 */
package ctrip.sender.flight.board.model;

import ctrip.business.ViewModel;

/**
 * 起飞时间和降落时间信息视图型ViewModel
 *
 */
public class TakeOffAndLandingStateViewModel extends ViewModel{
	/**
	 * 是否需要显示，用于显示（true：需要显示，false：不需要显示）
	 */
	public boolean isNeedDisplay = false;
	/**
	 * 起飞航班跨日显示，用于显示
	 */
	public String takeOffFlightCrossDate4Display = "";
	/**
	 * 到达航班跨日显示，用于显示
	 */
	public String arrivelFlightCrossDate4Display = "";
	/**
	 * 航班起飞时间，用于刷新
	 */
	public String departDateTime = "";
	/**
	 * 航班到达时间，用于刷新
	 */
	public String arriveDateTime = "";
	/**
	 * 起飞时间信息（BasicDescriptionViewModel），用于显示
	 */
	public BasicDescriptionViewModel takeOffTimeDescModel = new BasicDescriptionViewModel();
	/**
	 * 降落时间信息（BasicDescriptionViewModel），用于显示
	 */
	public BasicDescriptionViewModel landingTimeDescModel = new BasicDescriptionViewModel();
	
	public TakeOffAndLandingStateViewModel(){
		
	}
	
}
