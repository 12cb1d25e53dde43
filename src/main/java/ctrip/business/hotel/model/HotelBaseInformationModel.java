/*
 * Summarizes a hotel for display: an optional star remark and cover image link, a one-decimal
 * customer score held as a String, and average price and average cash-back as PriceType values.
 * clone() makes only the shallow copy from Object.clone.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelBaseInformationModel extends CtripBusinessBean
    implements
    Cloneable
{
	
	/**
	 *  自定义文字
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false,
		serverType = "", type = SerializeType.Dynamic)
	public String starRemark = "";	
	/**
	 *  客评分
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true,
		serverType = "", type = SerializeType.Decimal1)
	public String customerPoint = "";	
	/**
	 *  封面图url
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false,
		serverType = "", type = SerializeType.Dynamic)
	public String hotelImage = "";	
	/**
	 *  平均价格
	 */
	@SerializeField(format = "", index = 3, length = 0, require = true,
		serverType = "", type = SerializeType.Price)
	public PriceType averagePrice = new PriceType();	
	/**
	 *  返现平均价
	 */
	@SerializeField(format = "", index = 4, length = 0, require = true,
		serverType = "", type = SerializeType.Price)
	public PriceType averageCashRefund = new PriceType();	
	public HotelBaseInformationModel()
    {
         // Shares this service code with HotelBookingAgainInformationModel.
         this.realServiceCode = "15101401";
    }
	
    @Override
    public HotelBaseInformationModel clone()
    {
        HotelBaseInformationModel newObject =null;
        try
        {
            // Only a shallow copy is made. The two PriceType fields are not cloned again, so the
            // copy and the original point at the same averagePrice and averageCashRefund objects.
            newObject =(HotelBaseInformationModel)super.clone();
        }
        catch(Exception e)
        {
            // Logged, then null is returned.
            ExceptionLogger.logException("Exception", e);
        }
        return newObject;
    }
}
