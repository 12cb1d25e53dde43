/*
 * Request bean holding a service version, a city ID and a district ID, all ints, and sharing its
 * service code with DistrictExpoInfoSearchResponse.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictExpoInfoSearchRequest extends CtripBusinessBean implements Cloneable {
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
public DistrictExpoInfoSearchRequest(){
 realServiceCode = "15005001";
}
/**
 * The fields declared here are primitives, so super.clone alone copies them. Null comes back only
 * if that call throws, after the exception is logged.
 */
@Override
public DistrictExpoInfoSearchRequest clone(){
DistrictExpoInfoSearchRequest cloneObject = null;
try{
 cloneObject = (DistrictExpoInfoSearchRequest)super.clone();
}catch (Exception ex){
ExceptionLogger.logException("Exception",ex);
}
return cloneObject;
}
}
