package ctrip.android.view.home.fragment;

import ctrip.android.activity.callback.ActivityEntry;
import ctrip.base.logical.component.AppConfigUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

/**
 * Destination-city download callback; it clears the busy flag on either outcome so a later click
 * can fetch again.
 */
class CtripHomeIndexFragment$1$7
        implements ActivityEntry {

    CtripHomeIndexFragment$1$7(CtripHomeIndexFragment$1 clickListener) {
        listener = clickListener;
    }

    @Override
    public void onSuccess(String s, ResponseModel responsemodel, boolean flag) {
        AppConfigUtil.setDestinationCityUpdating(false);
    }

    @Override
    public void onFail(String s, ResponseModel responsemodel, boolean flag) {
        AppConfigUtil.setDestinationCityUpdating(false);
    }

    @Override
    public void onResponse(String s, ResponseModel responsemodel) {
    }

    @Override
    public void onSend(SenderResultModel senderresultmodel) {
    }

    final CtripHomeIndexFragment$1 listener;
}
