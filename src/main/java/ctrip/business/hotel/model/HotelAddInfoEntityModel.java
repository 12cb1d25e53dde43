/*
 * Carries a distance remark, a nullable price-tag sub-model and a one-decimal customer score kept
 * as a String, with a clone() that also copies the sub-model.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelAddInfoEntityModel extends CtripBusinessBean
    implements
    Cloneable
{
	
	@SerializeField(format = "", index = 0, length = 0, require = true,
		serverType = "", type = SerializeType.Dynamic)
	public String distanceRemark = "";	
	/**
	 *  显示优惠支付tag
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true,
		serverType = "BusinessDataSearch", type = SerializeType.NullableClass)
	public BusinessDataSearchModel specialPriceTagModel = new BusinessDataSearchModel();	
	/**
	 *  客户点评,分数
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true,
		serverType = "", type = SerializeType.Decimal1)
	public String customerPoint = "";	
	public HotelAddInfoEntityModel()
    {
         this.realServiceCode = "15100102";
    }
	
    @Override
    public HotelAddInfoEntityModel clone()
    {
        HotelAddInfoEntityModel newObject =null;
        try
        {
            newObject =(HotelAddInfoEntityModel)super.clone();
			// SerializeType.NullableClass allows specialPriceTagModel to be null; in that case the
			// copy keeps the null that super.clone() gave it.
			if(this.specialPriceTagModel != null)
			{
				// Replaces the shared reference with the result of the sub-model's own clone().
				newObject.specialPriceTagModel = this.specialPriceTagModel.clone();
			}
        }
        catch(Exception e)
        {
            // On failure the exception is logged and null is returned.
            ExceptionLogger.logException("Exception", e);
        }
        return newObject;
    }
}
