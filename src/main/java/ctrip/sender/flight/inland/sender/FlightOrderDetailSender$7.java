/*
 * Validation hook for the continue-submit request; it accepts every call and appends nothing to
 * the message buffer.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.sender.Sender;

// 国内机票订单详情
class FlightOrderDetailSender$7 implements Sender.CheckValueInterface {
	final  FlightOrderDetailSender sender;

	FlightOrderDetailSender$7( FlightOrderDetailSender sender) {
		this.sender = sender;
	}

	@Override
	public boolean checkValue(String sendMethodName, StringBuilder sbMessage) {
		return true;
	}
}
