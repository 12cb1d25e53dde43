package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 航班政策备注
 */
public class FlightDetailRemarkModel extends CtripBusinessBean implements Cloneable {
	//Notice 类型：Dynamic 不可空 长度：0 是否定长：False
	@SerializeField(index = 0, length = 0, require = false, type = SerializeType.Dynamic)
	public String notice = "";
	//TicketRemark 类型：Dynamic 不可空 长度：0 是否定长：False
	@SerializeField(index = 1, length = 0, require = false, type = SerializeType.Dynamic)
	public String ticketRemark = "";
	//TicketTitle 类型：Dynamic 不可空 长度：0 是否定长：False
	@SerializeField(index = 2, length = 0, require = false, type = SerializeType.Dynamic)
	public String ticketTitle = "";
	//TicketBody 类型：Dynamic 不可空 长度：0 是否定长：False
	@SerializeField(index = 3, length = 0, require = false, type = SerializeType.Dynamic)
	public String ticketBody = "";
	//RefNote 类型：Dynamic 不可空 长度：0 是否定长：False
	@SerializeField(index = 4, length = 0, require = false, type = SerializeType.Dynamic)
	public String refNote = "";
	//RerNote 类型：Dynamic 不可空 长度：0 是否定长：False
	@SerializeField(index = 5, length = 0, require = false, type = SerializeType.Dynamic)
	public String rerNote = "";
	//EndNote 类型：Dynamic 不可空 长度：0 是否定长：False
	@SerializeField(index = 6, length = 0, require = false, type = SerializeType.Dynamic)
	public String endNote = "";
	//SpecialClassDeclare 类型：Dynamic 不可空 长度：0 是否定长：False
	@SerializeField(index = 7, length = 0, require = false, type = SerializeType.Dynamic)
	public String specialClassDeclare = "";
	//Extention 类型：Dynamic 不可空 长度：0 是否定长：False
	@SerializeField(index = 8, length = 0, require = false, type = SerializeType.Dynamic)
	public String extention = "";

	/**
	 * Shares realServiceCode with the other flight detail models, and repeats the three notes of
	 * FlightDetailNoteModel at indices 4 to 6.
	 */
	public FlightDetailRemarkModel() {
		realServiceCode = "10400201";
	}

	/**
	 * All nine fields are Strings, so the shallow clone gives an independent copy. If cloning
	 * fails, the exception is logged and null is returned.
	 */
	@Override
	public FlightDetailRemarkModel clone() {
		FlightDetailRemarkModel item = null;
		try {
			item = (FlightDetailRemarkModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return item;
	}
}
