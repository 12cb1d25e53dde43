/*
 * Wraps one SenderResultModel reference behind a getter; the class declares no setter.
 */
package ctrip.base.logical.model;

import ctrip.sender.SenderResultModel;

public class SenderResultHolder {

	private SenderResultModel senderResultModel;
	
	public SenderResultModel getSenderResultModel() {
		return senderResultModel;
	}
	
}
