/*
 * Pre-send check on the captured values: passes only when dataVersion is not below 0 and dataFor
 * is nonzero.
 */
package ctrip.sender.system;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

class LoadSender$41 implements CheckValueInterface {
	
	final LoadSender sender;

	final int dataVersion;

	final int dataFor;

	LoadSender$41(LoadSender sender, int dataVersion, int dataFor) {
		this.sender = sender;
		this.dataVersion = dataVersion;
		this.dataFor = dataFor;
	}

	@Override
	public boolean checkValue(String senderTag, StringBuilder Msg) {
		boolean step = false;
		
		if (this.dataVersion < 0) {
			Msg.append("dataVersion can't be < 0!");
		} else if (this.dataFor != 0) {
			step = true;
		}
		
		return step;
	}
}
