/*
 * Request bean for one hotel's detail-page tag search, carrying a city ID, a district ID, optional
 * check-in and check-out dates and a nested hotel basic-info model. Each field's SerializeField
 * annotation names its wire type and position. The constructor sets the same service code that
 * DetailPageTagServiceSearchResponse uses.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.DetailTagHotelBasicInfoModel;
import ctrip.business.privateClass.ExceptionLogger;

public class DetailPageTagServiceSearchRequest extends CtripBusinessBean implements Cloneable {
/**
 * 版本号
 */
@SerializeField(format="",index=0,length=0,require=true,serverType="",type=SerializeType.Int4)
public int serviceVersion=0;
/**
 * 城市ID
 */
@SerializeField(format="",index=1,length=0,require=true,serverType="",type=SerializeType.Int10)
public int cityID=0;
/**
 * 行政区ID
 */
@SerializeField(format="",index=2,length=0,require=true,serverType="",type=SerializeType.Int10)
public int districtID=0;
/**
 * 入住时间
 */
@SerializeField(format="",index=3,length=0,require=false,serverType="",type=SerializeType.Date)
public String checkInDate="";
/**
 * 离店时间
 */
@SerializeField(format="",index=4,length=0,require=false,serverType="",type=SerializeType.Date)
public String checkOutDate="";
/**
 * 酒店基本信息
 */
@SerializeField(format="",index=5,length=0,require=true,serverType="DetailTagHotelBasicInfo",type=SerializeType.NullableClass)
public DetailTagHotelBasicInfoModel hotelInfoModel=new DetailTagHotelBasicInfoModel();
public DetailPageTagServiceSearchRequest(){
 realServiceCode = "15005003";
}
/**
 * Copies the bean with super.clone, then puts a clone of hotelInfoModel in the copy so the two do
 * not share that model. A null model stays null. If super.clone throws, the exception is logged
 * and null is returned.
 */
@Override
public DetailPageTagServiceSearchRequest clone(){
DetailPageTagServiceSearchRequest cloneObject = null;
try{
 cloneObject = (DetailPageTagServiceSearchRequest)super.clone();
 if(this.hotelInfoModel != null) cloneObject.hotelInfoModel = this.hotelInfoModel.clone();
}catch (Exception ex){
ExceptionLogger.logException("Exception",ex);
}
return cloneObject;
}
}
