package ctrip.sender.flight.inland.sender;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.flight.inland.bean.FlightListReturnCacheBean;
import ctrip.sender.Sender;

/**
 * A refresh needs an earlier request to repeat.
 */
class FlightListReturnSender$2 implements Sender.CheckValueInterface {
	final FlightListReturnSender sender;
	final FlightListReturnCacheBean bean;

	FlightListReturnSender$2(FlightListReturnSender flightlistreturnsender,
			FlightListReturnCacheBean flightlistreturncachebean) {
		sender = flightlistreturnsender;
		bean = flightlistreturncachebean;
	}

	@Override
	public boolean checkValue(String clssFlag, StringBuilder stringbuilder) {
		boolean flag;
		if (bean.lastRequest == null) {
			stringbuilder
					.append("flightListReturnCacheBean.lastRequest can't be null!");
			flag = false;
		} else {
			flag = true;
		}
		return flag;
	}
}
