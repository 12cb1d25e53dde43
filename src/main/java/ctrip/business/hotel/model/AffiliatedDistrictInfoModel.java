/*
 * Describes one district by its ID, its city ID, its name and a pixel position, with all five
 * fields marked required at indexes 0 to 4. The two ID fields use Int10 and the two pixel
 * coordinates use Int4.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*
*	酒店行政区信息
*/
@SuppressWarnings("serial")
public class AffiliatedDistrictInfoModel extends CtripBusinessBean implements Cloneable
{
    public AffiliatedDistrictInfoModel()
    {
        // Fixed service code stored in the field inherited from CtripBusinessBean.
        realServiceCode = "15005001";
    }
    
	/** 商业区Id */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Int10, index = 0, require = true)
	public int districtID = 0;

	/** 城市Id */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Int10, index = 1, require = true)
	public int cityID = 0;

	/** 商业区名称 */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Dynamic, index = 2, require = true)
	public String districtName = "";

	/** 热区图X像素点(地图图片1280*960) */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Int4, index = 3, require = true)
	public int picturePixX = 0;

	/** 热区图Y像素点(地图图片1280*960) */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Int4, index = 4, require = true)
	public int picturePixY = 0;

    /**
     * Returns the cast super.clone result, or logs the failure and returns null; every field is an
     * int or a String, so nothing else needs copying.
     */
    @Override 
	public AffiliatedDistrictInfoModel clone()
	{
		try
		{
			return (AffiliatedDistrictInfoModel)super.clone();
		}
		catch(Exception e)
		{
			ExceptionLogger.logException("Exception", e);
			return null;
		}
	}
}
