/*
 * Callback for a passenger search that refreshes frequent-flyer cards in the session person list.
 * For each passenger in the response, it finds the session persons with the same inforID. It
 * replaces their airlinePassengerCardList with cards built from the passenger's fFPInfoList. Then
 * it stores the person list back into SessionCache. On failure it returns false and the session is
 * not changed.
 */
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

class FlightDetailBaseSender$19 extends SenderCallBack {
    final FlightDetailBaseSender sender;

    FlightDetailBaseSender$19(FlightDetailBaseSender flightdetailbasesender) {
        sender = flightdetailbasesender;
    }

    public boolean senderFail(SenderTask sendertask, int i) {
        return false;
    }

    public boolean senderSuccess(SenderTask sendertask, int i) {
        FlightPassengerSearchResponse flightpassengersearchresponse = (FlightPassengerSearchResponse)sendertask.getResponseEntityArr()[i].getResponseBean();
        // The list is read once, before the loop, and the same PersonModel objects are edited in
        // place.
        ArrayList sessionPersons = SessionCache.getInstance().getPersonList();
        PersonModel personmodel;
        ArrayList updatedPersons;
        // The for-update clause stores updatedPersons after each passenger. Each rebuilt list
        // holds every session person, so the last store has all the edits. An empty
        // passengerInfoList means nothing is stored.
        for(Iterator passengerIterator = flightpassengersearchresponse.passengerInfoList.iterator(); passengerIterator.hasNext(); SessionCache.getInstance().put(SessionCache.SessionCacheEnum.personList, updatedPersons)) {
            FlightPassengerSearchInformationModel flightpassengersearchinformationmodel = (FlightPassengerSearchInformationModel)passengerIterator.next();
            updatedPersons = new ArrayList();
            Iterator personIterator = sessionPersons.iterator();
            while(personIterator.hasNext())  {
                personmodel = (PersonModel)personIterator.next();
                // inforID values are compared with ==. A person with no match keeps its current
                // cards.
                if(flightpassengersearchinformationmodel.inforID == personmodel.inforID) {
                    // The old cards are cleared, so the card list ends up equal to fFPInfoList,
                    // with fFPType as cardType and fFPNo as cardNumber.
                    personmodel.airlinePassengerCardList.clear();
                    FlightFFPSearchInformationModel flightffpsearchinformationmodel;
                    AirlinePassengerCardViewModel airlinepassengercardviewmodel;
                    for(Iterator ffpIterator = flightpassengersearchinformationmodel.fFPInfoList.iterator(); ffpIterator.hasNext(); personmodel.airlinePassengerCardList.add(airlinepassengercardviewmodel)) {
                        flightffpsearchinformationmodel = (FlightFFPSearchInformationModel)ffpIterator.next();
                        airlinepassengercardviewmodel = new AirlinePassengerCardViewModel();
                        airlinepassengercardviewmodel.cardType = flightffpsearchinformationmodel.fFPType;
                        airlinepassengercardviewmodel.cardNumber = flightffpsearchinformationmodel.fFPNo;
                    }

                }
                // Every person, matched or not, is copied to the new list so no session entry is
                // lost when the cache is overwritten.
                updatedPersons.add(personmodel);
            }
        }

        return true;
    }
}
