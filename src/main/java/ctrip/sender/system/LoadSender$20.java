/*
 * Validates the version, target and type captured at construction before a request goes out;
 * checkValue returns true only when dataVersion is non-negative and both dataFor and dataType are
 * nonzero.
 */
package ctrip.sender.system;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

class LoadSender$20 implements CheckValueInterface {

	final LoadSender sender;

	final int dataVersion;

	final int dataFor;

	final int dataType;

	LoadSender$20(LoadSender sender, int dataVersion, int dataFor, int dataType) {
		this.sender = sender;
		this.dataVersion = dataVersion;
		this.dataFor = dataFor;
		this.dataType = dataType;
	}

	@Override
	public boolean checkValue(String senderTag, StringBuilder Msg) {
		boolean b = false;
		
		if (this.dataVersion < 0) {
			Msg.append("dataVersion can't be 0!");
		} else if (this.dataFor == 0) {
			Msg.append("dataFor can't be 0!");
		} else if (this.dataType != 0) {
			b = true;
		}
		return b;
	}
}
