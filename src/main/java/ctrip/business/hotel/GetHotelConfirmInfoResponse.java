/*
 * Response bean paired with GetHotelConfirmInfoRequest through the same service code, carrying one
 * message string that defaults to empty.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class GetHotelConfirmInfoResponse extends CtripBusinessBean implements Cloneable {
/**
 * 接口提示信息
 */
@SerializeField(format="",index=0,length=0,require=true,serverType="",type=SerializeType.Dynamic)
public String message="";
public GetHotelConfirmInfoResponse(){
 realServiceCode = "15901801";
}
/**
 * The only field declared here is an immutable String, so super.clone suffices. A thrown exception
 * is logged and null is returned.
 */
@Override
public GetHotelConfirmInfoResponse clone(){
GetHotelConfirmInfoResponse cloneObject = null;
try{
 cloneObject = (GetHotelConfirmInfoResponse)super.clone();
}catch (Exception ex){
ExceptionLogger.logException("Exception",ex);
}
return cloneObject;
}
}
