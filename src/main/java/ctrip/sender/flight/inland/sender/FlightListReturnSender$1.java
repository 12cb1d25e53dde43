package ctrip.sender.flight.inland.sender;

import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.flight.inland.bean.FlightListReturnCacheBean;
import ctrip.sender.Sender;

/**
 * Collects every failing field rather than stopping at the first one, so the message lists all
 * problems.
 */
class FlightListReturnSender$1 implements Sender.CheckValueInterface {
	final FlightListReturnSender sender;
	final String departCityCode;
	final String arriveCityCode;
	final FlightListReturnCacheBean bean;
	final String departDate;
	final String returnDate;
	final String departFlightArriveTime;

	FlightListReturnSender$1(FlightListReturnSender flightlistreturnsender,
			String departCity, String arriveCity, FlightListReturnCacheBean flightlistreturncachebean,
			String departDay, String returnDay, String arriveTime) {
		sender = flightlistreturnsender;
		departCityCode = departCity;
		arriveCityCode = arriveCity;
		bean = flightlistreturncachebean;
		departDate = departDay;
		returnDate = returnDay;
		departFlightArriveTime = arriveTime;
	}

	@Override
	public boolean checkValue(String clssFlag, StringBuilder stringbuilder) {
		if (StringUtil.emptyOrNull(departCityCode))
			stringbuilder.append(" departCityCode can't be emptyOrNull !");
		if (StringUtil.emptyOrNull(arriveCityCode))
			stringbuilder.append(" arriveCityCode can't be emptyOrNull !");
		if (bean.selectedInforItemModel == null)
			stringbuilder.append(" selectedGoInforItemModel can't be null !");
		// Dates are only required to be at least 8 characters long. The arrival time must be
		// exactly 14 characters.
		if (StringUtil.emptyOrNull(departDate) || departDate.length() < 8)
			stringbuilder.append(" departDate can't be emptyOrNull  ,departDate.length()!=8 !");
		if (StringUtil.emptyOrNull(returnDate) || returnDate.length() < 8)
			stringbuilder.append(" returnDate can't be emptyOrNull ,returnDate.length()!=8 ");
		if (StringUtil.emptyOrNull(departFlightArriveTime)
				|| departFlightArriveTime.length() != 14)
			stringbuilder.append(" departFlightArriveTime can't be emptyOrNull ,departFlightArriveTime.length()!=14");
		// Valid only when no message was appended. This relies on the buffer starting empty.
		return stringbuilder.length() <= 0;
	}
}
