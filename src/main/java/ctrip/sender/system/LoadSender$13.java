package ctrip.sender.system;

import ctrip.business.flight.FlightDBUtils;
import ctrip.business.other.OtherAirlineDataSynchronizeResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

/**
 * Passes the airline list straight to the flight table update, with no null or empty check here.
 */
class LoadSender$13 extends SenderCallBack
{
    final LoadSender loadSender;

    LoadSender$13(LoadSender sender)
    {
        super();
        this.loadSender = sender;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int i)
    {
        // Failure is ignored here and returns false.
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int i)
    {
        FlightDBUtils.updateTableFlightCompany(((OtherAirlineDataSynchronizeResponse)senderTask.getResponseEntityArr()[i].getResponseBean()).airlineDataSyncList);
        return true;
    }
}
