/*
 * Describes one suggested point of interest: its id and type, names in several forms, its
 * district, an optional coordinate object, a distance and a link. All fourteen fields are require
 * = true except locationInfoModel at index 10, which is a NullableClass and the only field clone()
 * copies separately.
 */
package ctrip.business.basic.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicCoordinateModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class SuggestPoiModel extends CtripBusinessBean implements Cloneable{

	public SuggestPoiModel(){
		super();
		// Unlike most sibling models, this one stores the service code 30300402.
		this.realServiceCode = "30300402";
	}	
	
	@SerializeField(format="", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int20)
	public long poiID = 0;
	
	/**
	 * The format string lists 0 as all and 1 to 4 as four categories; the field starts at 0.
	 */
	@SerializeField(format="0: all;1: 景点;2: 娱乐;3: 餐饮;4: 购物", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int poiType = 0;
	
	@SerializeField(format="", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public java.lang.String poiName = "";
	
	@SerializeField(format="", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public java.lang.String eName = "";
	
	@SerializeField(format="", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public java.lang.String localName = "";
	
	@SerializeField(format="", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public java.lang.String pinYin = "";
	
	@SerializeField(format="", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Int20)
	public long districtId = 0;
	
	@SerializeField(format="", index = 7, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public java.lang.String districtName = "";
	
	@SerializeField(format="", index = 8, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public java.lang.String districtEName = "";
	
	@SerializeField(format="", index = 9, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int districtType = 0;
	
	/**
	 * Starts as a new BasicCoordinateModel, but it may be set to null, which is why clone() checks
	 * for null before copying it.
	 */
	@SerializeField(format="", index = 10, length = 0, require = false, serverType = "BasicCoordinate", type = SerializeType.NullableClass)
	public BasicCoordinateModel locationInfoModel = new BasicCoordinateModel();
	
	@SerializeField(format="", index = 11, length = 0, require = true, serverType = "", type = SerializeType.Int20)
	public long coverImageId = 0;
	
	/**
	 * distance is typed Decimal6 on the wire but kept as a String that starts empty.
	 */
	@SerializeField(format="", index = 12, length = 0, require = true, serverType = "", type = SerializeType.Decimal6)
	public java.lang.String distance = "";
	
	@SerializeField(format="", index = 13, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public java.lang.String url = "";
	
	/**
	 * Takes super.clone(), then gives the copy its own clone of locationInfoModel, leaving it null
	 * when this one is null. Any exception is logged; null is returned if super.clone() failed,
	 * otherwise the partly built copy.
	 */
	@Override
	public SuggestPoiModel clone(){
		SuggestPoiModel obj = null;
		try{
			obj = (SuggestPoiModel)super.clone();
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
