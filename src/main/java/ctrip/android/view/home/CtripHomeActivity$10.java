package ctrip.android.view.home;

import ctrip.android.activity.callback.BusinessCallback;
import ctrip.business.viewmodel.ResponseModel;

class CtripHomeActivity$10 extends BusinessCallback
{

    CtripHomeActivity$10(CtripHomeActivity homeActivity)
    {
        super();
        activity = homeActivity;
    }

    @Override
    public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache)
    {
        activity.refreshHomeIndex();
    }

    @Override
    public void onFail(String tag, ResponseModel responseModel, boolean isFromCache)
    {
    }

    final CtripHomeActivity activity;
}
