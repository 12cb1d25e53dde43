/*
 * Applies a system-parameter sync response. senderSuccess walks the returned items once, routing
 * recognized item codes to BusinessConfig2, the parameter dictionary in DatabaseAccess or
 * ApplicationCache while tracking the highest dataVersion seen. After the loop it passes the
 * push-download item and that maximum to LoadSender.insertKeepAliveViewModel, saves the whole list
 * through H5IncreaseDao, and records the maximum as the H5 data version.
 */
package ctrip.sender.system;

import ctrip.business.cache.ApplicationCache;
import ctrip.business.controller.BusinessConfig2;
import ctrip.business.database.DbUtil;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.database.H5IncreaseDao;
import ctrip.business.other.OtherSyncBaseDataSearchResponse;
import ctrip.business.other.model.BaseDataSyncModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.util.SystemParamUtil;

class LoadSender$3 extends SenderCallBack {
	
	final LoadSender sender;

	LoadSender$3(LoadSender sender) {
		this.sender = sender;
	}

	@Override
	public boolean senderFail(SenderTask task, int index) {
		return false;
	}

	@Override
	public boolean senderSuccess(SenderTask task, int index) {
		BaseDataSyncModel baseDataSyncModel;
		OtherSyncBaseDataSearchResponse baseDataSearchResponse = (OtherSyncBaseDataSearchResponse) task.getResponseEntityArr()[index].getResponseBean();
		int maxVersion = 0;
		// A null or empty list skips everything, including the version update, and the callback
		// still returns true.
		if (!(baseDataSearchResponse.baseDataSyncList == null || baseDataSearchResponse.baseDataSyncList.size() <= 0)) {
			// Holds the push-download item: if several match, the last one wins, and it stays null
			// if none does.
			baseDataSyncModel = null;
			for (BaseDataSyncModel baseDataSyncModel2 : baseDataSearchResponse.baseDataSyncList) {
				// The chain is exclusive, so each item feeds at most one of these targets; the
				// insurance and picture keys also need itemShortName SET or IMG, compared
				// case-insensitively, or the item is passed over by the chain.
				if (SystemParamUtil.KEY_SYS_PARAM_MSG_TIMEOUT.equals(baseDataSyncModel2.itemCode)) {
					BusinessConfig2.getInstance().setMessageTimeout(baseDataSyncModel2.itemName);
				} else if (SystemParamUtil.KEY_SYS_ANDROIDPUSHDOWNLOAD.equalsIgnoreCase(baseDataSyncModel2.itemCode)) {
					baseDataSyncModel = baseDataSyncModel2;
				} else if (SystemParamUtil.KEY_INTLFLIGHTBUYINSURANCE.equalsIgnoreCase(baseDataSyncModel2.itemCode) && "SET".equalsIgnoreCase(baseDataSyncModel2.itemShortName)) {
					DatabaseAccess.saveParamDic(SystemParamUtil.KEY_INTLFLIGHTBUYINSURANCE, baseDataSyncModel2.itemName);
				} else if (SystemParamUtil.KEY_FLIGHTBUYINSURANCE.equalsIgnoreCase(baseDataSyncModel2.itemCode) && "SET".equalsIgnoreCase(baseDataSyncModel2.itemShortName)) {
					DatabaseAccess.saveParamDic(SystemParamUtil.KEY_FLIGHTBUYINSURANCE, baseDataSyncModel2.itemName);
				} else if (SystemParamUtil.KEY_FLIGHTYWXINSURANCE.equalsIgnoreCase(baseDataSyncModel2.itemCode) && "SET".equalsIgnoreCase(baseDataSyncModel2.itemShortName)) {
					DatabaseAccess.saveParamDic(SystemParamUtil.KEY_FLIGHTYWXINSURANCE, baseDataSyncModel2.itemName);
				} else if (SystemParamUtil.KEY_FLIGHTPROMISES_SMALLPIC.equalsIgnoreCase(baseDataSyncModel2.itemCode) && "IMG".equalsIgnoreCase(baseDataSyncModel2.itemShortName)) {
					DatabaseAccess.saveParamDic(SystemParamUtil.KEY_FLIGHTPROMISES_SMALLPIC, baseDataSyncModel2.itemName);
				} else if (SystemParamUtil.KEY_FLIGHTPROMISES_BIGPIC.equalsIgnoreCase(baseDataSyncModel2.itemCode) && "IMG".equalsIgnoreCase(baseDataSyncModel2.itemShortName)) {
					DatabaseAccess.saveParamDic(SystemParamUtil.KEY_FLIGHTPROMISES_BIGPIC, baseDataSyncModel2.itemName);
				}
				// Outside the chain, so every item is checked for the external-source timeout
				// whichever branch it took above; this code comparison is case-sensitive.
				if (SystemParamUtil.KEY_PARAMDIC_EXSOURCETIMEOUT.equals(baseDataSyncModel2.itemCode) && "BIZ".equalsIgnoreCase(baseDataSyncModel2.itemShortName)) {
					ApplicationCache.getInstance().updateExtSourceIDTimeLength(baseDataSyncModel2.itemName);
				}
				// maxVersion starts at 0, so negative versions never lower it; versions 3, 7, 5
				// leave it at 7. Every item needs a non-null baseDataActionInfoModel here.
				if (baseDataSyncModel2.baseDataActionInfoModel.dataVersion > maxVersion) {
					maxVersion = baseDataSyncModel2.baseDataActionInfoModel.dataVersion;
				}
			}
			LoadSender.insertKeepAliveViewModel(baseDataSyncModel, maxVersion);
			H5IncreaseDao.saveH5IncreaseDataList(baseDataSearchResponse.baseDataSyncList);
			// The maximum is stored as strings under the H5 data version key.
			DatabaseAccess.updateListVersion(DbUtil.H5_DATA_VERSION_KEY, String.valueOf(maxVersion), String.valueOf(maxVersion), "0");
		}
		return true;
	}
}
