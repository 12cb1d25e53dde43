/*
 * Callback for a passenger save request. On success it gives the first entry of personList the
 * inforID returned by the server. It merges that person's up to two selected airline cards into
 * the person's card list, persisting only the first card through FlightDBUtils. Finally it writes
 * the person into the session person list wherever the inforID matches. On failure it returns
 * false and neither the person nor the session is changed.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.business.cache.SessionCache;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.flightCommon.FlightPassengerOperateResponse;
import ctrip.business.flightCommon.model.FlightInforIDInformationModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.AirlinePassengerCardViewModel;
import ctrip.business.viewmodel.PersonModel;

import java.util.ArrayList;
import java.util.Iterator;

class FlightDetailBaseSender$21 extends SenderCallBack {
    final FlightDetailBaseSender sender;
    /**
     * Persons captured when the request was built; this callback reads only the first one.
     */
    final ArrayList personList;

    FlightDetailBaseSender$21(FlightDetailBaseSender flightdetailbasesender, ArrayList arraylist) {
        sender = flightdetailbasesender;
        personList = arraylist;
    }

    public boolean senderFail(SenderTask sendertask, int i) {
        return false;
    }

    public boolean senderSuccess(SenderTask sendertask, int i) {
        // Only personList's first entry is updated, so the list must not be empty.
        int index = 0;
        FlightPassengerOperateResponse flightpassengeroperateresponse = (FlightPassengerOperateResponse)sendertask.getResponseEntityArr()[i].getResponseBean();
        PersonModel personmodel = (PersonModel)personList.get(0);
        FlightInforIDInformationModel flightinforidinformationmodel;
        // The for-update clause assigns each returned inforID in turn, so with several entries the
        // last one wins. An empty list leaves inforID unchanged. This must happen before the
        // session lookup below, which matches on the new inforID.
        for(Iterator iterator = flightpassengeroperateresponse.inforIDInfoList.iterator(); iterator.hasNext(); personmodel.inforID = flightinforidinformationmodel.inforID)
            flightinforidinformationmodel = (FlightInforIDInformationModel)iterator.next();

        // Selected cards are merged only when at least one exists. A card with an empty cardNumber
        // is skipped.
        if(personmodel.didSelectedAirlineCardList != null && personmodel.didSelectedAirlineCardList.size() > 0) {
            AirlinePassengerCardViewModel firstSelectedCard = personmodel.didSelectedAirlineCardList.get(0);
            if(firstSelectedCard.cardNumber.length() > 0) {
                boolean firstCardIsNew = true;
                int firstCardIndex = 0;
                do {
                    // After the scan, the card is appended only if no entry had its cardType. The
                    // card is saved to the database even when it replaced an existing entry.
                    if(firstCardIndex >= personmodel.airlinePassengerCardList.size()) {
                        if(firstCardIsNew)
                            personmodel.airlinePassengerCardList.add(firstSelectedCard);
                        FlightDBUtils.savePassengerAirlineCard(personmodel.inforID, firstSelectedCard.cardType, firstSelectedCard.cardName, firstSelectedCard.cardNumber);
                        break;
                    }
                    // Every entry with the same cardType is replaced in place. For example, with
                    // list [CA:111, MU:222], a selected CA:999 gives [CA:999, MU:222] and nothing
                    // is appended. A selected HU:333 leaves those entries as they are and is
                    // appended at the end.
                    if(personmodel.airlinePassengerCardList.get(firstCardIndex).cardType.equals(firstSelectedCard.cardType)) {
                        personmodel.airlinePassengerCardList.remove(firstCardIndex);
                        personmodel.airlinePassengerCardList.add(firstCardIndex, firstSelectedCard);
                        firstCardIsNew = false;
                    }
                    firstCardIndex++;
                } while(true);
            }
            // The second selected card is merged with the same rule but is not passed to
            // savePassengerAirlineCard. Any selections beyond the second are ignored.
            if(personmodel.didSelectedAirlineCardList.size() > 1) {
                AirlinePassengerCardViewModel secondSelectedCard = personmodel.didSelectedAirlineCardList.get(1);
                if(secondSelectedCard.cardNumber.length() > 0) {
                    boolean secondCardIsNew = true;
                    int secondCardIndex = 0;
                    do {
                        if(secondCardIndex >= personmodel.airlinePassengerCardList.size()) {
                            if(secondCardIsNew)
                                personmodel.airlinePassengerCardList.add(secondSelectedCard);
                            break;
                        }
                        if(personmodel.airlinePassengerCardList.get(secondCardIndex).cardType.equals(secondSelectedCard.cardType)) {
                            personmodel.airlinePassengerCardList.remove(secondCardIndex);
                            personmodel.airlinePassengerCardList.add(secondCardIndex, secondSelectedCard);
                            secondCardIsNew = false;
                        }
                        secondCardIndex++;
                    } while(true);
                }
            }
        }
        // index starts at 0 from the top of the method. Each session entry whose inforID equals
        // the updated one is replaced by personmodel, and the list is stored back once the scan
        // ends. If nothing matches, the list is stored unchanged.
        ArrayList arraylist = SessionCache.getInstance().getPersonList();
        do {
            if(index >= arraylist.size()) {
                SessionCache.getInstance().put(SessionCache.SessionCacheEnum.personList, arraylist);
                break;
            }
            if(((PersonModel)arraylist.get(index)).inforID == personmodel.inforID) {
                arraylist.remove(index);
                arraylist.add(index, personmodel);
            }
            index++;
        } while(true);
        return true;
    }
}
