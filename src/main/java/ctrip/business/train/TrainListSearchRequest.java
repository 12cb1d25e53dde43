/*
 * Describes a train list search between two cities on a date. It carries sort field and sort type,
 * a flag, an optional departure time window, a page number and an optional list of extra query
 * parameters. Scalar fields use SerializeType.Default with explicit lengths: 4 for Int32 values, 8
 * for the yyyyMMdd date and 10 for the flag. startTime and endTime use HHmm, two hour digits plus
 * two minute digits, hence length 4. The service code matches TrainListSearchResponse. clone also
 * gives the copy its own query parameter list reference.
 */
package ctrip.business.train;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class TrainListSearchRequest extends CtripBusinessBean implements Cloneable {

	public TrainListSearchRequest() {
		super();
		// Same code as TrainListSearchResponse; it is written after super() so it replaces the
		// inherited field's value.
		realServiceCode = "25100101";
	}
	
	/**
	 * Service version.
	 * 服务版本。
	 */
	@SerializeField(format = "", index = 0,
	length = 4, require = true, serverType = "Int32",
	type = SerializeType.Default)
	public int serviceVersion = 0;

	/**
	 * Departure city.
	 * 出发城市。
	 */
	@SerializeField(format = "", index = 1,
	length = 0, require = true, serverType = "String",
	type = SerializeType.Dynamic)
	public String departCity = "";

	/**
	 * Arrival city.
	 * 到达城市。
	 */
	@SerializeField(format = "", index = 2,
	length = 0, require = true, serverType = "String",
	type = SerializeType.Dynamic)
	public String arriveCity = "";

	/**
	 * Departure date.
	 * 出发日期。
	 */
	@SerializeField(format = "yyyyMMdd", index = 3,
	length = 8, require = true, serverType = "DateTime",
	type = SerializeType.Default)
	public String departDate = "";

	/**
	  * Sort field.
	  * 排序字段。
	 */
	@SerializeField(format = "", index = 4,
	length = 4, require = true, serverType = "Int32",
	type = SerializeType.Default)
	public int orderName = 0;

	/**
	  * Sort type.
	  * 排序类型。
	 */
	@SerializeField(format = "", index = 5,
	length = 4, require = true, serverType = "Int32",
	type = SerializeType.Default)
	public int orderType = 0;

	/**
	  * Search flag.
	  * 标志。
	 */
	@SerializeField(format = "", index = 6,
	length = 10, require = true, serverType = "Int32",
	type = SerializeType.Default)
	public int flag = 0;

	/**
	 * Departure time starts.
	 * 开始出发时间。
	 */
	@SerializeField(format = "HHmm", index = 7,
	length = 4, require = false, serverType = "String",
	type = SerializeType.Default)
	public String startTime = "";

	/**
	 * Departure time end.
	 * 结束出发时间。
	 */
	@SerializeField(format = "HHmm", index = 8,
	length = 4, require = false, serverType = "String",
	type = SerializeType.Default)
	public String endTime = "";

	/**
	 * View page number.
	 * 查看页号码。
	 */
	@SerializeField(format = "", index = 9,
	length = 4, require = true, serverType = "Int32",
	type = SerializeType.Default)
	public int pageNumber = 0;

	/**
	 * Query parameter list.
	 * 查询参数列表。
	 */
	@SerializeField(format = "", index = 10,
	length = 0, require = false, serverType = "TrainQueryParam",
	type = SerializeType.List)
	public ArrayList<ctrip.business.train.model.TrainQueryParamModel> queryParamList = new ArrayList<ctrip.business.train.model.TrainQueryParamModel>();

	/**
	 * Scalar fields are ints or immutable Strings and are fully covered by the shallow copy. Only
	 * queryParamList, the one mutable container, needs extra handling.
	 */
	@Override
	public TrainListSearchRequest clone() {
		TrainListSearchRequest ret = null;
		try {
			ret = (TrainListSearchRequest) super.clone();
			// Without this reassignment, the copy and the original would share one ArrayList, and
			// adding to one would change the other.
			ret.queryParamList = BeanListCloner
					.cloneBeans(queryParamList);
		} catch (Exception e) {
            // If cloneBeans throws after super.clone succeeded, the method still returns ret,
            // whose list is the original's.
            ExceptionLogger.logException(
                    "Exception",
                    e);
		}
		return ret;
	}
}
