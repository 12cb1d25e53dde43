package ctrip.sender.system;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

class LoadSender$20 implements CheckValueInterface {

	final LoadSender sender;

	final int dataVersion;

	final int dataFor;

	final int dataType;

	LoadSender$20(LoadSender senderVar, int i, int i1, int i2) {
		this.sender = senderVar;
		this.dataVersion = i;
		this.dataFor = i1;
		// Validation for a sync request: a negative dataVersion fails with a message, a zero
		// dataFor fails with a message, and a zero dataType fails silently with no message.
		this.dataType = i2;
	}

	@Override
	public boolean checkValue(String senderTag, StringBuilder Msg) {
		boolean b = false;
		
		// The check is < 0, so a dataVersion of 0 passes even though the message says it can't be
		// 0.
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
