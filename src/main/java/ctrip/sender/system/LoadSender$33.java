/*
 * Request check that passes exactly when the captured flag is nonzero; it never writes to Msg.
 */
package ctrip.sender.system;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

class LoadSender$33 implements CheckValueInterface {
	
	final int flag;
	final LoadSender sender;
	

	LoadSender$33(LoadSender sender, int flag) {
		this.sender = sender;
		this.flag = flag;
	}

	@Override
	public boolean checkValue(String senderTag, StringBuilder Msg) {
		return this.flag != 0;
	}
}
