/*
 * Converts an airline policy service model into display fields. The airline code and check-in
 * agreement are copied from the model. The airline's full and short names are then looked up
 * locally by that code.
 */
package ctrip.sender.flight.checkin.model;

import ctrip.business.ViewModel;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.flight.model.FlightAirlinePolicyInformationModel;
import ctrip.business.viewmodel.AirlineModel;

public class FlightAirlinePolicyInformationViewModel extends ViewModel {
    public String airlineCode = "";          // 航司代码
    public String airlineName = "";          // 航司名字
    public String airlineShortName = "";     // 航司简称
    public String checkInProtocal = "";      // 航司值机协议

    public void setViewModelFromServiceModel(FlightAirlinePolicyInformationModel serverModel){
        if(serverModel != null){
            this.airlineCode = serverModel.airlineCode;
            this.checkInProtocal = serverModel.agreement;

            // The lookup reads the airlineCode assigned just above, so the copy must come first. A
            // null server model skips everything and leaves all four fields as empty strings.
            AirlineModel airlineModel = FlightDBUtils.getAirlineNameByCode(airlineCode);

            this.airlineName = airlineModel.airlineName;
            this.airlineShortName = airlineModel.airlineNameShort;
        }
    }
}
