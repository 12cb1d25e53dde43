/*
 * Models one product entry: its identity, sale and original prices each with a currency,
 * descriptive text, links, tag flags and an optional nested car-rental detail, serialized by index
 * with required and optional fields mixed. tagFlagBitMap is a bit set combined by addition, so 5
 * means flag 1 (cash back) and flag 4 (promotion) are both on. The constructor stores the service
 * code, and clone copies the fields and then gives the copy its own car-rental detail.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 产品详情实体模型
 * 
 * @Servicecode 15004401
 * 
 */
public class ProductDetailModel extends CtripBusinessBean implements Cloneable {

	/**
	 * 产品ID
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int20)
	public long productID = 0;

	/**
	 * 产品名称
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String productName = "";

	/**
	 * 现价
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Price)
	public PriceType salePrice = new PriceType();

	/**
	 * 现价货币
	 */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String salePriceCurrency = "";

	/**
	 * 原价
	 */
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Price)
	public PriceType oriPrice = new PriceType();

	/**
	 * 原价货币
	 */
	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String origPriceCurrency = "";

	/**
	 * 距酒店距离
	 */
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String distanceRemark = "";

	/**
	 * 酒店总体评价
	 */
	@SerializeField(format = "", index = 7, length = 0, require = true, serverType = "", type = SerializeType.Decimal1)
	public String hRatingOverAll = "";
	/**
	 * 商区名
	 */
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String zoneName = "";

	/**
	 * 产品图片url
	 */
	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String productImage = "";

	/**
	 * 排序类型
	 */
	@SerializeField(format = "", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String sortType = "";

	/**
	 * 返现百分比
	 */
	@SerializeField(format = "", index = 11, length = 0, require = false, serverType = "", type = SerializeType.Decimal2)
	public String cashRefundRate = "";

	/**
	 * 跳转productDetailUrl
	 */
	@SerializeField(format = "", index = 13, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String productDetailUrl = "";

	/**
	 * 1=返现 ;2=礼品 ;4=促 
	 */
	@SerializeField(format = "1=返现 ;2=礼品 ;4=促 ", index = 14, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int tagFlagBitMap = 0;
	
	/**
	 * Optional nested detail at index 15. The indexes in this class run 0 to 11 and then 13 to 15,
	 * so no field uses 12. It starts as a new instance, but because the field is public it can be
	 * set to null, which clone checks before cloning it.
	 */
	@SerializeField(format = "", index = 15, length = 0, require = false, serverType = "CarRentalRecommendDetail", type = SerializeType.NullableClass)
	public CarRentalRecommendDetailModel carRentalInfoModel = new CarRentalRecommendDetailModel();

	public ProductDetailModel() {
		this.realServiceCode = "15004401";
	}

	@Override
	public ProductDetailModel clone() {
		ProductDetailModel item = null;
		try {
			// This method re-clones only carRentalInfoModel; salePrice and oriPrice are left as
			// super.clone produced them.
			item = (ProductDetailModel) super.clone();
			if(carRentalInfoModel != null){
				// If this nested clone throws, item is already filled, so the logged failure still
				// returns a copy sharing the original carRentalInfoModel.
				item.carRentalInfoModel = carRentalInfoModel.clone();
			}
		} catch (Exception exc) {
			ExceptionLogger.logException("Exception", exc);
		}
		return item;
	}

}
