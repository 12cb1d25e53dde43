/*
 * Carries the booking details for one flight as ten annotated public fields, indexed 0 through 9.
 * The fields cover route codes, date, class codes, price, product type, channel and agreement id,
 * and every one is marked require = true. String fields start empty, price starts as a fresh
 * PriceType and productType starts at ProductTypeEnum.NULL, so no field is null after
 * construction. The constructor sets the same realServiceCode that FlightStraightPassengerModel
 * uses.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.ProductTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightStraightInfoModel extends CtripBusinessBean implements
		Cloneable {
	@SerializeField(index = 0, type = SerializeType.Default, length = 8, serverType = "String", require = true, format = "")
	public String flight = "";
	@SerializeField(index = 1, type = SerializeType.Default, length = 3, serverType = "String", require = true, format = "")
	public String departCityCode = "";
	/**
	 * The city codes are fixed at width 3 and the class codes at width 1, both as Default type
	 * with serverType String.
	 */
	@SerializeField(index = 2, type = SerializeType.Default, length = 3, serverType = "String", require = true, format = "")
	public String arriveCityCode = "";
	@SerializeField(index = 3, type = SerializeType.Default, length = 8, serverType = "DateTime", require = true, format = "")
	public String departDate = "";
	@SerializeField(index = 4, type = SerializeType.Default, length = 1, serverType = "String", require = true, format = "")
	public String flightClass = "";
	@SerializeField(index = 5, type = SerializeType.Default, length = 1, serverType = "String", require = true, format = "")
	public String flightSubClass = "";
	/**
	 * Unlike the other fields this is an object, not a string or int, and it is created once per
	 * instance here.
	 */
	@SerializeField(index = 6, type = SerializeType.Default, length = 8, serverType = "Decimal", require = true, format = "")
	public PriceType price = new PriceType();
	/**
	 * The format lists each product type as name=number=label for numbers 0 through 11.
	 * FlightSubClassItemModel writes the same list in number=name=label order.
	 */
	@SerializeField(index = 7, type = SerializeType.Enum, length = 0, serverType = "ProductType", require = true, format = "NA=0=未定义;Normal=1=普通;SingleTrip=2=提前预售;RoundTrip=3=往返特打包;AirHotel=4=特机;Corperation=5=商旅;OPRound=6=往返折上折;OPSingle=7=单程折上折产品,直减;OLDMAN=8=老年特;YOUNGMAN=9=青年特;Transit=10=中转联程;SingleRule=11=规则运价")
	public ProductTypeEnum productType = ProductTypeEnum.NULL;
	@SerializeField(index = 8, type = SerializeType.Default, length = 20, serverType = "String", require = true, format = "")
	public String bookingChannel = "";
	@SerializeField(index = 9, type = SerializeType.Default, length = 20, serverType = "String", require = true, format = "")
	public String agreementId = "";

	public FlightStraightInfoModel() {
		super();
		realServiceCode = "10200201";
	}

	@Override
	public FlightStraightInfoModel clone() {
		FlightStraightInfoModel o = null;
		try {
			o = (FlightStraightInfoModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
