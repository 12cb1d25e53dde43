package ctrip.android.view.home.fragment;

import ctrip.android.activity.callback.ActivityEntry;
import ctrip.base.logical.component.AppConfigUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

/**
 * Callback for the ad download started from the flight button; it clears the ad busy flag whether
 * the request succeeds or fails.
 */
class CtripHomeIndexFragment$1$3
        implements ActivityEntry {

    CtripHomeIndexFragment$1$3(CtripHomeIndexFragment$1 clickListener) {
        listener = clickListener;
    }

    @Override
    public void onSuccess(String s, ResponseModel responsemodel, boolean flag) {
        AppConfigUtil.setAdDataUpdating(false);
    }

    @Override
    public void onFail(String s, ResponseModel responsemodel, boolean flag) {
        AppConfigUtil.setAdDataUpdating(false);
    }

    @Override
    public void onResponse(String s, ResponseModel responsemodel) {
    }

    @Override
    public void onSend(SenderResultModel senderresultmodel) {
    }

    final CtripHomeIndexFragment$1 listener;
}
