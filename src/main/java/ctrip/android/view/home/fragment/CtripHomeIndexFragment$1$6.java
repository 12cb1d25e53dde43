/*
 * Callback for the ad-data request sent from the hotel button's tap. Success and failure both
 * clear the ad-data updating flag, which the flight branch also checks, so either button can fetch
 * ads again. Nothing is notified, and the response and send hooks are empty.
 */
package ctrip.android.view.home.fragment;

import ctrip.android.activity.callback.ActivityEntry;
import ctrip.base.logical.component.AppConfigUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

class CtripHomeIndexFragment$1$6
        implements ActivityEntry {

    CtripHomeIndexFragment$1$6(CtripHomeIndexFragment$1 clickListener) {
        listener = clickListener;
    }

    @Override
    public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
        AppConfigUtil.setAdDataUpdating(false);
    }

    @Override
    public void onFail(String tag, ResponseModel responseModel, boolean isFromCache) {
        AppConfigUtil.setAdDataUpdating(false);
    }

    @Override
    public void onResponse(String tag, ResponseModel responseModel) {
    }

    @Override
    public void onSend(SenderResultModel senderResultModel) {
    }

    final CtripHomeIndexFragment$1 listener;
}
