/*
 * Gives one sale rule of a package: a passenger type from the format's codes 0 to 4, and a
 * minCount and maxCount pair. All three fields are ints or an enum, so the shallow copy from
 * super.clone is a full copy.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightIntlPassengerSaleInformationModel extends CtripBusinessBean
		implements Cloneable {
	public FlightIntlPassengerSaleInformationModel() {
		realServiceCode = "13001601";
	}

	@SerializeField(format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", index = 0, length = 0, require = false, serverType = "BasicPassengerType", type = SerializeType.Enum)
	public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;

	/**
	 * minCount and maxCount both default to 0, and nothing in this class checks that minCount is
	 * no greater than maxCount.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int minCount = 0;

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int maxCount = 0;

	@Override
	public FlightIntlPassengerSaleInformationModel clone() {
		FlightIntlPassengerSaleInformationModel result = null;
		try {
			// No field needs a deeper copy; if super.clone throws, the exception is logged and
			// null is returned.
			result = (FlightIntlPassengerSaleInformationModel) super.clone();
		} catch (Exception ex) {
			ExceptionLogger.logException("Exception", ex);
		}
		return result;
	}
}
