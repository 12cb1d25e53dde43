/*
 * On a successful update-check response, copies the server's local and UTC date-times into the
 * shared boot service data model held by ApplicationCache, then notifies the optional handler.
 */
package ctrip.sender.system;

import android.os.Handler;

import ctrip.business.cache.ApplicationCache;
import ctrip.business.other.OtherUpdateCheckResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

class LoadSender$23 extends SenderCallBack {
	
	final LoadSender sender;

	final Handler handler;

	LoadSender$23(LoadSender sender, Handler handler) {
		this.sender = sender;
		this.handler = handler;
	}

	@Override
	public boolean senderFail(SenderTask task, int index) {
		return false;
	}

	@Override
	public boolean senderSuccess(SenderTask task, int index) {
		OtherUpdateCheckResponse otherUpdateCheckResponse = (OtherUpdateCheckResponse) task.getResponseEntityArr()[index].getResponseBean();
		ApplicationCache.getInstance().getBootServiceDataModel().localDateTime = otherUpdateCheckResponse.localDateTime;
		ApplicationCache.getInstance().getBootServiceDataModel().utcDateTime = otherUpdateCheckResponse.utcDateTime;
		// The handler may be null; when present it gets empty message 19 only after both time
		// fields are stored, so whoever handles that message can read them.
		if (this.handler != null) {
			this.handler.sendEmptyMessage(19);
		}
		return true;
	}
}
