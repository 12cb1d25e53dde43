/*
 * Converts one seat column from the service model into a list of per-seat view models. Each seat
 * row is built by FlightSeatInfoViewModel in service order.
 */
package ctrip.sender.flight.checkin.model;

import ctrip.business.flight.model.FlightSeatColumnModel;
import ctrip.business.flight.model.FlightSeatRowModel;

import java.util.ArrayList;

public class FlightSeatColumnViewModel {
    public String seatColumnNo = "";
    public ArrayList<FlightSeatInfoViewModel> seatRowList = new ArrayList<>();
    public boolean isRoute = false;

    public void setViewModelFromServiceModel(FlightSeatColumnModel serviceModel) {
        if (serviceModel != null) {
            seatColumnNo = serviceModel.seatColumnNo;
            // Only a column number of exactly "TD" marks the column as isRoute; any other value,
            // including null, sets it to false.
            if ("TD".equals(serviceModel.seatColumnNo)) {
                isRoute = true;
            } else {
                isRoute = false;
            }

            // The list is replaced, not appended to, so applying a model again does not duplicate
            // seats.
            this.seatRowList = new ArrayList<>();
            for (FlightSeatRowModel seatRow : serviceModel.seatRowList) {
                FlightSeatInfoViewModel seatInfoViewModel = new FlightSeatInfoViewModel();
                seatInfoViewModel.setViewModelFromServiceModel(seatRow);

                this.seatRowList.add(seatInfoViewModel);
            }

        }
    }

}
