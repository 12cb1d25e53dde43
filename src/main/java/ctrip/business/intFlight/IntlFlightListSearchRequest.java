/*
 * Request bean for the version-one list search. It is mostly int settings for trip type, seat
 * grade, sorting, paging and result and policy indices, plus an extension string, an airline code,
 * a passenger type enum and a required list of segment models. The constructor sets the service
 * code shared with IntlFlightListSearchResponse. Here tripType is a plain int, not the
 * FlightTripTypeEnum of the V2 request. clone copies all fields through super.clone, and only the
 * segment list is reassigned, since it is the one mutable member.
 */
package ctrip.business.intFlight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.intFlight.model.SegmentInfoInListModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

// 国际机票列表查询
public class IntlFlightListSearchRequest extends CtripBusinessBean implements Cloneable 
{
	/* 服务版本 */
	@SerializeField(index = 0, type = SerializeType.Default, serverType = "Int32", length = 4, require = true, format = "")
	public int serviceVersion = 0;

	/* 行程类型:单程,往返,多程 */
	@SerializeField(index = 1, type = SerializeType.Default, serverType = "Int32", length = 4, require = true, format = "")
	public int tripType = 0;

	/* 舱等 */
	@SerializeField(index = 2, type = SerializeType.Default, serverType = "Int32", length = 1, require = false, format = "")
	public int seatGrade = 0;

	/* 排序字段 */
	@SerializeField(index = 3, type = SerializeType.Default, serverType = "Int32", length = 1, require = false, format = "")
	public int orderName = 0;

	/* 排序类型 */
	@SerializeField(index = 4, type = SerializeType.Default, serverType = "Int32", length = 1, require = false, format = "")
	public int orderType = 0;

	/* 加载页码 */
	@SerializeField(index = 5, type = SerializeType.Default, serverType = "Int32", length = 4, require = false, format = "")
	public int pageNumber = 0;

	/* 行程结果索引 */
	@SerializeField(index = 6, type = SerializeType.Default, serverType = "Int32", length = 4, require = true, format = "")
	public int shoppingResultIndex = 0;

	/* 政策信息索引 */
	@SerializeField(index = 7, type = SerializeType.Default, serverType = "Int32", length = 4, require = true, format = "")
	public int policyInfoIndex = 0;

	/* 扩展信息 */
	@SerializeField(index = 8, type = SerializeType.Dynamic, serverType = "String", length = 0, require = false, format = "")
	public String extension = "";

	/* 行程查询信息列表 */
	@SerializeField(index = 9, type = SerializeType.List, serverType = "SegmentInfoInList", length = 0, require = true, format = "")
	public ArrayList<SegmentInfoInListModel> segmentInfoList = new ArrayList<SegmentInfoInListModel>();

	/* 国际航班类型 */
	@SerializeField(index = 10, type = SerializeType.Default, serverType = "Int32", length = 4, require = false, format = "")
	public int flightType = 0;

	/* 查询过程控制位 */
	@SerializeField(index = 11, type = SerializeType.Default, serverType = "Int32", length = 10, require = false, format = "")
	public int searchBitMap = 0;

	/* 航空公司代码 */
	@SerializeField(index = 12, type = SerializeType.Default, serverType = "String", length = 2, require = false, format = "")
	public String airlineCode = "";

	/* 查询的乘客类型 */
	@SerializeField(index = 13, type = SerializeType.Enum, serverType = "BasicPassengerType", length = 0, require = true, format = "")
	public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;

	public IntlFlightListSearchRequest()
	{
		// Every instance leaves the constructor with this code. The other fields keep their
		// defaults (0, empty strings, an empty list and BasicPassengerTypeEnum.NULL) until the
		// caller fills them, even though several are marked required.
		realServiceCode = "11000101";
	}

	@Override
	public IntlFlightListSearchRequest clone() 
	{
		// Stays null if super.clone throws.
		IntlFlightListSearchRequest result = null;
		try 
		{
			result = (IntlFlightListSearchRequest) super.clone();
			// segmentInfoList is the only reference-type field that needs reassigning; the Strings
			// and the enum are immutable, so sharing them with the original is harmless.
			result.segmentInfoList = BeanListCloner.cloneBeans(segmentInfoList);
		} catch (Exception e) {
			// The exception is only logged; the caller receives null or the copy as built so far.
			ExceptionLogger.logException("Exception", e);
		}
		return result;
	}
}
