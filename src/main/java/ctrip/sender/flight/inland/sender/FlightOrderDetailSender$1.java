package ctrip.sender.flight.inland.sender;

import ctrip.sender.Sender;

// 国内机票订单详情
class FlightOrderDetailSender$1 implements Sender.CheckValueInterface {
	final  FlightOrderDetailSender this$0;
	final long val$longOrderId;

	FlightOrderDetailSender$1( FlightOrderDetailSender this$0, long val$longOrderId) {
		this.this$0 = this$0;
		this.val$longOrderId = val$longOrderId;
	}

	@Override
	public boolean checkValue(String sendMethodName, StringBuilder sbMessage) {
		// Zero and negative order ids are both rejected, with a message appended for the caller.
		if (val$longOrderId <= 0) {
			sbMessage.append("orderId can't be <=0");
			return false;
		}
		return true;
	}
}
