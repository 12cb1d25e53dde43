/*
 * Validation for the ticket-urge request. Any order id of zero or less fails with a message in the
 * buffer, so only positive ids reach the request.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.sender.Sender;

// 国内机票订单详情
class FlightOrderDetailSender$5 implements Sender.CheckValueInterface {
	final  FlightOrderDetailSender sender;
	final long orderID;

	FlightOrderDetailSender$5( FlightOrderDetailSender sender, long orderID) {
		this.sender = sender;
		this.orderID = orderID;
	}

	@Override
	public boolean checkValue(String sendMethodName, StringBuilder sbMessage) {
		if (orderID <= 0) {
			sbMessage.append("orderId can't be <=0");
			return false;
		}

		return true;
	}
}
