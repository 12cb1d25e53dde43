/*
 * Describes one additional product offered with an overseas hotel, such as a group-buy item: its
 * ID, subtype, name, amount, currency and image. It uses service code 17000101. The response class
 * keeps a list of these in hotelAdditionalInfosList. clone() here only calls super.clone().
 */
package ctrip.business.overseas.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

// 海外酒店附加信息
// Serverbean HotelAdditionalInfo
public class HotelAdditionalInfoModel extends CtripBusinessBean implements Cloneable {
	/**
	 * Only category 1 appears in the format text, and iD and type are described as group-buy
	 * identifiers, so their meaning is tied to that category.
	 */
	@SerializeField(format = "1=团购产品", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int category = 0; // 类别ID，如1=团购产品
	
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int iD = 0; // 团购ID
	
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int type = 0; // 团购子产品类别
	
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String name = ""; // 产品名称
	
	/**
	 * amount is a PriceType whose currency is given by the separate currency string, not by the
	 * price object.
	 */
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Price)
	public PriceType amount = new PriceType(); // 金额
	
	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String currency = ""; // 币种
	
	/**
	 * imageUrl is the only optional field; every other field in this class is marked required.
	 */
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String imageUrl = ""; // 资源图片地址
	
	public HotelAdditionalInfoModel() {
		realServiceCode = "17000101";
	}
	
	@Override
	public HotelAdditionalInfoModel clone() {
		HotelAdditionalInfoModel clone = null;
		try {
			clone = (HotelAdditionalInfoModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return clone;
	}
}
