/*
 * Stores the ID card types from a base-data sync response when the request succeeds and returns
 * true; a failure does nothing and returns false.
 */
package ctrip.sender.system;

import ctrip.business.database.DatabaseAccess;
import ctrip.business.other.OtherSyncBaseDataSearchResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

class LoadSender$10 extends SenderCallBack
{
    final LoadSender loadSender;

    LoadSender$10(LoadSender sender)
    {
        super();
        this.loadSender = sender;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int index)
    {
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int index)
    {
        OtherSyncBaseDataSearchResponse othersyncbasedatasearchresponse = (OtherSyncBaseDataSearchResponse)senderTask.getResponseEntityArr()[index].getResponseBean();
        // A null or empty list skips the save, so nothing is written for that response.
        if (othersyncbasedatasearchresponse.baseDataSyncList != null && othersyncbasedatasearchresponse.baseDataSyncList.size() > 0)
        {
            DatabaseAccess.saveIdCardTypes(othersyncbasedatasearchresponse.baseDataSyncList);
        }
        return true;
    }
}
