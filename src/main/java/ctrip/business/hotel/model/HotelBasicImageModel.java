/*
 * Describes one hotel image by its small and large image addresses, title, source and an Int4
 * category id, all required and serialized in index order 0 to 4. Every field is a String or an
 * int, so the plain copy in clone() gives an independent object.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelBasicImageModel extends CtripBusinessBean
    implements
    Cloneable
{
	
	/**
	 *  小图地址
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true,
		serverType = "", type = SerializeType.Dynamic)
	public String smallUrl = "";	
	/**
	 *  大图地址
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true,
		serverType = "", type = SerializeType.Dynamic)
	public String largeUrl = "";	
	/**
	 *  图片描述
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true,
		serverType = "", type = SerializeType.Dynamic)
	public String imageTitle = "";	
	/**
	 *  图片来源
	 */
	@SerializeField(format = "", index = 3, length = 0, require = true,
		serverType = "", type = SerializeType.Dynamic)
	public String sourceFrom = "";	
	/**
	 *  图片分类Id
	 */
	@SerializeField(format = "", index = 4, length = 0, require = true,
		serverType = "", type = SerializeType.Int4)
	public int categoryID = 0;	
	public HotelBasicImageModel()
    {
         // Same code as HotelActiveInformationModel and HotelBasicInfoEntityModel.
         this.realServiceCode = "15100202";
    }
	
    @Override
    public HotelBasicImageModel clone()
    {
        HotelBasicImageModel newObject =null;
        try
        {
            // Succeeds because the class is Cloneable; no field needs a deeper copy.
            newObject =(HotelBasicImageModel)super.clone();
        }
        catch(Exception e)
        {
            // Logged only; null is returned in that case.
            ExceptionLogger.logException("Exception", e);
        }
        return newObject;
    }
}
