/*
 * Carries one search filter as a pair: the integer itemType picks the kind of filter (1 journey
 * type through 7 aircraft type, per its format string), and the text itemValue's layout depends on
 * it. For example, itemType 1 with itemValue "7" asks for direct plus one-transfer flights.
 * itemType 4 with dep left empty and ari holding airport codes filters on arrival airport only.
 * Because itemValue is a String, numeric choices such as passenger type 1 or 2 travel as text.
 * clone needs only the inherited copy, since the fields are an int and an immutable String.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * @brief 条件筛选值
 */
public class FlightItemSettingModel extends CtripBusinessBean implements
		Cloneable {

	/**
	 * Fields keep their declared defaults, 0 and an empty string, until set. Both fields are
	 * marked required for serialization.
	 */
	public FlightItemSettingModel(){
		realServiceCode = "11000102" ;
	}
			
	/**
	 * @brief 条件类型
	 */
	@SerializeField(format="temType=1 ： 旅程类型 "
			+ "FlightIntl.Aggregator.Search.SearchFlights .ResultControl.TransferType;"
			+ "ItemType=2 ： 航空公司过滤 "
			+ "FlightIntl.Aggregator.Search.SearchFlights .IncludedCarrierList.Carrier;"
			+ "ItemType=3：乘客类型查询 "
			+ "FlightIntl.Aggregator.Search.SearchFlights .TravelerRequestList.TravelerRequest.TravelerCategoryCode;"
			+ "ItemType=4：机场类型过滤;"
			+ "ItemType=5:起飞到达时间筛选;"
			+ "ItemType=6：按舱位筛选;"
			+ "ItemType=7：按机型筛选", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int itemType = 0;

	/**
	 * @brief 条件值
	 */
	@SerializeField(format="当ItemType是1时：;"
			+ "ItemValue：;"
			+ "1 = 仅直飞;"
			+ "5 = 仅一程中转;"
			+ "7 = 直飞 + 一程中转;"
			+ "当ItemType是2时：;"
			+ "ItemValue：为航空公司二字码（多个筛选则传Key-Value键值对）;"
			+ "当ItemType是3时：;"
			+ "ItemValue：;"
			+ "0 = 不限(国际不支持);"
			+ "1 = 成人;"
			+ "2 = 儿童;"
			+ "当ItemType是4时：;"
			+ "ItemValue：;"
			+ "起飞和到达机场筛选:dep=xxx|xxx,"
			+ "ari=xxx|xxx（无参数则传空，"
			+ "例如：dep=,ari=xxx）（传机场三字码,"
			+ "多个筛选则传Key-Value键值对）;"
			+ "ItemType是5时候：dep=开始时间|结束时间，"
			+ "ari=开始时间|结束时间（时间格式0000|2400，"
			+ "多个时间段则传Key-Value键值对）;"
			+ "ItemType是6时：（0或者1或者2或者3等，"
			+ "对应于舱位枚举的值；多个舱位时则传Key-Value键值对）;"
			+ "ItemType是7时：;"
			+ "ItemValue是按机型筛选：（L，M，S"
			+ "如果多选，则传Key-Value键值对）", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String itemValue = "";

	@Override
	public FlightItemSettingModel clone() {
		FlightItemSettingModel newModel = null;

		try {
			// A failure here is logged instead of thrown, and the method then returns null.
			newModel = (FlightItemSettingModel) super.clone();
		} catch (Exception Ex) {
			ExceptionLogger.logException("Exception", Ex);
		}

		return newModel;
	}
}
