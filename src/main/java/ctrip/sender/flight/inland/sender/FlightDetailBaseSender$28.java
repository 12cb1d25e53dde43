/*
 * Callback for a booking seat check that copies per-leg seat counts and messages into the order's
 * sale policy model and sets the bookable quantity. Results are read only when the response entity
 * exists, result is 0 and the class result list is non-empty. Both callbacks return false, and
 * failure changes nothing.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.business.controller.ResponseEntity;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.flight.FlightBookingCheckResponse;
import ctrip.business.flight.model.FlightClassResultlistInforModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.flight.inland.bean.FlightDetailBaseCacheBean;

import java.util.Iterator;

class FlightDetailBaseSender$28 extends SenderCallBack {
    final FlightDetailBaseSender sender;
    final FlightDetailBaseCacheBean bean;

    FlightDetailBaseSender$28(FlightDetailBaseSender sender, FlightDetailBaseCacheBean bean) {
        this.sender = sender;
        this.bean = bean;
    }

    @Override  // ctrip.business.util.SenderCallBack
    public boolean senderFail(SenderTask task, int index) {
        return false;
    }

    @Override  // ctrip.business.util.SenderCallBack
    public boolean senderSuccess(SenderTask task, int index) {
        int returnSeatCount;
        int goSeatCount;
        ResponseEntity entity = task.getResponseEntityArr()[index];
        if(entity != null) {
            TripTypeEnum tripType = this.bean.tripType;
            FlightBookingCheckResponse response = (FlightBookingCheckResponse)entity.getResponseBean();
            if(response.result == 0 && response.flightClassResultList != null && response.flightClassResultList.size() > 0) {
                // segmentNo 1 is the go leg and 2 is the return leg; other numbers are skipped,
                // and a repeated segmentNo overwrites the earlier count and message. A seat count
                // of 0 sets goTripOWList or goTripRTList to true, and this code never resets them.
                goSeatCount = 0;
                returnSeatCount = 0;
                Iterator resultIterator = response.flightClassResultList.iterator();
                while(true) {
                    if(!resultIterator.hasNext()) {
                        break;
                    }

                    Object classResult = resultIterator.next();
                    if(((FlightClassResultlistInforModel)classResult).segmentNo == 1) {
                        goSeatCount = ((FlightClassResultlistInforModel)classResult).seatCount;
                        this.bean.flightOrderViewModel.salePolicyModel.noGoTripSeatMsg = ((FlightClassResultlistInforModel)classResult).message;
                        if(((FlightClassResultlistInforModel)classResult).seatCount != 0) {
                            continue;
                        }

                        this.bean.flightOrderViewModel.salePolicyModel.goTripOWList = true;
                    }
                    else {
                        if(((FlightClassResultlistInforModel)classResult).segmentNo != 2) {
                            continue;
                        }

                        returnSeatCount = ((FlightClassResultlistInforModel)classResult).seatCount;
                        this.bean.flightOrderViewModel.salePolicyModel.noReturnTripSeatMsg = ((FlightClassResultlistInforModel)classResult).message;
                        if(((FlightClassResultlistInforModel)classResult).seatCount != 0) {
                            continue;
                        }

                        this.bean.flightOrderViewModel.salePolicyModel.goTripRTList = true;
                        continue;
                    }
                }

                // A round trip takes the smaller of the two counts, but only when exactly two
                // results came back; for example, 5 go seats and 3 return seats give 3. With any
                // other result count, a round trip leaves quantity unchanged. Otherwise quantity
                // is the go count, or in itinerary mode the minimum, which is 0 if no segment 2
                // result arrived.
                if(tripType == TripTypeEnum.RT) {
                    if(response.flightClassResultList.size() == 2) {
                        this.bean.flightOrderViewModel.salePolicyModel.quantity = Math.min(goSeatCount, returnSeatCount);
                    }
                }
                else {
                    this.bean.flightOrderViewModel.salePolicyModel.quantity = goSeatCount;
                    if(this.bean.isItineraryMode) {
                        this.bean.flightOrderViewModel.salePolicyModel.quantity = Math.min(goSeatCount, returnSeatCount);
                    }
                }
            }
        }

        return false;
    }
}
