/*
 * Writes the airline list of an airline data sync response into the flight company table on
 * success; a failure does nothing and returns false.
 */
package ctrip.sender.system;

import ctrip.business.flight.FlightDBUtils;
import ctrip.business.other.OtherAirlineDataSynchronizeResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

class LoadSender$13 extends SenderCallBack
{
    final LoadSender loadSender;

    LoadSender$13(LoadSender sender)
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
        // The list is passed straight on and no count is recorded, unlike the base-data callbacks
        // that set LoadCacheBean counts.
        FlightDBUtils.updateTableFlightCompany(((OtherAirlineDataSynchronizeResponse)senderTask.getResponseEntityArr()[index].getResponseBean()).airlineDataSyncList);
        return true;
    }
}
