/*
 * Carries the data for adding a merchant resource. This includes name, type, district, eName,
 * address, coordinates, tag and picture lists, and several text fields for hours, introduction,
 * web and social accounts, traffic, contacts and tickets. It also holds a publish time plus flag
 * and extension. Each field has a SerializeField index from 0 to 21. The constructor fixes
 * realServiceCode to the value DistrictMerchantsAddResponse also uses. clone copies the bean with
 * super.clone() and then reassigns the two list fields.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.DistrictPictrueItemModel;
import ctrip.business.districtEx.model.SecondTagItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictMerchantsAddRequest extends CtripBusinessBean implements Cloneable
{
	public DistrictMerchantsAddRequest()
	{
		// DistrictMerchantsAddResponse sets this same value.
		realServiceCode = "22011001";
	}
	
	
    @SerializeField(
            index = 0,
            length = 0,
            format = "",
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
	public String resourceName = "";
    
    /**
     * Declares length 4 rather than the 10 used by districtId. Four digits cover 0 to 9999.
     */
    @SerializeField(
            index = 1,
            length = 4,
            format = "",
            require = false,
            serverType = "Int32",
            type = SerializeType.Default)
	public int resourceType = 0;
    
    @SerializeField(
            index = 2,
            length = 10,
            format = "",
            require = false,
            serverType = "Int32",
            type = SerializeType.Default)
	public int districtId = 0;
    
    @SerializeField(
            index = 3,
            length = 0,
            format = "",
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
	public String eName = "";
    
    @SerializeField(
            index = 4,
            length = 0,
            format = "",
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
	public String address = "";
    
    /**
     * Held as text even though the server type is Decimal. The format has six places after the
     * point, so 31.2 under that pattern reads 31.200000: nine characters, within the length of 12.
     */
    @SerializeField(
            index = 5,
            length = 12,
            format = "#0.000000",
            require = false,
            serverType = "Decimal",
            type = SerializeType.Decimal)
	public String latitude = "";
    
    /**
     * Same type, length and format as latitude. A value such as 121.5 under that pattern becomes
     * 121.500000, ten characters.
     */
    @SerializeField(
            index = 6,
            length = 12,
            format = "#0.000000",
            require = false,
            serverType = "Decimal",
            type = SerializeType.Decimal)
	public String longitude = "";
    
    /**
     * Elements here are SecondTagItemModel, whereas DistrictMerchantsTagSearchResponse lists
     * FirstTagItemModel under the same field name.
     */
    @SerializeField(
            index = 7,
            length = 0,
            format = "",
            require = false,
            serverType = "SecondTagItem",
            type = SerializeType.List)
	public ArrayList<SecondTagItemModel> tagList = new ArrayList<SecondTagItemModel>();
    
    @SerializeField(
            index = 8,
            length = 0,
            format = "",
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
	public String shopTime = "";
    
    @SerializeField(
            index = 9,
            length = 0,
            format = "",
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
	public String introduction = "";
    
    /**
     * Kind List with server type DistrictPictrueItem. Like tagList, it starts empty rather than
     * null and is reassigned in clone.
     */
    @SerializeField(
            index = 10,
            length = 0,
            format = "",
            require = false,
            serverType = "DistrictPictrueItem",
            type = SerializeType.List)
	public ArrayList<DistrictPictrueItemModel> pictrueList = new ArrayList<DistrictPictrueItemModel>();
    
    @SerializeField(
            index = 11,
            length = 0,
            format = "",
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
	public String officialWeb = "";
    
    @SerializeField(
            index = 12,
            length = 0,
            format = "",
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
	public String officialMicroBlog = "";
    
    @SerializeField(
            index = 13,
            length = 0,
            format = "",
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
	public String officialMicroMessage = "";
    
    @SerializeField(
            index = 14,
            length = 0,
            format = "",
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
	public String traffic = "";
    
    @SerializeField(
            index = 15,
            length = 0,
            format = "",
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
	public String other = "";
    
    @SerializeField(
            index = 16,
            length = 0,
            format = "",
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
	public String telephone = "";
    
    @SerializeField(
            index = 17,
            length = 0,
            format = "",
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
	public String ticketDesc = "";
    
    @SerializeField(
            index = 18,
            length = 0,
            format = "",
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
	public String email = "";
    
    /**
     * Length 14 equals the letter count of the pattern yyyyMMddHHmmSS (4+2+2+2+2+2). The value is
     * kept as a String and defaults to empty.
     */
    @SerializeField(
            index = 19,
            length = 14,
            format = "yyyyMMddHHmmSS",
            require = false,
            serverType = "DateTime",
            type = SerializeType.Default)
	public String publishTime = "";
    
    /**
     * In this class flag and extension come last, at indexes 20 and 21.
     */
    @SerializeField(
            index = 20,
            length = 10,
            format = "",
            require = false,
            serverType = "Int32",
            type = SerializeType.Default)
	public int flag = 0;
    
    @SerializeField(
            index = 21,
            length = 0,
            format = "",
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
	public String extension = "";

	/**
	 * Only the two list fields get their own copy step. The rest are ints and Strings, which need
	 * none.
	 */
	@Override
	public DistrictMerchantsAddRequest clone()
	{
		DistrictMerchantsAddRequest o = null;
		try
		{
			o = (DistrictMerchantsAddRequest) super.clone();
			// Both list fields receive whatever BeanListCloner.cloneBeans returns for the source
			// lists.
			o.tagList = BeanListCloner.cloneBeans(tagList);
			o.pictrueList = BeanListCloner.cloneBeans(pictrueList);
		}
		catch(Exception e)
		{
			// If super.clone() fails, the method returns null. If either cloneBeans call fails, it
			// returns the copy with only the assignments that ran before the failure.
			ExceptionLogger.logException("Exception", e);
		}
		
		return o;
	}
}
