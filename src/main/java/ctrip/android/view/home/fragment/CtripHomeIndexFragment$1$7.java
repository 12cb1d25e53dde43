/*
 * Callback for the destination-city request sent when the local button is tapped and KEY_22 needs
 * an update. Whether the request succeeds or fails, it clears the destination-city updating flag,
 * so a later tap can request again. It reports nothing else.
 */
package ctrip.android.view.home.fragment;

import ctrip.android.activity.callback.ActivityEntry;
import ctrip.base.logical.component.AppConfigUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

class CtripHomeIndexFragment$1$7
        implements ActivityEntry {

    CtripHomeIndexFragment$1$7(CtripHomeIndexFragment$1 clickListener) {
        listener = clickListener;
    }

    @Override
    public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
        AppConfigUtil.setDestinationCityUpdating(false);
    }

    @Override
    public void onFail(String tag, ResponseModel responseModel, boolean isFromCache) {
        AppConfigUtil.setDestinationCityUpdating(false);
    }

    @Override
    public void onResponse(String tag, ResponseModel responseModel) {
    }

    @Override
    public void onSend(SenderResultModel senderResultModel) {
    }

    final CtripHomeIndexFragment$1 listener;
}
