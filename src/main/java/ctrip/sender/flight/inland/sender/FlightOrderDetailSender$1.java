/*
 * Validation hook for the order-detail request. It rejects any order id of zero or less and
 * appends a reason to the message buffer; positive ids pass.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.sender.Sender;

// 国内机票订单详情
class FlightOrderDetailSender$1 implements Sender.CheckValueInterface {
	final  FlightOrderDetailSender sender;
	final long longOrderId;

	FlightOrderDetailSender$1( FlightOrderDetailSender sender, long longOrderId) {
		this.sender = sender;
		this.longOrderId = longOrderId;
	}

	@Override
	public boolean checkValue(String sendMethodName, StringBuilder sbMessage) {
		if (longOrderId <= 0) {
			sbMessage.append("orderId can't be <=0");
			return false;
		}
		return true;
	}
}
