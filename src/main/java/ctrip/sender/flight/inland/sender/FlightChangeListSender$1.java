package ctrip.sender.flight.inland.sender;

import ctrip.business.flight.FlightTicketChangeSearchResponse;
import ctrip.business.flight.model.FlightInlandChangeGroupInformationModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.flight.inland.bean.FlightChangeListCacheBean;
import ctrip.sender.flight.inland.model.FlightChangeViewModel;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Fills the cache with limit times and the list of flights the ticket can be changed to.
 */
class FlightChangeListSender$1 extends SenderCallBack {
    final FlightChangeListSender sender;
    final FlightChangeListCacheBean bean;

    FlightChangeListSender$1(FlightChangeListSender senderServiceFactory, FlightChangeListCacheBean cacheBean) {
        sender = senderServiceFactory;
        bean = cacheBean;
    }

    @Override
    public boolean senderFail(SenderTask mSenderTask, int requestCallBackID) {
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask mSenderTask, int requestCallBackID) {
        FlightTicketChangeSearchResponse response = ((FlightTicketChangeSearchResponse) mSenderTask
                .getResponseEntityArr()[requestCallBackID].getResponse());
        if (response == null) {
            // A null response leaves the previous changeEntities untouched, not emptied.
            return true;
        }
        bean.limitTime = response.limitTime;
        bean.contactTime = response.contactTime;
        bean.changeEntities = new ArrayList<FlightChangeViewModel>();
        FlightChangeViewModel model;
        // Each group is converted and then added in the loop update step, so every group,
        // converted through transfor, ends up in the list in response order.
        for (Iterator iterator = response.flightChagneGroupList.iterator(); iterator
                .hasNext(); bean.changeEntities.add(model)) {
            FlightInlandChangeGroupInformationModel item = (FlightInlandChangeGroupInformationModel) iterator
                    .next();
            model = new FlightChangeViewModel();
            model.transfor(item);
        }

        return true;
    }
}
