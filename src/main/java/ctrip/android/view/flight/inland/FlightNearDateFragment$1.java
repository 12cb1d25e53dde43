package ctrip.android.view.flight.inland;

import android.view.View;
import android.widget.AdapterView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.inland.bean.FlightListGoCacheBean;
import ctrip.sender.flight.inland.model.FlightNearDateViewModel;
import ctrip.sender.flight.inland.sender.FlightListGoSender;

/**
 * Item click handler for the near-date list; double taps within the click window are ignored.
 */
class FlightNearDateFragment$1 implements AdapterView.OnItemClickListener
{
    final FlightNearDateFragment this$0;

    FlightNearDateFragment$1(final FlightNearDateFragment this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        // Position 8 is a fixed entry that opens date choice with an empty date rather than
        // reading nearDates.
        if (8 == n) {
            if (this.this$0.listener != null) {
                CtripActionLogUtil.logCode("c_date");
                this.this$0.listener.onDateSelected("", true);
            }
            return;
        }
        if (this.this$0.listener != null) {
            // Relies on nearDates having an entry at every other clicked position.
            final FlightNearDateViewModel flightNearDateViewModel = (FlightNearDateViewModel) this.this$0.nearDateResult.nearDates.get(n);
            if (this.this$0.isApplyDate(flightNearDateViewModel)) {
                CtripActionLogUtil.logCode("c_item_houxuan");
                // Searches with the cached route and date and opens the apply list, expecting
                // result code 4178.
                final SenderResultModel sendFlightSearchGoTrip = FlightListGoSender.getInstance().sendFlightSearchGoTrip((FlightListGoCacheBean) this.this$0.cacheBean, this.this$0.cacheBean.tripType, this.this$0.cacheBean.departCity.cityCode, this.this$0.cacheBean.arriveCity.cityCode, this.this$0.cacheBean.departDate, true);
                final CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(sendFlightSearchGoTrip);
                builder.setJumpTarget(ActivityRegistry.getInstance().getTarget(FlightApplyListActivity.class)).setShowLoading(true).setCancelable(true).setBackable(true).setSpaceable(false).setRequestCode(4178).setCacheBean(this.this$0.cacheBean).setShowError(true);
                BusinessDialogHelper.startBusiness(builder.build(), null, (CtripBaseActivityV2) this.this$0.activity);
                return;
            }
            // Only the first 8 characters are compared, so choosing the current date does nothing;
            // both dates need at least 8 characters.
            if (!this.this$0.cacheBean.departDate.substring(0, 8).equals(flightNearDateViewModel.departDate.substring(0, 8))) {
                CtripActionLogUtil.logCode("c_item_list");
                this.this$0.listener.onDateSelected(flightNearDateViewModel.departDate, false);
            }
        }
    }
}
