/*
 * Holds ticketing and delivery details for a flight order. These are the contact name and phone,
 * trip type, ticket validity, a package flag, passenger ticket type, print deadline, the
 * receiver's name and phone, and a postal address split into province, city, zone, street and post
 * code. The fourteen fields use SerializeField indexes 0 to 13. The two enum fields start at their
 * NULL constant and the Strings start empty, so unset values are never Java null. The trip-type
 * format lists the codes 1, 2 and 4, for one-way, round trip and multi-trip. The ticket-type
 * format lists 0 to 4, for unknown, adult, child, baby and elderly.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 票信息
 * 
 * 
 */
public class FlightTicketInfoModel extends CtripBusinessBean implements
		Cloneable {
	/** 联系人姓名 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String contactName = "";

	/** 联系电话 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String contactPhone = "";

	/** 行程类型 */
	@SerializeField(format = "1 = OW = 单程 ;2 = RT = 往返;4 = MT = 多程", index = 2, length = 0, require = false, serverType = "TripType", type = SerializeType.Enum)
	public TripTypeEnum tripType = TripTypeEnum.NULL;

	/** 有效期限 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String ticketValidityPeriod = "";

	/** 是否套餐 */
	@SerializeField(format = "True=是套餐;False=非套餐", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
	public boolean isPackage = false;

	/** 票种类型 */
	@SerializeField(format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", index = 5, length = 0, require = false, serverType = "BasicPassengerType", type = SerializeType.Enum)
	public BasicPassengerTypeEnum ticketType = BasicPassengerTypeEnum.NULL;

	/** 机票打印时限 */
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String ticketPrintTime = "";

	/** 收票人姓名 */
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String deliveryContactName = "";

	/** 收票人电话 */
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String deliveryPhone = "";

	/** 省份名称 */
	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String provinceName = "";

	/** 城市名称 */
	@SerializeField(format = "", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String cityName = "";

	/** 地区名称 */
	@SerializeField(format = "", index = 11, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String zoneName = "";

	/** 邮寄地址 */
	@SerializeField(format = "", index = 12, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String address = "";

	/** 邮政编码 */
	@SerializeField(format = "", index = 13, length = 0, require = false, serverType = "", type = SerializeType.Code8)
	public String postCode = "";

	/**
	 * Sets a realServiceCode that no other model in this package uses.
	 */
	public FlightTicketInfoModel() {
		this.realServiceCode = "10400902";
	}

	/**
	 * Every field is a String, boolean or enum constant, and enum constants are singletons, so
	 * nothing is re-cloned after super.clone. A failure is logged and null is returned, so callers
	 * must check the result.
	 */
	@Override
	public FlightTicketInfoModel clone() {
		FlightTicketInfoModel o = null;
		try {
			o = (FlightTicketInfoModel) super.clone();
		} catch (Exception E) {
			ExceptionLogger.logException("Exception", E);
		}
		return o;
	}
}
