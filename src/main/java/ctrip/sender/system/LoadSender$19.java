/*
 * Writes the airport city list of a sync response into the flight city table and records its size
 * in LoadCacheBean.flightCityCount; a failure returns false and changes nothing.
 */
package ctrip.sender.system;

import ctrip.business.flight.FlightDBUtils;
import ctrip.business.other.OtherAirportCityDataSynchronizeResponse;
import ctrip.business.other.model.OtherAirportCityDataSynchronizeModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.viewcache.system.LoadCacheBean;

import java.util.ArrayList;

class LoadSender$19 extends SenderCallBack
{
    final LoadSender loadSender;

    LoadSender$19(LoadSender sender)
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
        ArrayList<OtherAirportCityDataSynchronizeModel> arraylist = ((OtherAirportCityDataSynchronizeResponse)senderTask.getResponseEntityArr()[index].getResponseBean()).airportCityDataSyncList;
        // A null list skips both the update and the count; an empty list is still passed on and
        // sets the count to 0.
        if (arraylist != null)
        {
            LoadCacheBean loadcachebean = LoadCacheBean.getInstance();
            FlightDBUtils.updateTableFlightCity(arraylist);
            loadcachebean.flightCityCount = arraylist.size();
            // Prints a fixed message followed by the current millisecond time to standard output
            // once the update returns.
            System.out.println("\u66F4\u65B0 FlightCity\u4E2D\u7684\u6570\u636E  Sender  " + System.currentTimeMillis());
        }
        return true;
    }
}
