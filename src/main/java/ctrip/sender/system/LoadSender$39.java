/*
 * Request check that accepts every call: checkValue returns true and leaves Msg untouched.
 */
package ctrip.sender.system;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

class LoadSender$39 implements CheckValueInterface {
	
	final LoadSender sender;
	

	LoadSender$39(LoadSender sender) {
		
		this.sender = sender;
	}

	@Override
	public boolean checkValue(String senderTag, StringBuilder Msg) {
		return true;
	}
}
