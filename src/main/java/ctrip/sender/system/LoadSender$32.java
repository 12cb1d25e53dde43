/*
 * Saves train station data from a successful sync response into TrainDatabase and records how many
 * stations arrived as railCityCount in LoadCacheBean.
 */
package ctrip.sender.system;

import ctrip.business.database.TrainDatabase;
import ctrip.business.other.OtherTrainStationDataSynchronizeResponse;
import ctrip.business.other.model.OtherTrainStationDataSynchronizeModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.viewcache.system.LoadCacheBean;

import java.util.ArrayList;

class LoadSender$32 extends SenderCallBack {
	final LoadSender sender;

	LoadSender$32(LoadSender sender) {
		this.sender = sender;
	}

	@Override
	public boolean senderFail(SenderTask task, int index) {
		return false;
	}

	@Override
	public boolean senderSuccess(SenderTask task, int index) {
		ArrayList<OtherTrainStationDataSynchronizeModel> list = ((OtherTrainStationDataSynchronizeResponse) task.getResponseEntityArr()[index].getResponseBean()).trainStationDataSyncList;
		// Null and empty lists are both skipped, so an empty response neither touches the database
		// nor resets railCityCount to 0.
		if (!(list == null || list.size() <= 0)) {
			TrainDatabase.saveTrainStationSync(list);
			LoadCacheBean loadCacheBean = LoadCacheBean.getInstance();
			loadCacheBean.railCityCount = list.size();
		}
		return true;
	}
}
