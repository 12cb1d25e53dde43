/*
 * Holds an extra title and content pair for a note. Both strings are optional and start empty, and
 * clone() copies the bean through super.clone().
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightNoteExtendInformationModel extends CtripBusinessBean implements Cloneable {

	public FlightNoteExtendInformationModel() {
		// This is the same code that FlightNoteInformationModel sets.
		realServiceCode = "10400202";
	}
	
	// 1.NoteTitle属性有含义的话，存放相关Title备注
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String extendTitle = "";
	
	// 2.存放相关备注内容
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String extendContent = "";
	
	/**
	 * If super.clone() throws, the exception is logged and null is returned.
	 */
	@Override
	public FlightNoteExtendInformationModel clone() {
		FlightNoteExtendInformationModel cloneValue = null;
		try {
			cloneValue = (FlightNoteExtendInformationModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneValue;
	}
}
