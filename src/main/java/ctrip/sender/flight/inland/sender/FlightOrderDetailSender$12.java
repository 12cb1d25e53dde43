/*
 * Validation for the delivery-status query. Only an order id of exactly zero is rejected, with a
 * message appended; negative ids pass, unlike in the order-detail check.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.sender.Sender;

// 国内机票订单详情
class FlightOrderDetailSender$12 implements Sender.CheckValueInterface {
	final  FlightOrderDetailSender sender;
	final long orderID;

	FlightOrderDetailSender$12( FlightOrderDetailSender sender, long orderID) {
		this.sender = sender;
		this.orderID = orderID;
	}

	@Override
	public boolean checkValue(String sendMethodName, StringBuilder sbMessage) {
		if (orderID == 0) {
			sbMessage.append("orderId can't be  0!");
			return false;
		}
		return true;
	}
}
