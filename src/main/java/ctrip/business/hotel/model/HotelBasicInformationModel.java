/*
 * Holds a hotel's type codes, ids and descriptive text. It resembles HotelBasicInfoEntityModel,
 * but has price-type and source-type codes instead of an additional-type code, and lacks the
 * masked, master and brand ids and the time zone. hotelPriceType lists codes 0 to 5, and
 * hotelSourceType lists 0 and 1. The SerializeField indices run 0 to 5 and then 7 to 12; no field
 * here carries index 6.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * All twelve fields are required: three Int4 codes, three Int10 ids and six Dynamic strings.
 */
public class HotelBasicInformationModel extends CtripBusinessBean
    implements
    Cloneable
{
	
	/**
	 *  数据源
	 */
	@SerializeField(format = "1 = 国内酒店;;2 = 海外酒店;;3 = 台湾（5.7 台湾转国内）", index = 0,
		length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int hotelDataType = 0;	
	/**
	 *  酒店价格类型特点.
	 */
	@SerializeField(format = "0 = 普通酒店;;1 = 惠选酒店;;2 = 团购酒店;;3 = 推荐酒店;;4 = 特价普通酒店；;5 = GHI酒店", index = 1,
		length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int hotelPriceType = 0;	
	/**
	 *  酒店来源类型
	 */
	@SerializeField(format = "0 = 普通酒店；;1 = 推荐酒店；", index = 2, length = 0,
		require = true, serverType = "", type = SerializeType.Int4)
	public int hotelSourceType = 0;	
	/**
	 *  酒店ID
	 */
	@SerializeField(format = "", index = 3, length = 0, require = true,
		serverType = "", type = SerializeType.Int10)
	public int hotelID = 0;	
	/**
	 *  城市ID
	 */
	@SerializeField(format = "", index = 4, length = 0, require = true,
		serverType = "", type = SerializeType.Int10)
	public int cityID = 0;	
	/**
	 *  产品ID
	 */
	@SerializeField(format = "", index = 5, length = 0, require = true,
		serverType = "", type = SerializeType.Int10)
	public int productID = 0;	
	/**
	 *  酒店名称
	 */
	@SerializeField(format = "", index = 7, length = 0, require = true,
		serverType = "", type = SerializeType.Dynamic)
	public String hotelName = "";	
	/**
	 *  酒店简称
	 */
	@SerializeField(format = "", index = 8, length = 0, require = true,
		serverType = "", type = SerializeType.Dynamic)
	public String hotelShortName = "";	
	/**
	 *  酒店物理URL
	 */
	@SerializeField(format = "", index = 9, length = 0, require = true,
		serverType = "", type = SerializeType.Dynamic)
	public String hotelURL = "";	
	/**
	 *  酒店地址
	 */
	@SerializeField(format = "", index = 10, length = 0, require = true,
		serverType = "", type = SerializeType.Dynamic)
	public String hotelAddress = "";	
	/**
	 *  区域名称
	 */
	@SerializeField(format = "", index = 11, length = 0, require = true,
		serverType = "", type = SerializeType.Dynamic)
	public String zoneName = "";	
	/**
	 *  行政区-商圈-地标名字
	 */
	@SerializeField(format = "", index = 12, length = 0, require = true,
		serverType = "", type = SerializeType.Dynamic)
	public String locationName = "";	
	public HotelBasicInformationModel()
    {
         // Same service code as HotelAddInfoEntityModel.
         this.realServiceCode = "15100102";
    }
	
    @Override
    public HotelBasicInformationModel clone()
    {
        HotelBasicInformationModel newObject =null;
        try
        {
            // The fields are only Strings and ints, so this copy is already independent.
            newObject =(HotelBasicInformationModel)super.clone();
        }
        catch(Exception e)
        {
            // Logged; the method returns null.
            ExceptionLogger.logException("Exception", e);
        }
        return newObject;
    }
}
