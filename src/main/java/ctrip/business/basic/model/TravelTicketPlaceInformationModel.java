/*
 * One place shown on a ticket card: a required name and distance, plus an optional coordinate
 * model that the constructor creates and clone copies.
 */
package ctrip.business.basic.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicCoordinateModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 门票卡片地点信息
 */
public class TravelTicketPlaceInformationModel extends CtripBusinessBean implements Cloneable{

	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String placeName;
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "BasicCoordinate", type = SerializeType.NullableClass)
	public BasicCoordinateModel locationInfoModel;
	/**
	 * Held as a String but sent with Decimal6 wire type. It starts as "" rather than a number, so
	 * code reading it as a decimal must handle the empty default.
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Decimal6)
	public String distance;


	public TravelTicketPlaceInformationModel() {
		realServiceCode = "30300601";
		placeName = "";
		locationInfoModel = new BasicCoordinateModel();
		distance = "";
	}

	@Override
	public TravelTicketPlaceInformationModel clone() {
		TravelTicketPlaceInformationModel cloneModel = null;
		try 
		{
			// The by-value copy shares locationInfoModel, so it is replaced next when non-null.
			cloneModel = (TravelTicketPlaceInformationModel)super.clone();
			if(locationInfoModel!=null){
				cloneModel.locationInfoModel=locationInfoModel.clone();
			}
			
		} 
		catch (Exception e) 
		{
			// Logged and swallowed. The result is null if super.clone threw.
			ExceptionLogger.logException("Exception", e);
		}
		return cloneModel;
	}

}
