package ctrip.android.view.home.fragment;

import ctrip.android.activity.callback.ActivityEntry;
import ctrip.base.logical.component.AppConfigUtil;
import ctrip.base.logical.component.common.RequestResultNotifier;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

/**
 * Callback for the flight-city download; it clears the busy flag on success or failure so a later
 * click can try again, and reports result code 4113.
 */
class CtripHomeIndexFragment$1$1
        implements ActivityEntry {

    CtripHomeIndexFragment$1$1(CtripHomeIndexFragment$1 clickListener) {
        listener = clickListener;
    }

    @Override
    public void onSuccess(String s, ResponseModel responsemodel, boolean flag) {
        AppConfigUtil.setFlightCityUpdating(false);
        RequestResultNotifier.getInstance().notifySuccess(4113);
    }

    @Override
    public void onFail(String s, ResponseModel responsemodel, boolean flag) {
        AppConfigUtil.setFlightCityUpdating(false);
        RequestResultNotifier.getInstance().notifyFail(4113);
    }

    @Override
    public void onResponse(String s, ResponseModel responsemodel) {
    }

    @Override
    public void onSend(SenderResultModel senderresultmodel) {
    }

    final CtripHomeIndexFragment$1 listener;
}
