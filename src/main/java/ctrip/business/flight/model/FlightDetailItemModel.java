/*
 * Holds the key data of one flight: flight number, departure and arrival city codes, departure and
 * arrival times as 14-character yyyyMMddHHmmss strings, and a product type enum. Every field is
 * marked require = true in @SerializeField. The product type format maps names to numbers 0
 * through 11. Since every field is a String or an enum constant, clone() needs no nested copying.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.ProductTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 航班信息
 */
public class FlightDetailItemModel extends CtripBusinessBean implements Cloneable {
	//FlightNo 类型：String 不可空 长度：8 是否定长：False
	@SerializeField(format = "", index = 0, length = 8, require = true, serverType = "String", type = SerializeType.Default)
	public String flightNo = "";
	//DepartCityCode 类型：String 不可空 长度：3 是否定长：False
	@SerializeField(format = "", index = 1, length = 3, require = true, serverType = "String", type = SerializeType.Default)
	public String departCityCode = "";
	//ArriveCityCode 类型：String 不可空 长度：3 是否定长：False
	@SerializeField(format = "", index = 2, length = 3, require = true, serverType = "String", type = SerializeType.Default)
	public String arriveCityCode = "";
	//DepartTime 类型：DateTime 不可空 长度：14 是否定长：False
	@SerializeField(format = "yyyyMMddHHmmss", index = 3, length = 14, require = true, serverType = "DateTime", type = SerializeType.Default)
	public String departTime = "";
	//ArriveTime 类型：DateTime 不可空 长度：14 是否定长：False
	@SerializeField(format = "yyyyMMddHHmmss", index = 4, length = 14, require = true, serverType = "DateTime", type = SerializeType.Default)
	public String arriveTime = "";
	//ProductType 类型：Enum 不可空 长度：0 是否定长：False
	@SerializeField(format = "NA=0=未定义;Normal=1=普通;SingleTrip=2=提前预售;RoundTrip=3=往返特打包;AirHotel=4=特机;Corperation=5=商旅;OPRound=6=往返折上折;OPSingle=7=单程折上折产品,直减;OLDMAN=8=老年特;YOUNGMAN=9=青年特;Transit=10=中转联程;SingleRule=11=规则运价", index = 5, length = 0, require = true, serverType = "ProductType", type = SerializeType.Enum)
	public ProductTypeEnum productType = ProductTypeEnum.NULL;

	public FlightDetailItemModel() {
		// Sets this type's realServiceCode on every new instance.
		realServiceCode = "10401101";
	}

	@Override
	public FlightDetailItemModel clone() {
		FlightDetailItemModel item = null;
		try {
			// A plain super.clone() is enough here: Strings are immutable and productType points
			// at an enum constant, so sharing them cannot let the copy and the original change
			// each other.
			item = (FlightDetailItemModel) super.clone();
		} catch (Exception e) {
			// If cloning fails, the exception is only logged and null is returned, so callers
			// should check the result.
			ExceptionLogger.logException("Exception", e);
		}
		return item;
	}
}
