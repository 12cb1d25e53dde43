package ctrip.android.view.home;

import ctrip.android.activity.callback.BusinessCallback;
import ctrip.business.cache.SessionCache;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.business.viewmodel.UnReadInfoViewModel;

class CtripHomeActivity$12 extends BusinessCallback
{

    CtripHomeActivity$12(CtripHomeActivity ctriphomeactivity)
    {
        super();
        activity = ctriphomeactivity;
    }

    @Override
    public void onSuccess(String s, ResponseModel responsemodel, boolean flag)
    {
        UnReadInfoViewModel unreadinfoviewmodel = SessionCache.getInstance().getUnReadInfoViewModel();
        activity.selectHomeIndexPage(unreadinfoviewmodel.unReadLowPriceMsgNum + unreadinfoviewmodel.unEvaluatedHotelNum);
        activity.refreshHomeIndex();
    }

    @Override
    public void onFail(String s, ResponseModel responsemodel, boolean flag)
    {
        activity.selectHomeIndexPage(0);
    }

    final CtripHomeActivity activity;
}
