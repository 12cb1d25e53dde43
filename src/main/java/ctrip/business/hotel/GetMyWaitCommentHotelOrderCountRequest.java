/*
 * Request bean whose only field is a service version. It shares its service code with
 * GetMyWaitCommentHotelOrderCountResponse.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class GetMyWaitCommentHotelOrderCountRequest extends CtripBusinessBean implements Cloneable {
/**
 * 版本号
 */
@SerializeField(format="",index=0,length=0,require=true,serverType="",type=SerializeType.Int4)
public int serviceVersion=0;
public GetMyWaitCommentHotelOrderCountRequest(){
 realServiceCode = "15901701";
}
/**
 * With a single int field declared here, clone relies on super.clone alone. If that throws, the
 * exception goes to ExceptionLogger and null is returned.
 */
@Override
public GetMyWaitCommentHotelOrderCountRequest clone(){
GetMyWaitCommentHotelOrderCountRequest cloneObject = null;
try{
 cloneObject = (GetMyWaitCommentHotelOrderCountRequest)super.clone();
}catch (Exception ex){
ExceptionLogger.logException("Exception",ex);
}
return cloneObject;
}
}
