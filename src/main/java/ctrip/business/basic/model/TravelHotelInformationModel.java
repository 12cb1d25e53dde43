/*
 * Holds a hotel stay on a trip: hotel id, room name and count, late arrival time and its label,
 * phone, address, a map image link, and two nested objects for booking details and location.
 * clone() replaces both nested references with their own clone() results whenever they are
 * non-null.
 */
package ctrip.business.basic.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicCoordinateModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class TravelHotelInformationModel extends CtripBusinessBean implements Cloneable{

	public TravelHotelInformationModel(){
		super();
		this.realServiceCode = "30300601";
	}	
	
	/**
	 * hotelID is an int typed Int10, while ids in the sibling models are longs typed Int20.
	 */
	@SerializeField(format="", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int hotelID = 0;
	
	@SerializeField(format="", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public java.lang.String roomName = "";
	
	@SerializeField(format="", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int roomCount = 0;
	
	/**
	 * lateArriveTime is a DateTime kept as a String; the optional label after it is a separate
	 * String field.
	 */
	@SerializeField(format="", index = 3, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
	public java.lang.String lateArriveTime = "";
	
	//Late Arrive Time Label
	@SerializeField(format="", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public java.lang.String lateArriveTimeLabel = "";
	
	@SerializeField(format="", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public java.lang.String phoneNumber = "";
	
	@SerializeField(format="", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public java.lang.String hotelAddress = "";
	
	/**
	 * Both nested objects start non-null but are optional NullableClass fields, so clone() skips
	 * whichever one is null.
	 */
	@SerializeField(format="", index = 7, length = 0, require = false, serverType = "HotelBookingInfomation", type = SerializeType.NullableClass)
	public HotelBookingInfomationModel hotelBookingInfoModel = new HotelBookingInfomationModel();
	
	@SerializeField(format="", index = 8, length = 0, require = false, serverType = "BasicCoordinate", type = SerializeType.NullableClass)
	public BasicCoordinateModel locationInfoModel = new BasicCoordinateModel();
	
	//hotel's map image URL
	@SerializeField(format="", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public java.lang.String hotelMapImgURL = "";
	
	/**
	 * Copies the nested objects in declaration order after super.clone(). An exception is logged;
	 * null is returned only if super.clone() failed, otherwise the partly copied object is
	 * returned.
	 */
	@Override
	public TravelHotelInformationModel clone(){
		TravelHotelInformationModel obj = null;
		try{
			obj = (TravelHotelInformationModel)super.clone();
			//Object cloneable
			if(this.hotelBookingInfoModel != null){
				obj.hotelBookingInfoModel = this.hotelBookingInfoModel.clone();
			}
			//Object cloneable
			if(this.locationInfoModel != null){
				obj.locationInfoModel = this.locationInfoModel.clone();
			}
		}catch(Exception ex){
			ExceptionLogger.logException("Exception", ex);
		}
		return obj;
	}
}
