package ctrip.android.view.flight.inland;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.sender.flight.inland.bean.FlightListBaseCacheBean;

/**
 * Opens the itinerary list with a copy of the current itinerary data, not the live cache bean.
 */
class FlightNearDateFragment$2 implements View.OnClickListener
{
    final FlightNearDateFragment this$0;

    FlightNearDateFragment$2(final FlightNearDateFragment this$0) {
        this.this$0 = this$0;
    }
    
    public void onClick(final View view) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        CtripActionLogUtil.logCode("c_recommend_transfer");
        final Bundle bundle = new Bundle();
        final CtripPageExchangeModel ctripPageExchangeModel = new CtripPageExchangeModel();
        final FlightListBaseCacheBean flightListBaseCacheBean = new FlightListBaseCacheBean();
        this.this$0.cacheBean.saveViewItineraryData(flightListBaseCacheBean);
        ctripPageExchangeModel.setCacheBean(flightListBaseCacheBean);
        // The target reads the model under this key, so the key must match.
        bundle.putParcelable("CtripBaseExchangeModel", ctripPageExchangeModel);
        final Intent intent = new Intent(CtripBaseApplication.getInstance(), FlightItineraryListActivity.class);
        intent.putExtras(bundle);
        // Without an attached activity the tap is logged but nothing opens.
        if (this.this$0.activity != null) {
            this.this$0.activity.startActivity(intent);
        }
    }
}
