/*
 * Validation hook for the external-payment-number request; it accepts every call without appending
 * any message.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.sender.Sender;

// 国内机票订单详情
class FlightOrderDetailSender$3 implements Sender.CheckValueInterface {
	final  FlightOrderDetailSender sender;

	FlightOrderDetailSender$3( FlightOrderDetailSender sender) {
		this.sender = sender;
	}

	@Override
	public boolean checkValue(String sendMethodName, StringBuilder sbMessage) {
		return true;
	}
}
