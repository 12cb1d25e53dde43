package ctrip.sender.flight.inland.sender;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

class FlightInquireSender$2 implements Sender.CheckValueInterface {
	final FlightInquireSender sender;

	FlightInquireSender$2(FlightInquireSender flightinquiresender) {
		sender = flightinquiresender;
	}

	@Override
	public boolean checkValue(String clssFlag, StringBuilder stringbuilder) {
		// Passes only if nothing was appended to the error buffer.
		return stringbuilder.length() <= 0;
	}
}
