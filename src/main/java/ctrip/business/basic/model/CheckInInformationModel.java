/*
 * Holds one passenger's check-in state as a serializable bean: the name, two status flags and an
 * optional reason. clone() returns a copy, or logs the exception and returns null if cloning
 * throws.
 */
package ctrip.business.basic.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/** <br> * 值机信息*/
public class CheckInInformationModel extends CtripBusinessBean implements Cloneable{
	public CheckInInformationModel() {
		realServiceCode = "30300601";
	}

	@Override
	public CheckInInformationModel clone() {
		CheckInInformationModel _checkInInformationModel = null;
		try {
			_checkInInformationModel = (CheckInInformationModel)super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return _checkInInformationModel;
	}
	
	/***乘机人姓名*/
	@SerializeField(type = SerializeType.Dynamic, index = 0, serverType = "", length = 0, format = "", require = true)
	public String passengerName = "";
	/***是否有值机*/
	@SerializeField(type = SerializeType.Int4, index = 1, serverType = "", length = 0, format = "0：已值机;1：未值机", require = true)
	public int hasCheckIn = 0;
	/***是否能值机*/
	@SerializeField(type = SerializeType.Int4, index = 2, serverType = "", length = 0, format = "0：可值机;1：不可值机", require = true)
	public int isCheckIn = 0;
	/***不能值机原因*/
	@SerializeField(type = SerializeType.Dynamic, index = 3, serverType = "", length = 0, format = "", require = false)
	public String noCheckInReason = "";
}
