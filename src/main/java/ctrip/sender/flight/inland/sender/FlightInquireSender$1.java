package ctrip.sender.flight.inland.sender;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

/**
 * The check accepts any input and reports no error.
 */
class FlightInquireSender$1 implements Sender.CheckValueInterface {
	final FlightInquireSender sender;

	FlightInquireSender$1(FlightInquireSender flightinquiresender) {
		sender = flightinquiresender;
	}

	@Override
	public boolean checkValue(String clssFlag, StringBuilder stringbuilder) {
		return true;
	}
}
