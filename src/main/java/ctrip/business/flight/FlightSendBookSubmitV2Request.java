/*
 * Second version of the seat-selection submission request, with the same four fields as
 * FlightSendBookSubmitRequest but its own realServiceCode, shared with
 * FlightSendBookSubmitV2Response. clone makes a shallow copy and then reassigns the seat list, so
 * the copy does not share the original's list object.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightSubmitSeatInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 新机票发送选座申请至对接系统
 */
public class FlightSendBookSubmitV2Request extends CtripBusinessBean implements
        Cloneable {

	public FlightSendBookSubmitV2Request() {
		realServiceCode = "10001202";
	}

	@Override
	public FlightSendBookSubmitV2Request clone() {
		FlightSendBookSubmitV2Request cloneObj = null;
		try {
			cloneObj = (FlightSendBookSubmitV2Request) super.clone();
			// Without this reassignment the clone and the original would hold one ArrayList;
			// failures are logged and cloneObj is returned as it stands, possibly null.
			cloneObj.seatInfoList = BeanListCloner
					.cloneBeans(this.seatInfoList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObj;
	}

	@SerializeField(index = 0, type = SerializeType.Int4, require = true, length = 0, serverType = "", format = "")
	public int serviceVersion = 0;

	/**
	 * The order ID here is a long typed Int20, where the first version uses an int typed Int10.
	 */
	@SerializeField(index = 1, type = SerializeType.Int20, require = true, length = 0, serverType = "", format = "")
	public long orderID = 0;

	@SerializeField(index = 2, type = SerializeType.Code8, require = true, length = 0, serverType = "", format = "")
	public String flightNo = "";

	/**
	 * Marked require=true here, whereas the first version's seat list is optional; the field
	 * starts as an empty list, not null.
	 */
	@SerializeField(index = 3, type = SerializeType.List, require = true, length = 0, serverType = "FlightSubmitSeatInformation", format = "")
	public ArrayList<FlightSubmitSeatInformationModel> seatInfoList = new ArrayList<FlightSubmitSeatInformationModel>();

}
