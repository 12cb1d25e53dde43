package ctrip.sender.flight.inland.sender;

import ctrip.business.cache.SessionCache;
import ctrip.business.flightCommon.FlightPassengerSearchResponse;
import ctrip.business.flightCommon.model.FlightFFPSearchInformationModel;
import ctrip.business.flightCommon.model.FlightPassengerSearchInformationModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.AirlinePassengerCardViewModel;
import ctrip.business.viewmodel.PersonModel;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Refreshes the frequent flyer cards of session passengers from the server and writes the person
 * list back to the session cache.
 */
class FlightDetailBaseSender$19 extends SenderCallBack {
    final FlightDetailBaseSender this$0;

    FlightDetailBaseSender$19(FlightDetailBaseSender flightdetailbasesender) {
        this$0 = flightdetailbasesender;
    }

    public boolean senderFail(SenderTask sendertask, int i) {
        return false;
    }

    /**
     * The passenger info list and each fFPInfoList are iterated without null checks, so both must
     * be present.
     */
    public boolean senderSuccess(SenderTask sendertask, int i) {
        FlightPassengerSearchResponse flightpassengersearchresponse = (FlightPassengerSearchResponse)sendertask.getResponseEntityArr()[i].getResponseBean();
        ArrayList arraylist = SessionCache.getInstance().getPersonList();
        PersonModel personmodel;
        ArrayList arraylist1;
        // The session cache is rewritten after every returned passenger, each time with a fresh
        // copy holding all session persons.
        for(Iterator iterator = flightpassengersearchresponse.passengerInfoList.iterator(); iterator.hasNext(); SessionCache.getInstance().put(SessionCache.SessionCacheEnum.personList, arraylist1)) {
            FlightPassengerSearchInformationModel flightpassengersearchinformationmodel = (FlightPassengerSearchInformationModel)iterator.next();
            arraylist1 = new ArrayList();
            Iterator iterator1 = arraylist.iterator();
            while(iterator1.hasNext())  {
                personmodel = (PersonModel)iterator1.next();
                // Matching is by inforID equality; a matched person's cards are cleared and
                // rebuilt only from the server's list.
                if(flightpassengersearchinformationmodel.inforID == personmodel.inforID) {
                    personmodel.airlinePassengerCardList.clear();
                    FlightFFPSearchInformationModel flightffpsearchinformationmodel;
                    AirlinePassengerCardViewModel airlinepassengercardviewmodel;
                    for(Iterator iterator2 = flightpassengersearchinformationmodel.fFPInfoList.iterator(); iterator2.hasNext(); personmodel.airlinePassengerCardList.add(airlinepassengercardviewmodel)) {
                        flightffpsearchinformationmodel = (FlightFFPSearchInformationModel)iterator2.next();
                        airlinepassengercardviewmodel = new AirlinePassengerCardViewModel();
                        airlinepassengercardviewmodel.cardType = flightffpsearchinformationmodel.fFPType;
                        airlinepassengercardviewmodel.cardNumber = flightffpsearchinformationmodel.fFPNo;
                    }

                }
                arraylist1.add(personmodel);
            }
        }

        return true;
    }
}
