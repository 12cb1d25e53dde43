package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 航班基础信息模型对象
 */
public class FlightDetailBasicModel extends CtripBusinessBean implements Cloneable {
	//FlightNo 类型：String 不可空 长度：8 是否定长：False
	@SerializeField(index = 0, length = 8, require = false, serverType = "String", type = SerializeType.Default)
	public String flightNo = "";
	//AirlineCode 类型：String 不可空 长度：2 是否定长：False
	@SerializeField(index = 1, length = 2, require = false, serverType = "String", type = SerializeType.Default)
	public String airlineCode = "";
	//DepartCityCode 类型：String 不可空 长度：3 是否定长：False
	@SerializeField(index = 3, length = 3, require = false, serverType = "String", type = SerializeType.Default)
	public String departCityCode = "";
	//ArriveCityCode 类型：String 不可空 长度：3 是否定长：False
	@SerializeField(index = 4, length = 3, require = false, serverType = "String", type = SerializeType.Default)
	public String arriveCityCode = "";
	//DepartAirportCode 类型：String 不可空 长度：3 是否定长：False
	@SerializeField(index = 5, length = 3, require = false, serverType = "String", type = SerializeType.Default)
	public String departAirportCode = "";
	//ArriveAirportCode 类型：String 不可空 长度：3 是否定长：False
	@SerializeField(index = 6, length = 3, require = false, serverType = "String", type = SerializeType.Default)
	public String arriveAirportCode = "";
	//DepartAirportBuilding 类型：String 不可空 长度：0 是否定长：True
	@SerializeField(index = 11, length = 0, require = false, type = SerializeType.Dynamic)
	public String departAirportBuilding = "";
	//ArriveAirportBuilding 类型：String 不可空 长度：0 是否定长：True
	@SerializeField(index = 12, length = 0, require = false, type = SerializeType.Dynamic)
	public String arriveAirportBuilding = "";
	//DepartTime 类型：DateTime 不可空 长度：14 是否定长：False
	@SerializeField(index = 13, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String departTime = "";
	//ArriveTime 类型：DateTime 不可空 长度：14 是否定长：False
	@SerializeField(index = 14, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String arriveTime = "";
	//CraftType 类型：String 不可空 长度：8 是否定长：False
	@SerializeField(index = 15, length = 8, require = false, serverType = "String", type = SerializeType.Default)
	public String craftType = "";
	//PunctualityRate 类型：Decimal 不可空 长度：8 是否定长：True
	@SerializeField(index = 17, length = 8, require = false, type = SerializeType.Decimal)
	public String punctualityRate = "";
	//BookingChannel 类型：Dynamic 不可空 长度：0 是否定长：False
	@SerializeField(index = 18, length = 0, require = false, type = SerializeType.Dynamic)
	public String bookingChannel = "";
	//AgreementID 类型：Dynamic 不可空 长度：0 是否定长：False
	@SerializeField(index = 19, length = 0, require = false, type = SerializeType.Dynamic)
	public String agreementId = "";
	//+返程航班优先标志 类型：Int32 不可空 长度：0 是否定长：False
	@SerializeField(format = "", index = 20, length = 0, require = false, type = SerializeType.Int10)
	public int flag = 0;

	/**
	 * This code is shared with the inforItem, note, policy and remark models that make up the same
	 * flight detail.
	 */
	public FlightDetailBasicModel() {
		realServiceCode = "10400201";
	}

	/**
	 * Every field is a String or an int, so the shallow super.clone() already gives an independent
	 * copy. If cloning fails, the exception is logged and null is returned.
	 */
	@Override
	public FlightDetailBasicModel clone() {
		// Field indices skip 2, 7 to 10 and 16. The serializer orders fields by the index
		// attribute, so a new field must not reuse an existing index by accident.
		FlightDetailBasicModel item = null;
		try {
			item = (FlightDetailBasicModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return item;
	}
}
