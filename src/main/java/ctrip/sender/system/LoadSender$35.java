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
	public boolean senderFail(SenderTask senderTag, int Msg) {
		return false;
	}

	@Override
	public boolean senderSuccess(SenderTask senderTag, int Msg) {
		// The second parameter is the response index, despite its name; the nation list is passed
		// on without a null check.
		DatabaseAccess.saveOtherNations(((OtherNationDataSynchronizeResponse) senderTag.getResponseEntityArr()[Msg].getResponseBean()).nationDataList);
		return true;
	}
}
