/*
 * Holds a submitted position as float latitude and longitude plus a coordinate-system type,
 * defaulting to the NULL type at 0, 0.
 */
package ctrip.sender.flight.common.model;

import ctrip.business.ViewModel;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;

public class FlightSubmitPositionViewModel extends ViewModel{
	/**
	 * 坐标系类型
	 */
	public BasicCoordinateTypeEnum coordinateEType ;
	
	/**
	 * 纬度
	 */
	public float latitude ;
	
	/**
	 * 经度
	 */
	public float longitude ;
	
	public FlightSubmitPositionViewModel(){
		coordinateEType = BasicCoordinateTypeEnum.NULL ;
		latitude = 0;
		longitude = 0;
	}
}
