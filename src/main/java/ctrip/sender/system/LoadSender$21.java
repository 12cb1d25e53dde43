package ctrip.sender.system;

import ctrip.business.database.DatabaseAccess;
import ctrip.business.other.OtherCantonDataSynchronizeResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

class LoadSender$21 extends SenderCallBack {
	
	final LoadSender sender;

	LoadSender$21(LoadSender loadSender) {
		this.sender = loadSender;
	}

	@Override
	public boolean senderFail(SenderTask task, int index) {
		return false;
	}

	@Override
	public boolean senderSuccess(SenderTask task, int index) {
		// Casts the response bean at the given index; a different bean type throws ClassCastException,
		// and the cantons list is handed over without a null check.
		DatabaseAccess.saveOtherCantons(((OtherCantonDataSynchronizeResponse) task.getResponseEntityArr()[index].getResponseBean()).cantonDataSyncList);
		// Success is reported even when the cantons list is empty or null.
		return true;
	}
}
