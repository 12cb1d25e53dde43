/*
 * Describes one coupon, gift or cashback entry on an order. It holds a required type code from the
 * eleven listed in its format attribute, an optional PriceType amount, a code string, an integer
 * property and a stored ticket id. amount is the only field that holds an object other than a
 * String, and its initializer builds a fresh one for each instance. The constructor sets
 * realServiceCode to 17000301.
 */
package ctrip.business.overseas.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelOrderTicketGiftModel  extends  CtripBusinessBean implements Cloneable{
	/**类型
	 *1 = L)限额抵用券 ;2 = U)非限额抵用券;3 = R)酒店游票任我住;4. T)酒店游票任我游;5. S)酒店游票任我行;6. C)需要消费券的返现 ;7. D)不需要消费券的返现;8. 预付立减;9. 礼品;10. 促销;11. 优惠券
	 */	
	@SerializeField(format="1 = L)限额抵用券 ;2 = U)非限额抵用券;3 = R)酒店游票任我住;4. T)酒店游票任我游;5. S)酒店游票任我行;6. C)需要消费券的返现 ;7. D)不需要消费券的返现;8. 预付立减;9. 礼品;10. 促销;11. 优惠券",index = 0, require = true,length = 4, type = SerializeType.Default, serverType = "Int32")
	public int ticketGiftType = 0;
	/**金额
	 */	
	@SerializeField(format="",index = 1, require = false,length = 0, type = SerializeType.Price, serverType = "")
	public PriceType amount = new PriceType();
	/**券号/验证码
	 */	
	@SerializeField(format="",index = 2, require = false,length = 0, type = SerializeType.Dynamic, serverType = "")
	public String code = "";
	/**券属性
	 */	
	@SerializeField(format="",index = 3, require = false,length = 0, type = SerializeType.Int10, serverType = "")
	public int property = 0;
	/**存储的券ID

	 */	
	@SerializeField(format="",index = 4, require = false,length = 0, type = SerializeType.Dynamic, serverType = "")
	public String tikcetID = "";
	
	/**
	 * This method adds no deep copy of amount. Whether a copy shares the same PriceType as the
	 * original depends only on the superclass clone. If copying throws, the method returns null.
	 */
	@Override
	public HotelOrderTicketGiftModel clone(){
		HotelOrderTicketGiftModel model = null;
		try {
			model = (HotelOrderTicketGiftModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);	
		}
		return model;
	}
	
	public HotelOrderTicketGiftModel()
	{
		realServiceCode = "17000301";
	}
}
