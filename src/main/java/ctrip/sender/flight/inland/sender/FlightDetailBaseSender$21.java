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

/**
 * After a passenger save, stores the returned inforID on the first person, merges up to two
 * selected airline cards and updates the session list.
 */
class FlightDetailBaseSender$21 extends SenderCallBack {
    final FlightDetailBaseSender this$0;
    final ArrayList val$personList;

    FlightDetailBaseSender$21(FlightDetailBaseSender flightdetailbasesender, ArrayList arraylist) {
        this$0 = flightdetailbasesender;
        val$personList = arraylist;
    }

    public boolean senderFail(SenderTask sendertask, int i) {
        return false;
    }

    public boolean senderSuccess(SenderTask sendertask, int i) {
        // Only val$personList's first entry is updated, so the list must not be empty.
        int index = 0;
        FlightPassengerOperateResponse flightpassengeroperateresponse = (FlightPassengerOperateResponse)sendertask.getResponseEntityArr()[i].getResponseBean();
        PersonModel personmodel = (PersonModel)val$personList.get(0);
        FlightInforIDInformationModel flightinforidinformationmodel;
        // The assignment is in the loop update, so with several returned IDs the last one wins;
        // with none, inforID keeps its old value.
        for(Iterator iterator = flightpassengeroperateresponse.inforIDInfoList.iterator(); iterator.hasNext(); personmodel.inforID = flightinforidinformationmodel.inforID)
            flightinforidinformationmodel = (FlightInforIDInformationModel)iterator.next();

        // The first selected card is merged by card type: a same-type card is replaced where it
        // sits, otherwise the card is appended.
        if(personmodel.didSelectedAirlineCardList != null && personmodel.didSelectedAirlineCardList.size() > 0) {
            AirlinePassengerCardViewModel airlinepassengercardviewmodel1 = personmodel.didSelectedAirlineCardList.get(0);
            if(airlinepassengercardviewmodel1.cardNumber.length() > 0) {
                boolean flag1 = true;
                int i2 = 0;
                do {
                    if(i2 >= personmodel.airlinePassengerCardList.size()) {
                        if(flag1)
                            personmodel.airlinePassengerCardList.add(airlinepassengercardviewmodel1);
                        // Only the first selected card is also saved locally, under the inforID
                        // just received.
                        FlightDBUtils.savePassengerAirlineCard(personmodel.inforID, airlinepassengercardviewmodel1.cardType, airlinepassengercardviewmodel1.cardName, airlinepassengercardviewmodel1.cardNumber);
                        break;
                    }
                    if(personmodel.airlinePassengerCardList.get(i2).cardType.equals(airlinepassengercardviewmodel1.cardType)) {
                        personmodel.airlinePassengerCardList.remove(i2);
                        personmodel.airlinePassengerCardList.add(i2, airlinepassengercardviewmodel1);
                        flag1 = false;
                    }
                    i2++;
                } while(true);
            }
            // The second selected card is merged the same way but is not saved locally.
            if(personmodel.didSelectedAirlineCardList.size() > 1) {
                AirlinePassengerCardViewModel airlinepassengercardviewmodel = personmodel.didSelectedAirlineCardList.get(1);
                if(airlinepassengercardviewmodel.cardNumber.length() > 0) {
                    boolean flag2 = true;
                    int i1 = 0;
                    do {
                        if(i1 >= personmodel.airlinePassengerCardList.size()) {
                            if(flag2)
                                personmodel.airlinePassengerCardList.add(airlinepassengercardviewmodel);
                            break;
                        }
                        if(personmodel.airlinePassengerCardList.get(i1).cardType.equals(airlinepassengercardviewmodel.cardType)) {
                            personmodel.airlinePassengerCardList.remove(i1);
                            personmodel.airlinePassengerCardList.add(i1, airlinepassengercardviewmodel);
                            flag2 = false;
                        }
                        i1++;
                    } while(true);
                }
            }
        }
        // Every session person with the same inforID is replaced in place by the updated person
        // before the list is put back.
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
