package ctrip.sender.flight.inland.sender;

import ctrip.sender.Sender;

// 国内机票订单详情
class FlightOrderDetailSender$5 implements Sender.CheckValueInterface {
	/**
	 * Check that rejects zero and negative order ids.
	 */
	final  FlightOrderDetailSender this$0;
	final long val$orderID;

	FlightOrderDetailSender$5( FlightOrderDetailSender this$0, long val$orderID) {
		this.this$0 = this$0;
		this.val$orderID = val$orderID;
	}

	@Override
	public boolean checkValue(String sendMethodName, StringBuilder sbMessage) {
		if (val$orderID <= 0) {
			sbMessage.append("orderId can't be <=0");
			return false;
		}

		return true;
	}
}
