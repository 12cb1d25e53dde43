package ctrip.sender.flight.board.model;

import ctrip.business.ViewModel;
import ctrip.enumclass.WeatherTypeEnum;

/**
 * 机场信息视图层ViewModel
 *
 */
public class AirportInfoViewModel extends ViewModel{
	/**
	 * 机场名称，用于显示
	 */
	public String airportName4Display = "";
	/**
	 * 登机口，用于显示
	 */
	public String boardingGate4Display = "";
	/**
	 * 登机口备注，用于显示
	 */
	public String boardingGateRmk4Display = "";
	/**
	 * 值机柜台，用于显示
	 */
	public String checkInCounter4Display = "";
	/**
	 * 值机柜台备注，用于显示
	 */
	public String checkInCounterRmk4Display = "";
	/**
	 * 行李转盘,用于显示
	 */
	public String baggageTurntable4Display = "";
	/**
	 * 行李转盘备注,用于显示
	 */
	public String baggageTurntableRmk4Display = "";
	/**
	 * 天气类型
	 */
	public WeatherTypeEnum weather = WeatherTypeEnum.NULL;
	/**
	 * 温度
	 */
	public String temperature = "";
}
