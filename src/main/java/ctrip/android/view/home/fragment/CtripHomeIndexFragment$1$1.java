/*
 * Callback for the flight-city request that the home click handler sends on a flight tap. On
 * success or failure it clears the flight-city updating flag, so the next flight tap can send the
 * request again if the data still needs an update. It then reports the outcome to
 * RequestResultNotifier under code 4113. The response and send hooks do nothing.
 */
package ctrip.android.view.home.fragment;

import ctrip.android.activity.callback.ActivityEntry;
import ctrip.base.logical.component.AppConfigUtil;
import ctrip.base.logical.component.common.RequestResultNotifier;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

class CtripHomeIndexFragment$1$1
        implements ActivityEntry {

    CtripHomeIndexFragment$1$1(CtripHomeIndexFragment$1 clickListener) {
        listener = clickListener;
    }

    @Override
    public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
        AppConfigUtil.setFlightCityUpdating(false);
        RequestResultNotifier.getInstance().notifySuccess(4113);
    }

    @Override
    public void onFail(String tag, ResponseModel responseModel, boolean isFromCache) {
        AppConfigUtil.setFlightCityUpdating(false);
        RequestResultNotifier.getInstance().notifyFail(4113);
    }

    @Override
    public void onResponse(String tag, ResponseModel responseModel) {
    }

    @Override
    public void onSend(SenderResultModel senderResultModel) {
    }

    final CtripHomeIndexFragment$1 listener;
}
