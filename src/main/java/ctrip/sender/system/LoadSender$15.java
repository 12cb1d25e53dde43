/*
 * Saves the debit cards from a base-data sync response and records how many arrived in
 * LoadCacheBean.depositCardCount; a failure returns false and changes nothing.
 */
package ctrip.sender.system;

import ctrip.business.database.DatabaseAccess;
import ctrip.business.other.OtherSyncBaseDataSearchResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.viewcache.system.LoadCacheBean;

class LoadSender$15 extends SenderCallBack
{
    final LoadSender loadSender;

    LoadSender$15(LoadSender sender)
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
        // The save runs before the size check, so it also receives a null or empty list; only a
        // non-empty list updates depositCardCount, and otherwise the previous count stays as it
        // was.
        DatabaseAccess.saveDebitCards(othersyncbasedatasearchresponse.baseDataSyncList);
        if (othersyncbasedatasearchresponse.baseDataSyncList != null && othersyncbasedatasearchresponse.baseDataSyncList.size() > 0)
        {
            LoadCacheBean.getInstance().depositCardCount = othersyncbasedatasearchresponse.baseDataSyncList.size();
        }
        return true;
    }
}
