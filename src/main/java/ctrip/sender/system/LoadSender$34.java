/*
 * Rejects a request whose captured orderId is zero or negative by appending a message to Msg and
 * returning false; any positive orderId passes.
 */
package ctrip.sender.system;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

class LoadSender$34 implements CheckValueInterface {
	
	final LoadSender sender;

	final int orderId;

	LoadSender$34(LoadSender sender, int orderId) {
		this.sender = sender;
		this.orderId = orderId;
	}

	@Override
	public boolean checkValue(String senderTag, StringBuilder Msg) {
		boolean step = true;
		
		if (this.orderId <= 0) {
			Msg.append("orderId can't be <= 0！");
			step = false;
		}
		
		return step;
	}
}
