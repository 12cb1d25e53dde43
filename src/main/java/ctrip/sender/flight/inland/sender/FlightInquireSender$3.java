package ctrip.sender.flight.inland.sender;

import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

/**
 * Validates that both city codes are present. Only the first missing one is reported.
 */
class FlightInquireSender$3 implements Sender.CheckValueInterface {
	final FlightInquireSender sender;
	final String departCityCode;
	final String arriveCityCode;

	FlightInquireSender$3(FlightInquireSender flightinquiresender,
			String departCity, String arriveCity) {
		sender = flightinquiresender;
		departCityCode = departCity;
		arriveCityCode = arriveCity;
	}

	@Override
	public boolean checkValue(String clssFlag, StringBuilder stringbuilder) {
		boolean flag = false;
		if (StringUtil.emptyOrNull(departCityCode))
			stringbuilder.append("departCityCode can't be  emptyOrNull!");
		else if (StringUtil.emptyOrNull(arriveCityCode))
			stringbuilder.append("arriveCityCode can't be  emptyOrNull!");
		else
			flag = true;
		return flag;
	}
}
