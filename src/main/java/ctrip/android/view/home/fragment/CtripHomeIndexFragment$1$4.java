/*
 * Callback for the airline-data request sent on a flight tap when KEY_8 needs an update. It
 * extends BusinessCallback and overrides only success and failure. Each clears the airline
 * updating flag, so the next flight tap can resend.
 */
package ctrip.android.view.home.fragment;

import ctrip.android.activity.callback.BusinessCallback;
import ctrip.base.logical.component.AppConfigUtil;
import ctrip.business.viewmodel.ResponseModel;

class CtripHomeIndexFragment$1$4 extends BusinessCallback
{

    CtripHomeIndexFragment$1$4(CtripHomeIndexFragment$1 clickListener)
    {
        super();
        listener = clickListener;
    }

    @Override
    public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache)
    {
        AppConfigUtil.setAirlineUpdating(false);
    }

    @Override
    public void onFail(String tag, ResponseModel responseModel, boolean isFromCache)
    {
        AppConfigUtil.setAirlineUpdating(false);
    }

    final CtripHomeIndexFragment$1 listener;
}
