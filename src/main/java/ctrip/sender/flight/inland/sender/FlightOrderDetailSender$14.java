/*
 * Validation for cancel-order requests. An order id of exactly zero is rejected with a message in
 * the buffer; every other value, including negative ones, is accepted.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.sender.Sender;

// 国内机票订单详情
class FlightOrderDetailSender$14 implements Sender.CheckValueInterface {
	final  FlightOrderDetailSender sender;
	final long orderId;

	FlightOrderDetailSender$14( FlightOrderDetailSender sender, long orderId) {
		this.sender = sender;
		this.orderId = orderId;
	}

	@Override
	public boolean checkValue(String sendMethodName, StringBuilder sbMessage) {
		if (orderId == 0) {
			sbMessage.append("orderId can't be  0!");
			return false;
		}
		return true;
	}
}
