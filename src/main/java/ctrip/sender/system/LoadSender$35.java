package ctrip.sender.system;

import ctrip.business.database.DatabaseAccess;
import ctrip.business.other.OtherNationDataSynchronizeResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

class LoadSender$35 extends SenderCallBack {
	
	final LoadSender sender;

	LoadSender$35(LoadSender sender) {
		this.sender = sender;
	}

	@Override
	public boolean senderFail(SenderTask senderTask, int index) {
		return false;
	}

	@Override
	public boolean senderSuccess(SenderTask senderTask, int index) {
		// The second parameter is the response index; the nation list is passed
		// on without a null check.
		DatabaseAccess.saveOtherNations(((OtherNationDataSynchronizeResponse) senderTask.getResponseEntityArr()[index].getResponseBean()).nationDataList);
		return true;
	}
}
