/*
 * Handles the reply to an advertisement data sync: on success a non-empty
 * advertisementDataSyncList is saved through AdvertiseDao.saveActivityInfoList, and true is
 * returned even when nothing was saved; failure only returns false and posts no handler message.
 */
package ctrip.sender.system;

import ctrip.business.database.AdvertiseDao;
import ctrip.business.other.OtherSyncADDataSearchResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

class LoadSender$6 extends SenderCallBack {
  final LoadSender sender;

  LoadSender$6(LoadSender sender) {
    this.sender = sender;
  }
  
  @Override
  public boolean senderFail(SenderTask task, int index) {
    return false;
  }
  
  @Override
  public boolean senderSuccess(SenderTask task, int index) {
    OtherSyncADDataSearchResponse otherSyncADDataSearchResponse = (OtherSyncADDataSearchResponse)task.getResponseEntityArr()[index].getResponseBean();
    if (otherSyncADDataSearchResponse.advertisementDataSyncList != null && otherSyncADDataSearchResponse.advertisementDataSyncList.size() > 0)
      AdvertiseDao.saveActivityInfoList(otherSyncADDataSearchResponse.advertisementDataSyncList); 
    return true;
  }
}
