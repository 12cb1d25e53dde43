/*
 * Identifies a train run by its number and its departure and arrival station names, as a
 * three-field serializable bean. It has a fixed realServiceCode and a clone that yields null if
 * copying fails.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 车次信息(包含站点描述)
 */
public class TrainTicketInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * 车次
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String trainNumber = "";

	/**
	 * 出发站
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String departStation = "";

	/**
	 * 到达站
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String arriveStation = "";

	public TrainTicketInformationModel() {
		// This code differs from the ticket-info model's, even though both models carry
		// trainNumber, departStation and arriveStation.
		this.realServiceCode = "25100602";
	}

	@Override
	public TrainTicketInformationModel clone() {
		TrainTicketInformationModel model = null;
		try {
			model = (TrainTicketInformationModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return model;
	}
}
