/*
 * Holds one product's detail as flat public fields, each tagged with a SerializeField annotation
 * giving its serialized type and an index from 0 to 9. Each price is a PriceType object paired
 * with a separate currency string, and hRatingOverAll is a Decimal1 value kept in a String. Only
 * distanceRemark, productImage and activityDetailURL are marked as not required.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*
*	惠民活动产品详情
*/
@SuppressWarnings("serial")
public class ActivityProductDetailModel extends CtripBusinessBean implements Cloneable
{
    public ActivityProductDetailModel()
    {
        // Sets the service code inherited from CtripBusinessBean; CarProductDetailModel and
        // CarRentalRecommendDetailModel assign the same value.
        realServiceCode = "15004401";
    }
    
	/**  产品ID */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Int10, index = 0, require = true)
	public int productID = 0;

	/** 产品名称 */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Dynamic, index = 1, require = true)
	public String productName = "";

	/** 产品销售价格（到手价格） */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Price, index = 2, require = true)
	public PriceType salePrice = new PriceType(); 

	/** 产品销售价格的币种 */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Dynamic, index = 3, require = true)
	public String salePriceCurrency = "";

	/** 产品原价（划线价） */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Price, index = 4, require = true)
	public PriceType oriPrice = new PriceType(); 

	/** 产品原始价格的币种 */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Dynamic, index = 5, require = true)
	public String origPriceCurrency = "";

	/** 产品距离备注 */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Dynamic, index = 6, require = false)
	public String distanceRemark = "";

	/** 酒店星级 */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Decimal1, index = 7, require = true)
	public String hRatingOverAll = "";

	/** 图片信息 */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Dynamic, index = 8, require = false)
	public String productImage = "";

	/** 产品活动预定细则URL*/
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Dynamic, index = 9, require = false)
	public String activityDetailURL = "";

    /**
     * Casts the result of super.clone; this method does not clone either PriceType field, so the
     * copy holds whatever references super.clone leaves in salePrice and oriPrice.
     */
    @Override 
	public ActivityProductDetailModel clone()
	{
		try
		{
			return (ActivityProductDetailModel)super.clone();
		}
		catch(Exception e)
		{
			// Any exception is logged and turned into a null return instead of being rethrown, so
			// every caller must check the result before using it.
			ExceptionLogger.logException("Exception", e);
			return null;
		}
	}
}
