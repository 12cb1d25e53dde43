/*
 * Holds one add-on product's detail in the same ten-field layout as ActivityProductDetailModel,
 * indexes 0 to 9, with carDetailURL in the last slot in place of activityDetailURL. Each price is
 * a PriceType paired with a currency string, hRatingOverAll is a Decimal1 kept in a String, and
 * only distanceRemark, productImage and carDetailURL are not required.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*
*	增值产品详情
*/
@SuppressWarnings("serial")
public class CarProductDetailModel extends CtripBusinessBean implements Cloneable
{
    public CarProductDetailModel()
    {
        // Shares its service code with ActivityProductDetailModel and
        // CarRentalRecommendDetailModel.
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

	/** 产品详情URL */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Dynamic, index = 9, require = false)
	public String carDetailURL = "";

    /**
     * Casts the super.clone result without cloning salePrice or oriPrice; if anything throws, the
     * exception is logged and null is returned, so callers must check for null.
     */
    @Override 
	public CarProductDetailModel clone()
	{
		try
		{
			return (CarProductDetailModel)super.clone();
		}
		catch(Exception e)
		{
			ExceptionLogger.logException("Exception", e);
			return null;
		}
	}
}
