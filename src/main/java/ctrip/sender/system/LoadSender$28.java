/*
 * Applies a base-data sync response for vacation cities: keeps only entries whose action info has
 * dataFor 3, passes them to VacationCityDao, and records the size of the whole response list as
 * selfGuidCount.
 */
package ctrip.sender.system;

import ctrip.business.database.VacationCityDao;
import ctrip.business.other.OtherSyncBaseDataSearchResponse;
import ctrip.business.other.model.BaseDataSyncModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.viewcache.system.LoadCacheBean;

import java.util.ArrayList;

class LoadSender$28 extends SenderCallBack {
	
	final LoadSender sender;

	LoadSender$28(LoadSender sender) {
		this.sender = sender;
	}

	@Override
	public boolean senderFail(SenderTask task, int index) {
		return false;
	}

	@Override
	public boolean senderSuccess(SenderTask task, int index) {
		OtherSyncBaseDataSearchResponse baseDataSearchResponse = (OtherSyncBaseDataSearchResponse) task.getResponseEntityArr()[index].getResponseBean();
		// Always built, so syncVacationCities gets an empty list rather than null when nothing
		// matches.
		ArrayList<BaseDataSyncModel> list = new ArrayList<BaseDataSyncModel>();
		// Iterates over an empty list when baseDataSyncList is null.
		for (BaseDataSyncModel baseDataSyncModel : baseDataSearchResponse.baseDataSyncList == null ? new ArrayList<BaseDataSyncModel>() : baseDataSearchResponse.baseDataSyncList) {
			// Null entries and entries without action info are skipped instead of dereferenced.
			if (!(baseDataSyncModel == null || baseDataSyncModel.baseDataActionInfoModel == null || baseDataSyncModel.baseDataActionInfoModel.dataFor != 3)) {
				list.add(baseDataSyncModel);
			}
		}
		VacationCityDao.syncVacationCities(list);
		// selfGuidCount counts every returned entry, including filtered ones: 5 entries with 2
		// having dataFor 3 sync 2 cities but store 5.
		if (!(baseDataSearchResponse.baseDataSyncList == null || baseDataSearchResponse.baseDataSyncList.size() <= 0)) {
			LoadCacheBean.getInstance().selfGuidCount = baseDataSearchResponse.baseDataSyncList.size();
		}
		return true;
	}
}
