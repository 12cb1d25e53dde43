/*
 * Holds a hotel's core identity and location text: data-source and additional-type codes; hotel,
 * city, product, masked, master and brand ids; names, link, address, zone and location names; and
 * a time zone. The format of hotelDataType lists codes 1 to 3, and that of hotelAdditionalType
 * lists 0, 1, 2 and 5, so 3 and 4 have no listed meaning for the latter. All fifteen fields are
 * required and use indices 0 through 14 with no gaps. Each field is a String or an int, so clone()
 * needs no deep copy.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * The two type codes use Int4, while the ids and timeZone use Int10; changing a field's
 * SerializeType changes how it is written on the wire.
 */
public class HotelBasicInfoEntityModel extends CtripBusinessBean
    implements
    Cloneable
{
	
	/**
	 *  数据源
	 */
	@SerializeField(format = "1 = 国内酒店;;2 = 海外酒店;;3 = 台湾酒店", index = 0,
		length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int hotelDataType = 0;	
	/**
	 *  酒店附加类型.
	 */
	@SerializeField(format = "0 = 普通酒店;;1 = 惠选酒店;;2 = 团购酒店;;5 = GHI酒店",
		index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int hotelAdditionalType = 0;	
	/**
	 *  酒店ID
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true,
		serverType = "", type = SerializeType.Int10)
	public int hotelID = 0;	
	/**
	 *  城市ID
	 */
	@SerializeField(format = "", index = 3, length = 0, require = true,
		serverType = "", type = SerializeType.Int10)
	public int cityID = 0;	
	/**
	 *  产品ID
	 */
	@SerializeField(format = "", index = 4, length = 0, require = true,
		serverType = "", type = SerializeType.Int10)
	public int productID = 0;	
	/**
	 *  隐藏ID
	 */
	@SerializeField(format = "", index = 5, length = 0, require = true,
		serverType = "", type = SerializeType.Int10)
	public int maskedHotelID = 0;	
	/**
	 *  主酒店ID
	 */
	@SerializeField(format = "", index = 6, length = 0, require = true,
		serverType = "", type = SerializeType.Int10)
	public int masterHotelID = 0;	
	/**
	 *  品牌ID
	 */
	@SerializeField(format = "", index = 7, length = 0, require = true,
		serverType = "", type = SerializeType.Int10)
	public int brandID = 0;	
	/**
	 *  酒店名称
	 */
	@SerializeField(format = "", index = 8, length = 0, require = true,
		serverType = "", type = SerializeType.Dynamic)
	public String hotelName = "";	
	/**
	 *  酒店简称
	 */
	@SerializeField(format = "", index = 9, length = 0, require = true,
		serverType = "", type = SerializeType.Dynamic)
	public String hotelShortName = "";	
	/**
	 *  酒店物理URL
	 */
	@SerializeField(format = "", index = 10, length = 0, require = true,
		serverType = "", type = SerializeType.Dynamic)
	public String hotelURL = "";	
	/**
	 *  酒店地址
	 */
	@SerializeField(format = "", index = 11, length = 0, require = true,
		serverType = "", type = SerializeType.Dynamic)
	public String hotelAddress = "";	
	/**
	 *  区域名称
	 */
	@SerializeField(format = "", index = 12, length = 0, require = true,
		serverType = "", type = SerializeType.Dynamic)
	public String zoneName = "";	
	/**
	 *  行政区-商圈-地标名字
	 */
	@SerializeField(format = "", index = 13, length = 0, require = true,
		serverType = "", type = SerializeType.Dynamic)
	public String locationName = "";	
	/**
	 *  酒店时区
	 */
	@SerializeField(format = "", index = 14, length = 0, require = true,
		serverType = "", type = SerializeType.Int10)
	public int timeZone = 0;	
	public HotelBasicInfoEntityModel()
    {
         // Shares the service code with HotelActiveInformationModel and HotelBasicImageModel.
         this.realServiceCode = "15100202";
    }
	
    @Override
    public HotelBasicInfoEntityModel clone()
    {
        HotelBasicInfoEntityModel newObject =null;
        try
        {
            // The shallow copy is complete because Strings are immutable and ints are copied by
            // value.
            newObject =(HotelBasicInfoEntityModel)super.clone();
        }
        catch(Exception e)
        {
            // Logged, then null is returned to the caller.
            ExceptionLogger.logException("Exception", e);
        }
        return newObject;
    }
}
