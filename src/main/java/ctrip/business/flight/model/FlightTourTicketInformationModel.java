/*
 * Holds one tour-ticket offer: a title plus an actual amount and a theoretical amount, both as
 * PriceType values, at SerializeField indexes 0 to 2. The two amounts start as new PriceType
 * objects rather than null.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * TourTicketInformation
 */
public class FlightTourTicketInformationModel extends CtripBusinessBean
		implements Cloneable {
	/**
	 * - 标题。
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String aDTitle = "";

	/**
	 * - 实际金额。
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Price)
	public PriceType actualAmount = new PriceType();

	/**
	 * - 理论金额。
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Price)
	public PriceType theoryAmount = new PriceType();

	/**
	 * Shares realServiceCode with FlightTicketInformationModel.
	 */
	public FlightTourTicketInformationModel() {
		this.realServiceCode = "10200301";
	}

	/**
	 * Only super.clone runs. The two PriceType fields are not re-cloned, so they keep whatever
	 * super.clone gives the copy. An exception is logged and null is returned.
	 */
	@Override
	public FlightTourTicketInformationModel clone() {
		FlightTourTicketInformationModel o = null;
		try {
			o = (FlightTourTicketInformationModel) super.clone();
		} catch (Exception E) {
			ExceptionLogger.logException("Exception", E);
		}
		return o;
	}
}
