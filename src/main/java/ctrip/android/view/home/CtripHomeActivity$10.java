package ctrip.android.view.home;

import ctrip.android.activity.callback.BusinessCallback;
import ctrip.business.viewmodel.ResponseModel;

class CtripHomeActivity$10 extends BusinessCallback
{

    CtripHomeActivity$10(CtripHomeActivity ctriphomeactivity)
    {
        super();
        activity = ctriphomeactivity;
    }

    @Override
    public void onSuccess(String s, ResponseModel responsemodel, boolean flag)
    {
        activity.refreshHomeIndex();
    }

    @Override
    public void onFail(String s, ResponseModel responsemodel, boolean flag)
    {
    }

    final CtripHomeActivity activity;
}
