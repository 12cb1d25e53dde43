package ctrip.android.view.flight.inland;

import android.view.View;

import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.flight.FlightDBUtils;
import ctrip.sender.flight.inland.model.FlightNearAirportViewModel;

/**
 * Switches the search to the near-airport pair stored in the view's tag.
 */
class FlightNearDateFragment$3 implements View.OnClickListener
{
    final FlightNearDateFragment this$0;

    FlightNearDateFragment$3(final FlightNearDateFragment this$0) {
        this.this$0 = this$0;
    }
    
    public void onClick(final View view) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        CtripActionLogUtil.logCode("c_recommend_near");
        // A missing or wrong-type tag falls back to an empty model, so the city lookups get its
        // default names.
        Object tag = new FlightNearAirportViewModel();
        if (view.getTag() != null && view.getTag() instanceof FlightNearAirportViewModel) {
            tag = view.getTag();
        }
        final FlightNearAirportViewModel flightNearAirportViewModel = (FlightNearAirportViewModel)tag;
        this.this$0.listener.onCitySelected(FlightDBUtils.getFlightCityModelByStr(2, flightNearAirportViewModel.departCityName), FlightDBUtils.getFlightCityModelByStr(2, flightNearAirportViewModel.arriveCityName));
    }
}
