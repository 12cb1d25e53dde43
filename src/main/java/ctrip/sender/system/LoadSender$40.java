/*
 * Forwards a successful push message clear response to freshPushMessage on the LoadSender captured
 * at construction.
 */
package ctrip.sender.system;

import ctrip.business.other.OtherPushMessageClearResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

class LoadSender$40 extends SenderCallBack {
	
	final LoadSender sender;

	LoadSender$40(LoadSender sender) {
		this.sender = sender;
	}

	@Override
	public boolean senderFail(SenderTask task, int index) {
		return false;
	}

	@Override
	public boolean senderSuccess(SenderTask task, int index) {
		// The bean at index must be a push message clear response, or the cast throws
		// ClassCastException.
		this.sender.freshPushMessage((OtherPushMessageClearResponse) task.getResponseEntityArr()[index].getResponseBean());
		return true;
	}
}
