/*
 * Stores the aircraft type list from a successful craft type sync response through
 * FlightDBUtils.updateTableCrafType; senderFail does nothing and returns false.
 */
package ctrip.sender.system;

import ctrip.business.flight.FlightDBUtils;
import ctrip.business.other.OtherCraftTypeDataSynchronizeResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

class LoadSender$30 extends SenderCallBack {
	final LoadSender sender;

	LoadSender$30( LoadSender loadSender) {
		this.sender = loadSender;
	}

	@Override
	public boolean senderFail(SenderTask task, int index) {
		return false;
	}

	@Override
	public boolean senderSuccess(SenderTask task, int index) {
		// The list is forwarded as received, with no null or empty check, unlike the city and
		// station handlers.
		FlightDBUtils.updateTableCrafType(((OtherCraftTypeDataSynchronizeResponse) task.getResponseEntityArr()[index].getResponseBean()).craftTypeDataSyncList);
		return true;
	}
}
