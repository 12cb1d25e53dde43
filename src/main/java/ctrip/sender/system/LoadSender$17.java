/*
 * Updates the airport strategy data from a base-data sync response and records the number of
 * entries in LoadCacheBean.airportStratergyCount; a failure returns false and changes nothing.
 */
package ctrip.sender.system;

import ctrip.business.flight.FlightDBUtils;
import ctrip.business.other.OtherSyncBaseDataSearchResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.viewcache.system.LoadCacheBean;

class LoadSender$17 extends SenderCallBack
{
    final LoadSender loadSender;

    LoadSender$17(LoadSender sender)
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
        // The update runs before the size check, so it also receives a null or empty list; only a
        // non-empty list updates airportStratergyCount, and otherwise the previous count is kept.
        FlightDBUtils.updateAirportStrategy(othersyncbasedatasearchresponse.baseDataSyncList);
        if (othersyncbasedatasearchresponse.baseDataSyncList != null && othersyncbasedatasearchresponse.baseDataSyncList.size() > 0)
        {
            LoadCacheBean.getInstance().airportStratergyCount = othersyncbasedatasearchresponse.baseDataSyncList.size();
        }
        return true;
    }
}
