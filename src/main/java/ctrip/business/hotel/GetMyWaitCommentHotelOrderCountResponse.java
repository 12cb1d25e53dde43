/*
 * Response bean paired with GetMyWaitCommentHotelOrderCountRequest by service code, returning a
 * single total count that defaults to 0.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * totalCount carries serverType Int32 alongside the Int4 wire type, while the request beans leave
 * serverType empty for their ints.
 */
public class GetMyWaitCommentHotelOrderCountResponse extends CtripBusinessBean implements Cloneable {
/**
 * 记录总数
 */
@SerializeField(format="",index=0,length=0,require=true,serverType="Int32",type=SerializeType.Int4)
public int totalCount=0;
public GetMyWaitCommentHotelOrderCountResponse(){
 realServiceCode = "15901701";
}
/**
 * Relies on super.clone alone, and logs the exception and returns null if that throws.
 */
@Override
public GetMyWaitCommentHotelOrderCountResponse clone(){
GetMyWaitCommentHotelOrderCountResponse cloneObject = null;
try{
 cloneObject = (GetMyWaitCommentHotelOrderCountResponse)super.clone();
}catch (Exception ex){
ExceptionLogger.logException("Exception",ex);
}
return cloneObject;
}
}
