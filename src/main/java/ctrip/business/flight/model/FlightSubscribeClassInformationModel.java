/*
 * Describes the cabin class of one segment of a subscribed flight. It uses four Int4 fields and
 * one Dynamic string, all optional and starting at 0 or empty. The constructor shares its
 * realServiceCode with the other FlightSubscribe models.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightSubscribeClassInformationModel extends CtripBusinessBean
		implements Cloneable {
	@SerializeField(index = 0, type = SerializeType.Int4, length = 0, serverType = "", require = false, format = "")
	public int segmentNo = 0;
	/**
	 * Same grade codes as FlightSubClassItemModel (0, 2 and 3), but encoded here as Int4 rather
	 * than Default with width 2.
	 */
	@SerializeField(index = 1, type = SerializeType.Int4, length = 0, serverType = "", require = false, format = "0=Y(经济舱);2=C(公务舱);3=F(头等舱)")
	public int classGrade = 0;
	@SerializeField(index = 2, type = SerializeType.Int4, length = 0, serverType = "", require = false, format = "")
	public int classGradeIndex = 0;
	/**
	 * Reuses the display-code list from FlightSubClassItemModel, which runs from 1 to 7, so the
	 * default 0 is not one of the listed codes.
	 */
	@SerializeField(index = 3, type = SerializeType.Int4, length = 0, serverType = "", require = false, format = "1=高端;;2=超值;;3=豪华;;4=商务舱(5.3后弃用); ;5=头等舱(5.3后弃用); ;6=经济舱(5.3后弃用);;7=空中;")
	public int classForDisplay = 0;
	@SerializeField(index = 4, type = SerializeType.Dynamic, length = 0, serverType = "", require = false, format = "")
	public String subClass = "";

	public FlightSubscribeClassInformationModel() {
		super();
		realServiceCode = "10399702";
	}

	@Override
	public FlightSubscribeClassInformationModel clone() {
		FlightSubscribeClassInformationModel o = null;
		try {
			o = (FlightSubscribeClassInformationModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
