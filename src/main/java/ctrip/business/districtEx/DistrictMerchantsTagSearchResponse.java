/*
 * Holds the reply to a tag search: a list of FirstTagItemModel items followed by flag and
 * extension, at indexes 0 to 2. The constructor sets the same realServiceCode as
 * DistrictMerchantsTagSearchRequest. clone copies the bean with super.clone() and then reassigns
 * tagList from BeanListCloner.cloneBeans.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.FirstTagItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictMerchantsTagSearchResponse extends CtripBusinessBean implements Cloneable
{
	public DistrictMerchantsTagSearchResponse()
	{
		realServiceCode = "22011201";
	}
	
    
    /**
     * Starts as an empty list, not null. The field of the same name in DistrictMerchantsAddRequest
     * holds SecondTagItemModel instead.
     */
    @SerializeField(
            index = 0,
            length = 0,
            format = "",
            require = false,
            serverType = "FirstTagItem",
            type = SerializeType.List)
	public ArrayList<FirstTagItemModel> tagList = new ArrayList<FirstTagItemModel>();
    
    @SerializeField(
            index = 1,
            length = 10,
            format = "",
            require = false,
            serverType = "Int32",
            type = SerializeType.Default)
	public int flag = 0;
    
    @SerializeField(
            index = 2,
            length = 0,
            format = "",
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
	public String extension = "";

	@Override
	public DistrictMerchantsTagSearchResponse clone()
	{
		DistrictMerchantsTagSearchResponse o = null;
		try
		{
			o = (DistrictMerchantsTagSearchResponse) super.clone();
			o.tagList = BeanListCloner.cloneBeans(tagList);
		}
		catch(Exception e)
		{
			// If super.clone() fails, the method returns null. If cloneBeans fails, it returns the
			// copy without tagList reassigned.
			ExceptionLogger.logException("Exception", e);
		}
		
		return o;
	}
}
