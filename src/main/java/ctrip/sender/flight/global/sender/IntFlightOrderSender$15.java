/*
 * Success callback for the passenger search that refreshes frequent flyer cards on the
 * session-cached person list. For each returned passenger it reads the cached persons and rebuilds
 * the matching person's card list from the server's FFP entries. It then stores a list holding
 * every cached person, in the same order, back under personList.
 */
package ctrip.sender.flight.global.sender;

import ctrip.business.cache.SessionCache;
import ctrip.business.cache.SessionCache.SessionCacheEnum;
import ctrip.business.flightCommon.FlightPassengerSearchResponse;
import ctrip.business.flightCommon.model.FlightFFPSearchInformationModel;
import ctrip.business.flightCommon.model.FlightPassengerSearchInformationModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.AirlinePassengerCardViewModel;
import ctrip.business.viewmodel.PersonModel;

import java.util.ArrayList;

class IntFlightOrderSender$15 extends SenderCallBack {
    final IntFlightOrderSender sender;

    IntFlightOrderSender$15( IntFlightOrderSender sender) {
        this.sender = sender;
	}

    @Override
    public boolean senderSuccess( SenderTask senderTask,  int responseIndex) {
         FlightPassengerSearchResponse response = (FlightPassengerSearchResponse) senderTask.getResponseEntityArr()[responseIndex].getResponseBean();
        // The cache is read and written once per returned passenger: two passengers mean two
        // get/put rounds, each seeing the previous update.
        for ( FlightPassengerSearchInformationModel flightPassengerSearchInformationModel : response.passengerInfoList) {
             ArrayList<PersonModel> allPersons = SessionCache.getInstance().getPersonList();
             ArrayList<PersonModel> flightPersons = new ArrayList<>();
            for ( PersonModel person : allPersons) {
                // replace the cached frequent flyer cards of the matching passenger
                if (flightPassengerSearchInformationModel.inforID == person.inforID) {
                    // Clearing first means an empty fFPInfoList leaves the matched person with no
                    // cards.
                    person.airlinePassengerCardList.clear();
                    for ( FlightFFPSearchInformationModel flightFFPSearchInformationModel : flightPassengerSearchInformationModel.fFPInfoList) {
                         AirlinePassengerCardViewModel airlineCardModel = new AirlinePassengerCardViewModel();
                        airlineCardModel.cardType = flightFFPSearchInformationModel.fFPType;
                        airlineCardModel.cardNumber = flightFFPSearchInformationModel.fFPNo;
                        person.airlinePassengerCardList.add(airlineCardModel);
                    }
                }
                // Every person is added whether or not it matched, so the stored list keeps all
                // cached persons.
                flightPersons.add(person);
            }
            SessionCache.getInstance().put(SessionCache.SessionCacheEnum.personList, flightPersons);
        }
        return true;
    }

    @Override
    public boolean senderFail( SenderTask senderTask,  int responseIndex) {
        return false;
    }
}
