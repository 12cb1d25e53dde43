/*
 * Validates the domestic and international flight city data versions captured at construction;
 * checkValue returns true unless either one is negative.
 */
package ctrip.sender.system;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

class LoadSender$25 implements CheckValueInterface {
	
	final LoadSender sender;

	final int flightCityDataVersion;

	final int intlFlightCityDataVersion;

	LoadSender$25(LoadSender sender, int flightCityDataVersion, int intlFlightCityDataVersion) {
		this.sender = sender;
		this.flightCityDataVersion = flightCityDataVersion;
		this.intlFlightCityDataVersion = intlFlightCityDataVersion;
	}

	@Override
	public boolean checkValue(String senderTag, StringBuilder Msg) {
		boolean step = true;
		
		// Only the first negative version is reported: if both are negative, Msg gets just the
		// flightCityDataVersion message.
		if (this.flightCityDataVersion < 0) {
			Msg.append("flightCityDataVersion can't be 0!");
			step = false;
		} else if (this.intlFlightCityDataVersion < 0) {
			Msg.append("intlFlightCityDataVersion can't be 0!");
			step = false;
		}
		
		return step;
	}
}
