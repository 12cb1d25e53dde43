/*
 * Request bean that sends a service version and an order ID, sharing its service code with
 * GetHotelConfirmInfoResponse.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * orderID is a Java long marked Int20 on the wire, whereas the int fields in these beans use Int4
 * or Int10.
 */
public class GetHotelConfirmInfoRequest extends CtripBusinessBean implements Cloneable {
/**
 * 版本号
 */
@SerializeField(format="",index=0,length=0,require=true,serverType="",type=SerializeType.Int4)
public int serviceVersion=0;
/**
 * 订单号
 */
@SerializeField(format="",index=1,length=0,require=true,serverType="",type=SerializeType.Int20)
public long orderID=0;
public GetHotelConfirmInfoRequest(){
 realServiceCode = "15901801";
}
/**
 * A plain super.clone copy covers both primitive fields. On failure the exception is logged and
 * null is returned.
 */
@Override
public GetHotelConfirmInfoRequest clone(){
GetHotelConfirmInfoRequest cloneObject = null;
try{
 cloneObject = (GetHotelConfirmInfoRequest)super.clone();
}catch (Exception ex){
ExceptionLogger.logException("Exception",ex);
}
return cloneObject;
}
}
