package ctrip.sender.flight.inland.sender;

import ctrip.sender.Sender;

// 国内机票订单详情
class FlightOrderDetailSender$12 implements Sender.CheckValueInterface {
	final  FlightOrderDetailSender this$0;
	final long val$orderID;

	FlightOrderDetailSender$12( FlightOrderDetailSender this$0, long val$orderID) {
		this.this$0 = this$0;
		this.val$orderID = val$orderID;
	}

	@Override
	public boolean checkValue(String sendMethodName, StringBuilder sbMessage) {
		// Only exactly 0 is rejected. Negative ids pass.
		if (val$orderID == 0) {
			sbMessage.append("orderId can't be  0!");
			return false;
		}
		return true;
	}
}
