/*
 * Maps one seat from the service model's numeric status and deck codes onto display enums, and
 * copies its row number.
 */
package ctrip.sender.flight.checkin.model;

import ctrip.business.ViewModel;
import ctrip.business.flight.model.FlightSeatRowModel;
import ctrip.enumclass.FlightSeatFloorEnum;
import ctrip.enumclass.FlightSeatStatusEnum;

public class FlightSeatInfoViewModel extends ViewModel {
    public String seatRowNo = "";
    public String seatColumnNo = "";
    /**
     * These defaults apply only until a non-null model is applied; after that, both fields always
     * come from the code mapping.
     */
    public FlightSeatStatusEnum status = FlightSeatStatusEnum.SEAT_NOT_BOOK;
    public FlightSeatFloorEnum deck = FlightSeatFloorEnum.SEAT_DOWN;
    public String passengerName = "";


    public void setViewModelFromServiceModel(FlightSeatRowModel serviceModel){
        if(serviceModel != null){
            this.seatRowNo = serviceModel.seatRowNo;

            // Codes map as 1 already booked, 2 can book, 3 not bookable, 4 no seat, 5 booked by
            // self. Any other code becomes NULL, so 0 does not fall back to the SEAT_NOT_BOOK
            // default.
            switch(serviceModel.status){
                case 1:
                    this.status = FlightSeatStatusEnum.SEAT_ALREADY_BOOK;
                    break;
                case 2:
                    this.status = FlightSeatStatusEnum.SEAT_CAN_BOOK;
                    break;
                case 3:
                    this.status = FlightSeatStatusEnum.SEAT_NOT_BOOK;
                    break;
                case 4:
                    this.status = FlightSeatStatusEnum.SEAT_NO_SEAT;
                    break;
                case 5:
                    this.status = FlightSeatStatusEnum.SEAT_SELF_BOOK;
                    break;
                default:
                    this.status = FlightSeatStatusEnum.NULL;
                    break;
            }

            // Deck code 1 is the upper deck and 2 the lower deck. Any other code becomes NULL
            // rather than keeping the SEAT_DOWN default.
            switch (serviceModel.deck){
                case 1:
                    this.deck = FlightSeatFloorEnum.SEAT_UP;
                    break;
                case 2:
                    this.deck = FlightSeatFloorEnum.SEAT_DOWN;
                    break;
                default:
                    this.deck = FlightSeatFloorEnum.NULL;
                    break;
            }

        }
    }
}
