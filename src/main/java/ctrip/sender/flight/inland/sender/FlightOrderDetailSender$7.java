package ctrip.sender.flight.inland.sender;

import ctrip.sender.Sender;

// 国内机票订单详情
class FlightOrderDetailSender$7 implements Sender.CheckValueInterface {
	/**
	 * Check that always passes.
	 */
	final  FlightOrderDetailSender this$0;

	FlightOrderDetailSender$7( FlightOrderDetailSender this$0) {
		this.this$0 = this$0;
	}

	@Override
	public boolean checkValue(String sendMethodName, StringBuilder sbMessage) {
		return true;
	}
}
