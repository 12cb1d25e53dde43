/*
 * Success callback for a passenger add or edit operation. It gives the edited person the server's
 * ID and merges that person's selected airline card into their card list. It saves the card
 * locally through FlightDBUtils and swaps the person into the session-cached person list.
 */
package ctrip.sender.flight.global.sender;

import ctrip.business.cache.SessionCache;
import ctrip.business.cache.SessionCache.SessionCacheEnum;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.flightCommon.FlightPassengerOperateResponse;
import ctrip.business.flightCommon.model.FlightInforIDInformationModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.AirlinePassengerCardViewModel;
import ctrip.business.viewmodel.PersonModel;

import java.util.ArrayList;

class IntFlightOrderSender$17 extends SenderCallBack {
    final IntFlightOrderSender sender;
    /**
     * Expected to hold the edited PersonModel at index 0; an empty list throws on get(0).
     */
    final ArrayList list;

    IntFlightOrderSender$17( IntFlightOrderSender sender,  ArrayList arrayList) {
        this.sender = sender;

        this.list = arrayList;
	}

    @Override
    public boolean senderSuccess( SenderTask senderTask,  int responseIndex) {
         FlightPassengerOperateResponse response = (FlightPassengerOperateResponse) senderTask.getResponseEntityArr()[responseIndex].getResponseBean();
         PersonModel newPerson = (PersonModel) this.list.get(0);
        // Each entry overwrites inforID, so the last one wins; an empty list leaves the old ID.
        for ( FlightInforIDInformationModel flightInforIDInformationModel : response.inforIDInfoList) {
            newPerson.inforID = flightInforIDInformationModel.inforID;
        }
        // Only the first selected card is used.
        if (newPerson.didSelectedAirlineCardList != null && newPerson.didSelectedAirlineCardList.size() > 0) {
             AirlinePassengerCardViewModel selectedAirlineCard = newPerson.didSelectedAirlineCardList.get(0);
            // An empty card number skips both the merge and the database save.
            if (selectedAirlineCard.cardNumber.length() > 0) {
                boolean isNewSelected = true;
                // replace an existing card of the same type, otherwise append it
                for (int i = 0; i < newPerson.airlinePassengerCardList.size(); i++) {
                    if (newPerson.airlinePassengerCardList.get(i).cardType.equals(selectedAirlineCard.cardType)) {
                        newPerson.airlinePassengerCardList.remove(i);
                        newPerson.airlinePassengerCardList.add(i, selectedAirlineCard);
                        isNewSelected = false;
                    }
                }
                if (isNewSelected) {
                    newPerson.airlinePassengerCardList.add(selectedAirlineCard);
                }
                 // The save uses the ID set above, so it must follow the ID loop.
                 FlightDBUtils.savePassengerAirlineCard(newPerson.inforID, selectedAirlineCard.cardType, selectedAirlineCard.cardName, selectedAirlineCard.cardNumber);
            }
        }
         ArrayList<PersonModel> allPersons = SessionCache.getInstance().getPersonList();
        // A cached person with the same ID is replaced in place; if none matches, the edited
        // person is not added.
        for (int personIndex = 0; personIndex < allPersons.size(); personIndex++) {
            if (allPersons.get(personIndex).inforID == newPerson.inforID) {
                allPersons.remove(personIndex);
                allPersons.add(personIndex, newPerson);
            }
        }
        SessionCache.getInstance().put(SessionCache.SessionCacheEnum.personList, allPersons);
        return true;
    }

    @Override
    public boolean senderFail( SenderTask senderTask,  int responseIndex) {
        return false;
    }
}
