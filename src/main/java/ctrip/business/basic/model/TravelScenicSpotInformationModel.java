/*
 * Describes one scenic spot for a ticket card: a required product id, name and POI id, an optional
 * coordinate model, and optional address, opening hours and image URL. The constructor starts each
 * field at 0, "" or a new coordinate model. clone gives the copy its own coordinate model.
 */
package ctrip.business.basic.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicCoordinateModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 景点卡片信息Model
 */
public class TravelScenicSpotInformationModel extends CtripBusinessBean implements Cloneable{

	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int productID;
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String productName;
	/**
	 * poiId is a long with Int20 wire type, while productID is an int with Int10.
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int20)
	public long poiId;
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "BasicCoordinate", type = SerializeType.NullableClass)
	public BasicCoordinateModel locationInfoModel;
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String address;
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String businessHours;
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String imageUrl;


	public TravelScenicSpotInformationModel() {
		realServiceCode = "30300601";
		productID = 0;
		productName = "";
		poiId = 0;
		// Created eagerly, so the field is non-null by default even though it is optional
		// (NullableClass) on the wire.
		locationInfoModel = new BasicCoordinateModel();
		address = "";
		businessHours = "";
		imageUrl = "";
	}

	@Override
	public TravelScenicSpotInformationModel clone() {
		TravelScenicSpotInformationModel cloneModel = null;
		try 
		{
			// After the by-value copy, locationInfoModel is the only field that refers to an
			// object other than a String, so it alone is replaced below.
			cloneModel = (TravelScenicSpotInformationModel)super.clone();
			if(locationInfoModel!=null){
				cloneModel.locationInfoModel=locationInfoModel.clone();
			}
			
		} 
		catch (Exception e) 
		{
			// The failure is logged and swallowed. The result is null if super.clone threw, or a
			// copy still sharing locationInfoModel if the coordinate clone threw.
			ExceptionLogger.logException("Exception", e);
		}
		return cloneModel;
	}

}
