/*
 * Callback for the airport-strategy request sent on a flight tap when KEY_14 needs an update. On
 * success or failure it clears the airport-strategy updating flag, which the click handler checks
 * before sending, so a later tap may send again. It then reports the outcome to
 * RequestResultNotifier under code 4177. The response and send hooks are empty.
 */
package ctrip.android.view.home.fragment;

import ctrip.android.activity.callback.ActivityEntry;
import ctrip.base.logical.component.AppConfigUtil;
import ctrip.base.logical.component.common.RequestResultNotifier;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

class CtripHomeIndexFragment$1$2
        implements ActivityEntry {

    CtripHomeIndexFragment$1$2(CtripHomeIndexFragment$1 clickListener) {
        listener = clickListener;
    }

    @Override
    public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
        AppConfigUtil.setAirportStrategyUpdating(false);
        RequestResultNotifier.getInstance().notifySuccess(4177);
    }

    @Override
    public void onFail(String tag, ResponseModel responseModel, boolean isFromCache) {
        AppConfigUtil.setAirportStrategyUpdating(false);
        RequestResultNotifier.getInstance().notifyFail(4177);
    }

    @Override
    public void onResponse(String tag, ResponseModel responseModel) {
    }

    @Override
    public void onSend(SenderResultModel senderResultModel) {
    }

    final CtripHomeIndexFragment$1 listener;
}
