/*
 * Bundles recommendation data: a flag, a sale remark, a page type, near dates and airports,
 * itinerary flights with a separate display list, a lowest itinerary flight and cartridge models.
 */
package ctrip.sender.flight.inland.model;

import ctrip.business.ViewModel;
import ctrip.business.flight.model.CartridgeInformationModel;
import ctrip.business.util.LogUtil;
import ctrip.sender.flight.common.enumclass.FlightRecommendPageType;

import java.util.ArrayList;

public class FlightRecommendViewModel extends ViewModel {

    public long recommendFlag = 0;
    public String saleReamrk = "";
    /**
     * Defaults to NONE until a page type is assigned.
     */
    public FlightRecommendPageType recommendPage = FlightRecommendPageType.NONE;

    public ArrayList<FlightNearDateViewModel> nearDates = new ArrayList<>();
    public FlightSubClassViewModel lowestItineraryFlight = new FlightSubClassViewModel();
    public ArrayList<FlightListItemViewModel> itineraryFlightLists = new ArrayList<>();
    public ArrayList<FlightListItemViewModel> itineraryFlightListsForDisplay = new ArrayList<>();
    public ArrayList<FlightNearAirportViewModel> nearAirPorts = new ArrayList<>();
    public ArrayList<CartridgeInformationModel> cartridList = new ArrayList<>();

    /**
     * Returns the superclass clone cast to this type. Any exception is only logged and null is
     * returned, so callers must handle a null result.
     */
    @Override
    public FlightRecommendViewModel clone() {
        FlightRecommendViewModel vm = null;
        try {
            vm = (FlightRecommendViewModel) super.clone();
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
        return vm;
    }
}
