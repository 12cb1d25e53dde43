/*
 * Callback for the train-station request sent on a train tap when KEY_2 needs an update. On
 * success or failure it clears the train-station updating flag, so a later tap can resend. It then
 * reports the outcome to RequestResultNotifier under code 4121, so waiting listeners learn of both
 * outcomes.
 */
package ctrip.android.view.home.fragment;

import ctrip.android.activity.callback.ActivityEntry;
import ctrip.base.logical.component.AppConfigUtil;
import ctrip.base.logical.component.common.RequestResultNotifier;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

class CtripHomeIndexFragment$1$8
        implements ActivityEntry {

    CtripHomeIndexFragment$1$8(CtripHomeIndexFragment$1 clickListener) {
        listener = clickListener;
    }

    @Override
    public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
        AppConfigUtil.setTrainStationUpdating(false);
        RequestResultNotifier.getInstance().notifySuccess(4121);
    }

    @Override
    public void onFail(String tag, ResponseModel responseModel, boolean isFromCache) {
        AppConfigUtil.setTrainStationUpdating(false);
        RequestResultNotifier.getInstance().notifyFail(4121);
    }

    @Override
    public void onResponse(String tag, ResponseModel responseModel) {
    }

    @Override
    public void onSend(SenderResultModel senderResultModel) {
    }

    final CtripHomeIndexFragment$1 listener;
}
