/*
 * Describes one fare sub-class offer as twelve annotated fields, indexed 0 through 11. The fields
 * cover product id, class grade and display codes, product type, discount rate, price, quantity,
 * rebate amount and two bit masks. Only productID, classGradeIndex and activityBitMap are marked
 * require = true. Amounts such as discoundRate, price and rebateAmount are kept as strings even
 * though their serverType is Decimal.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.ProductTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightSubClassItemModel extends CtripBusinessBean implements
		Cloneable {
	@SerializeField(index = 0, type = SerializeType.Dynamic, length = 0, serverType = "", require = true, format = "")
	public String productID = "";
	/**
	 * The format lists only the codes 0, 2 and 3, with no entry for 1, so the default of 0 matches
	 * the first listed grade.
	 */
	@SerializeField(index = 1, type = SerializeType.Default, length = 2, serverType = "Int32", require = false, format = "0=Y(经济舱);2=C(公务舱);3=F(头等舱)")
	public int classGrade = 0;
	/**
	 * Int4 type with length 0, while classGrade is Default type with width 2.
	 */
	@SerializeField(index = 2, type = SerializeType.Int4, length = 0, serverType = "", require = true, format = "")
	public int classGradeIndex = 0;
	@SerializeField(index = 3, type = SerializeType.Default, length = 2, serverType = "Int32", require = false, format = "1=高端;;2=超值;;3=豪华;;4=商务舱(5.3后弃用); ;5=头等舱(5.3后弃用); ;6=经济舱(5.3后弃用);;7=空中;")
	public int classForDisplay = 0;
	@SerializeField(index = 4, type = SerializeType.Default, length = 2, serverType = "String", require = false, format = "")
	public String subClass = "";
	/**
	 * The same product-type list as in FlightStraightInfoModel, written here in number=name=label
	 * order.
	 */
	@SerializeField(index = 5, type = SerializeType.Enum, length = 0, serverType = "ProductType", require = false, format = "0=NA=未定义;1=Normal=普通;2=SingleTrip=提前预售;3=RoundTrip=往返特打包;4=AirHotel=特机;5=Corperation=商旅;6=OPRound=往返折上折;7=OPSingle=单程折上折产品,直减;8=OLDMAN=老年特;9=YOUNGMAN=青年特;10=Transit=中转联程;11=SingleRule=规则运价")
	public ProductTypeEnum productType = ProductTypeEnum.NULL;
	/**
	 * Uses SerializeType.Decimal, while price below uses Default with serverType Decimal; both are
	 * strings of width 8.
	 */
	@SerializeField(index = 6, type = SerializeType.Decimal, length = 8, serverType = "Decimal", require = false, format = "")
	public String discoundRate = "";
	@SerializeField(index = 7, type = SerializeType.Default, length = 8, serverType = "Decimal", require = false, format = "")
	public String price = "";
	@SerializeField(index = 8, type = SerializeType.Default, length = 4, serverType = "Int32", require = false, format = "")
	public int quantity = 0;
	/**
	 * A bit mask: its format names the values 2, 4, 8 and so on up to 512, each a single bit. For
	 * example, 6 is 2|4, which sets the first two listed flags, and a test such as (flag & 8) != 0
	 * checks the third.
	 */
	@SerializeField(index = 9, type = SerializeType.Default, length = 4, serverType = "Int32", require = false, format = "2=K位舱位;4=直连舱位;8=是否支持一键下单;16=可以返现;32=是否共享资源;64=候补申请（经济舱售完）;128=候补申请（全部舱位售完）;256=是否比价;512=学生特惠（学生版专享）")
	public int flag = 0;
	@SerializeField(index = 10, type = SerializeType.Default, length = 8, serverType = "Decimal", require = false, format = "")
	public String rebateAmount = "";
	/**
	 * Also a bit mask, whose format names 1, 2 and 4, with 0 meaning no activity. A value of 3 is
	 * 1|2 and sets both of the first two.
	 */
	@SerializeField(index = 11, type = SerializeType.Int4, length = 0, serverType = "", require = true, format = "0=无活动;1=手机专享;2=限时抢购;4=旅行套餐")
	public int activityBitMap = 0;

	public FlightSubClassItemModel() {
		super();
		realServiceCode = "10400101";
	}

	@Override
	public FlightSubClassItemModel clone() {
		FlightSubClassItemModel o = null;
		try {
			o = (FlightSubClassItemModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
