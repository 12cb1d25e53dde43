/*
 * Holds the invoice and mailing data for an order: whether an invoice is wanted, its title and
 * content code, and the postal address split into province, city, district and detail lines. It
 * also holds the receiver, post code and phone, the postage options and a reference order id.
 * Fields 0 to 9 are marked required and fields 10 to 12 optional. needInvoice is a Boolean of
 * length 1, and referenceOrderID is a long typed Int20. postType and postPayType default to 0, a
 * value neither format list names; their first listed option is coded 10000. The constructor sets
 * realServiceCode to 17000301.
 */
package ctrip.business.overseas.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 发票信息
 */
public class HotelOrderInvoiceModel  extends  CtripBusinessBean implements Cloneable{
	/**是否需要开发票
	 */	
	@SerializeField(format="1 = 需要发票;0 = 不需要发票",index = 0, require = true,length = 1, type = SerializeType.Default, serverType = "Boolean")
	public boolean needInvoice = false;
	/**发票抬头
	 */	
	@SerializeField(format="",index = 1, require = true,length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String title = "";
	/**发票内容 1 = 代订房费;2 = 代订住宿费
	 */	
	@SerializeField(format="1 = 代订房费;2 = 代订住宿费",index = 2, require = true,length = 4, type = SerializeType.Default, serverType = "Int32")
	public int invoicebody = 0;
	/**详细地址
	 */	
	@SerializeField(format="详细地址",index = 3, require = true,length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String address = "";
	/**省份

	 */	
	@SerializeField(format="",index = 4, require = true,length = 0, type = SerializeType.Dynamic, serverType = "")
	public String provinceName = "";
	/**城市
	 */	
	@SerializeField(format="",index = 5, require = true,length = 0, type = SerializeType.Dynamic, serverType = "")
	public String cityName = "";
	/**区域

	 */	
	@SerializeField(format="",index = 6, require = true,length = 0, type = SerializeType.Dynamic, serverType = "")
	public String districtName = "";
	/**收件人

	 */	
	@SerializeField(format="",index = 7, require = true,length = 0, type = SerializeType.Dynamic, serverType = "")
	public String receiver = "";
	/**邮编
	 */	
	@SerializeField(format="",index = 8, require = true,length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String postCode = "";
	/**手机
	 */	
	@SerializeField(format="",index = 9, require = true,length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String mobilephone = "";
	/**邮寄方式
		10000=平邮;1=EMS ;2=顺丰
	 */	

	@SerializeField(format="10000=平邮;1=EMS ;2=顺丰",index = 10, require = false,length = 0, type = SerializeType.Int10, serverType = "")
	public int postType = 0;
	/**付款方式
		10000=免费;1=收费;2=积分;3=到付;4=捆绑
	 */	
	@SerializeField(format="10000=免费;1=收费;2=积分;3=到付;4=捆绑",index = 11, require = false,length = 0, type = SerializeType.Int10, serverType = "")
	public int postPayType = 0;
	/**参考订单id邮费和发票可在参考订单下同步修改
	 */	
	@SerializeField(format="",index = 12, require = false,length = 0, type = SerializeType.Int20, serverType = "")
	public long referenceOrderID = 0;
	
	/**
	 * Every field is a primitive or an immutable String, so any copy the superclass makes shares
	 * no mutable state with the original.
	 */
	@Override
	public HotelOrderInvoiceModel clone(){
		HotelOrderInvoiceModel model = null;
		try {
			model = (HotelOrderInvoiceModel) super.clone();
		} catch (Exception e) {
			// On failure the exception is logged and null is returned, so callers must test the
			// result.
			ExceptionLogger.logException("Exception", e);	
		}
		return model;
	}
	
	public HotelOrderInvoiceModel()
	{
		realServiceCode = "17000301";
	}
}
