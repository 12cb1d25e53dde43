/*
 * Holds a travel product search condition as thirteen strings at indexes 0 to 12. Only travelType
 * is required; its format lists 1 group tour, 2 independent travel, 3 nearby short trip and 4 day
 * trip. The other fields hold cities, dates, day count, product level, adult and child counts,
 * scenic spots, price, limit codes (1 promotion, 2 self-operated product) and an H5 URL. The
 * constructor and clone follow the same shallow pattern as the other Voice models.
 */
package ctrip.business.basic.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 旅游搜索条件
 */
public class VoiceTravelInfoModel extends CtripBusinessBean implements
		Cloneable {

	// 产品类型
	@SerializeField(format = "1:团队游;2:自由行;3:周边短途;4：一日游", index = 0, require = true, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String travelType = "";

	// 始发地
	@SerializeField(format = "", index = 1, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String departCity = "";

	// 目的地
	@SerializeField(format = "", index = 2, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String arriveCity = "";

	// 出行时间
	@SerializeField(format = "yyyy.mm.dd", index = 3, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String departDate = "";

	// 返回日期
	@SerializeField(format = "yyyy.mm.dd或者;yyyy.mm.dd-yyyy.mm.dd", index = 4, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String returnDate = "";

	// 出行天数
	@SerializeField(format = "Min-Max或者具体天数", index = 5, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String dayCount = "";

	// 产品等级
	@SerializeField(format = "2:2钻;3:3钻;以此类推", index = 6, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String productLevel = "";

	// 成人数
	@SerializeField(format = "", index = 7, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String adultCount = "";

	// 儿童数
	@SerializeField(format = "", index = 8, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String childrenCount = "";

	// 包括景点
	@SerializeField(format = "", index = 9, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String scenic = "";

	// 产品价格
	@SerializeField(format = "单位：元;200以下，上下浮动50元;200-500，上下浮动100;500-1000，上下浮动200;1000-2000，上下浮动300;2000-10000，上下浮动500;1万以上，上下浮动1000", index = 10, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String price = "";

	// 限制条件
	@SerializeField(format = "1:优惠促销;2:示例网自营产品", index = 11, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String limit = "";

	// H5URL跳转
	@SerializeField(format = "", index = 12, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String h5Url = "";

	/**
	 * travelType starts empty even though it is required. Counts such as adultCount and
	 * childrenCount are strings, so callers write numbers as text.
	 */
	public VoiceTravelInfoModel() {
		// According to the format texts, dayCount takes a Min-Max range or a single number, and
		// returnDate takes a date or a date-date range. Price is in yuan with a tolerance that
		// depends on its band: a price of 800 falls in the 500-1000 band, which allows plus or
		// minus 200, giving 600 to 1000.
		super();
		realServiceCode = "30100301";
	}

	@Override
	public VoiceTravelInfoModel clone() {
		// All thirteen fields are Strings, so the shallow super.clone is a complete copy. An
		// exception is logged and null is returned.
		VoiceTravelInfoModel ret = null;
		try {
			ret = (VoiceTravelInfoModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return ret;
	}
}
