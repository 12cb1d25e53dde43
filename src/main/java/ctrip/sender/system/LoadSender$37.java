/*
 * Persists the subnet mask list from a successful subnet mask sync response through
 * DatabaseAccess.saveSubnetMasks; senderFail returns false with no side effects.
 */
package ctrip.sender.system;

import ctrip.business.database.DatabaseAccess;
import ctrip.business.other.OtherSubnetMaskDataSynchronizeResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

class LoadSender$37 extends SenderCallBack {
	
	final LoadSender sender;

	LoadSender$37(LoadSender sender) {
		this.sender = sender;
	}

	@Override
	public boolean senderFail(SenderTask task, int index) {
		return false;
	}

	@Override
	public boolean senderSuccess(SenderTask task, int index) {
		// The list is forwarded as received, without a null or empty check.
		DatabaseAccess.saveSubnetMasks(((OtherSubnetMaskDataSynchronizeResponse) task.getResponseEntityArr()[index].getResponseBean()).subnetMaskDataSyncList);
		return true;
	}
}
