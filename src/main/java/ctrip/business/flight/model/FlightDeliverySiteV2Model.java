/*
 * Carries one delivery site: working start and end times, a site ID and name, and a nested
 * extension model. Each is a public field whose @SerializeField index (0 to 4) and serialize type
 * describe how it is written. The constructor stamps the inherited realServiceCode. clone() copies
 * the object and then gives the copy its own extension model.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 配送点信息
 */
public class FlightDeliverySiteV2Model extends CtripBusinessBean implements Cloneable {
	//类型：DateTime 不可空 长度：0 是否定长：False
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Time)
	public String workStartTime = "";
	//类型：DateTime 不可空 长度：0 是否定长：False
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Time)
	public String workEndTime = "";
	//SiteID 类型：String 不可空 长度：0 是否定长：False
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String siteID = "";
	//SiteName 类型：String 不可空 长度：0 是否定长：False
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String siteName = "";
	//FlightDeliverySiteExtend 类型：DynamicClass 不可空 长度：0 是否定长：False
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightDeliverySiteExtend", type = SerializeType.NullableClass)
	public FlightDeliverySiteExtendModel extendInfoModel = new FlightDeliverySiteExtendModel();

	public FlightDeliverySiteV2Model() {
		// Every new instance gets this service code at construction, so callers need not set it
		// themselves.
		realServiceCode = "10200602";
	}

	@Override
	public FlightDeliverySiteV2Model clone() {
		FlightDeliverySiteV2Model item = null;
		try {
			item = (FlightDeliverySiteV2Model) super.clone();
			// extendInfoModel is public and can be set to null; in that case no nested clone is
			// made and the copy keeps whatever super.clone() gave it.
			if (this.extendInfoModel != null) {
				item.extendInfoModel = this.extendInfoModel.clone();
			}
		} catch (Exception e) {
			// Errors are only logged. The result is null if super.clone() threw, or a partly built
			// copy if the nested clone threw, so callers must handle both.
			ExceptionLogger.logException("Exception", e);
		}
		return item;
	}
}
