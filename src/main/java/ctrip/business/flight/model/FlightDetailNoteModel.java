/*
 * Holds three free-text notes (refNote, rerNote, endNote) as dynamic-length strings at serialize
 * indexes 0 to 2. The constructor sets realServiceCode, and clone() is a plain super.clone() copy
 * because every field is an immutable String.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 通用备注
 */
public class FlightDetailNoteModel extends CtripBusinessBean implements Cloneable {
	//RefNote 类型：Dynamic 不可空 长度：0 是否定长：False
	@SerializeField(index = 0, length = 0, require = false, type = SerializeType.Dynamic)
	public String refNote = "";
	//RerNote 类型：Dynamic 不可空 长度：0 是否定长：False
	@SerializeField(index = 1, length = 0, require = false, type = SerializeType.Dynamic)
	public String rerNote = "";
	//EndNote 类型：Dynamic 不可空 长度：0 是否定长：False
	@SerializeField(index = 2, length = 0, require = false, type = SerializeType.Dynamic)
	public String endNote = "";

	public FlightDetailNoteModel() {
		// Shares this realServiceCode with FlightDetailRemarkModel, which repeats these three
		// notes among its own fields.
		realServiceCode = "10400201";
	}

	@Override
	public FlightDetailNoteModel clone() {
		FlightDetailNoteModel item = null;
		try {
			item = (FlightDetailNoteModel) super.clone();
		} catch (Exception e) {
			// On failure the exception is logged and null is returned.
			ExceptionLogger.logException("Exception", e);
		}
		return item;
	}
}
