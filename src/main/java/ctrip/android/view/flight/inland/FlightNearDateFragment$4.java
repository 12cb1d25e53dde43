package ctrip.android.view.flight.inland;

import android.view.View;

import ctrip.android.view.urihandle.UriRouter;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

/**
 * Opens train search for the same route and day through a URI.
 */
class FlightNearDateFragment$4 implements View.OnClickListener
{
    final FlightNearDateFragment this$0;

    FlightNearDateFragment$4(final FlightNearDateFragment this$0) {
        this.this$0 = this$0;
    }
    
    public void onClick(final View view) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        CtripActionLogUtil.logCode("c_recommend_train");
        // The first 8 characters of departDate are used as the day; city names are inserted
        // unencoded.
        final String string = "ctrip://wireless/train_inquire?c1=" + this.this$0.cacheBean.departCity.cityName + "&c2=" + this.this$0.cacheBean.arriveCity.cityName + "&c3=" + this.this$0.cacheBean.departDate.substring(0, 8);
        if (StringUtil.isNotEmpty(string)) {
            UriRouter.handleOutsideUri(string);
        }
    }
}
