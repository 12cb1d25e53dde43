/*
 * Response bean paired with DetailPageTagServiceSearchRequest through the same service code. It
 * holds a list of extend-service basic-info models that starts as an empty list rather than null.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.DetailTagExtendServiceBasicInfoModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DetailPageTagServiceSearchResponse extends CtripBusinessBean implements Cloneable {
/**
 * Ext信息
 */
@SerializeField(format="",index=0,length=0,require=true,serverType="DetailTagExtendServiceBasicInfo",type=SerializeType.List)
public ArrayList<DetailTagExtendServiceBasicInfoModel> tabBasicInfoList=new ArrayList<DetailTagExtendServiceBasicInfoModel>();
public DetailPageTagServiceSearchResponse(){
 realServiceCode = "15005003";
}
/**
 * The copy's list reference is replaced with what BeanListCloner.cloneBeans returns for the
 * original list. An exception at either step is logged. The result is null if super.clone threw,
 * or a copy still holding the original list if cloneBeans threw.
 */
@Override
public DetailPageTagServiceSearchResponse clone(){
DetailPageTagServiceSearchResponse cloneObject = null;
try{
 cloneObject = (DetailPageTagServiceSearchResponse)super.clone();
 cloneObject.tabBasicInfoList=BeanListCloner.cloneBeans(this.tabBasicInfoList);
}catch (Exception ex){
ExceptionLogger.logException("Exception",ex);
}
return cloneObject;
}
}
