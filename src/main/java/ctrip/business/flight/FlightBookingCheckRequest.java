/*
 * Request for service code 10002102, shared with FlightBookingCheckResponse, describing a booking
 * to be checked. It holds the service version, operation type, optional order ID, trip type,
 * product and policy IDs, and a list of passengers. clone shallow-copies the bean, then replaces
 * the passenger list with the result of BeanListCloner.cloneBeans. The other fields are
 * primitives, strings or an enum and stay as copied.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightTripTypeEnum;
import ctrip.business.flight.model.PassengerCheckInfoModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightBookingCheckRequest extends CtripBusinessBean implements Cloneable  {
	@SerializeField(format="",index=0,serverType="",length=0,require=true,type=SerializeType.Int4)
	public int serviceVersion = 0;
	
	/**
	 * Per its format, 1 is the bookability check used by the second phase of rebooking, and 2 is
	 * the full-cabin check on the fill-in page.
	 */
	@SerializeField(format="1=改签二期使用可定性检查;2=填写页满仓检测",index=1,serverType="",length=0,require=true,type=SerializeType.Int4)
	public int operateType = 0;
	
	@SerializeField(format="",index=2,serverType="",length=0,require=false,type=SerializeType.Int20)
	public long orderID = 0;
	
	/**
	 * Starts at FlightTripTypeEnum.NULL. Per its format the values are 1 one-way, 2 round trip and
	 * 4 multi-leg, which are powers of two rather than consecutive numbers.
	 */
	@SerializeField(format="1=OW=单程;2=RT=往返程;4=MT=多程",index=3,serverType="FlightTripType",length=0,require=true,type=SerializeType.Enum)
	public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;
	
	@SerializeField(format="",index=4,serverType="",length=0,require=true,type=SerializeType.Dynamic)
	public String productID = "";
		
	@SerializeField(format="",index=5,serverType="",length=0,require=true,type=SerializeType.Dynamic)
	public String policyID = "";
	
	@SerializeField(format="",index=6,serverType="PassengerCheckInfo",length=0,require=false,type=SerializeType.List)
	public ArrayList<PassengerCheckInfoModel> passengerList = new ArrayList<PassengerCheckInfoModel>();

	public FlightBookingCheckRequest() {
		super();
		realServiceCode = "10002102";
	}
	
	public FlightBookingCheckRequest clone() {
		FlightBookingCheckRequest cloned = null;
		try {
			cloned = (FlightBookingCheckRequest) super.clone();
			cloned.passengerList = BeanListCloner.cloneBeans(this.passengerList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloned;
	}
}
