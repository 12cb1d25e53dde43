/*
 * Carries the outcome of creating an international order. tripType uses 1 one-way, 2 round trip
 * and 4 multi-city. orderID is a long (Int20), isAnonymous pairs with checkNo for anonymous
 * lookups, price is the amount paid, and orderStatus uses 1 immediate, 2 deferred and 4
 * abandoned-segment. tripType, isAnonymous, price, orderStatus and deliverInfoID are marked
 * require=true, and the rest are optional.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightTripTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 订单创建信息
 */
public class FlightIntlOrderCreateInformationModel extends CtripBusinessBean implements Cloneable {
	public FlightIntlOrderCreateInformationModel()
	{
		// The code 11000502 is also set by FlightIntlPromotionSettingModel.
		this.realServiceCode = "11000502";
	}
	/** 行程类型*/
	@SerializeField(format = "1=OW=单程;2=RT=往返程;4=MT=多程", index = 0, length = 0, require = true, serverType = "FlightTripType", type = SerializeType.Enum)
	public FlightTripTypeEnum tripType=FlightTripTypeEnum.NULL;
	/** 单号*/
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int20)
	public long orderID=0;
	/** 是否匿名订单*/
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
	public boolean isAnonymous=false;
	/** 匿名订单查询号*/
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String checkNo="";
	/** 实付价格*/
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Price)
	public PriceType price=new PriceType();
	/** 订单状态*/
	@SerializeField(format = "1=立即订单;2=暂缓订单;4=弃程订单", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int orderStatus=0;
	/** 配送地址ID*/
	@SerializeField(format = "", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int deliverInfoID=0;
	@Override
	public FlightIntlOrderCreateInformationModel clone() {
		FlightIntlOrderCreateInformationModel varCopy = null;
		try {
			// Nothing is re-copied after super.clone(): the PriceType and the enum stay as that
			// call leaves them.
			varCopy = (FlightIntlOrderCreateInformationModel) super.clone();
		} catch (Exception e) {
			// If super.clone() throws, the exception is logged and this method returns null.
			ExceptionLogger.logException("Exception", e);
		}
		return varCopy;
	}
}
