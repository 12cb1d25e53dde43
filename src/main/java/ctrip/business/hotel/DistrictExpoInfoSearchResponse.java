/*
 * Response bean paired with DistrictExpoInfoSearchRequest by service code. It holds a district
 * picture address and a list of affiliated district models, and both default to empty values, not
 * null.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.AffiliatedDistrictInfoModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictExpoInfoSearchResponse extends CtripBusinessBean implements Cloneable {
/**
 * 行政区图片
 */
@SerializeField(format="",index=0,length=0,require=true,serverType="",type=SerializeType.Dynamic)
public String pictureAddress="";
/**
 * 行政区列表
 */
@SerializeField(format="",index=1,length=0,require=true,serverType="AffiliatedDistrictInfo",type=SerializeType.List)
public ArrayList<AffiliatedDistrictInfoModel> affiliatedDistrictList=new ArrayList<AffiliatedDistrictInfoModel>();
public DistrictExpoInfoSearchResponse(){
 realServiceCode = "15005001";
}
/**
 * The String field needs no copying because Java strings are immutable, so only the district list
 * is replaced through BeanListCloner. Exceptions are logged, and a failure inside super.clone
 * yields null.
 */
@Override
public DistrictExpoInfoSearchResponse clone(){
DistrictExpoInfoSearchResponse cloneObject = null;
try{
 cloneObject = (DistrictExpoInfoSearchResponse)super.clone();
 cloneObject.affiliatedDistrictList=BeanListCloner.cloneBeans(this.affiliatedDistrictList);
}catch (Exception ex){
ExceptionLogger.logException("Exception",ex);
}
return cloneObject;
}
}
