/*
 * Holds one titled piece of extra text, a title and a content string, both typed Dynamic. It uses
 * realServiceCode 10400902.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightInlandCheckNoteExtendInformationModel extends
		CtripBusinessBean implements Cloneable {

	public FlightInlandCheckNoteExtendInformationModel() {
		super();
		this.realServiceCode = "10400902";
	}

	@SerializeField(index = 0, type = SerializeType.Dynamic)
	public String extendTitle = "";
	@SerializeField(index = 1, type = SerializeType.Dynamic)
	public String extendContent = "";

	/**
	 * Returns super.clone(). If that throws, the exception is logged and null is returned, so
	 * callers must expect a possible null.
	 */
	@Override
	public FlightInlandCheckNoteExtendInformationModel clone() {Object model=null;try{
		model=(FlightInlandCheckNoteExtendInformationModel)super.clone();}
		catch(Exception E){ExceptionLogger.logException("Exception", E);}
		return (FlightInlandCheckNoteExtendInformationModel) model;
	}
}
