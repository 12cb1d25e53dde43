package ctrip.android.view.home;

import ctrip.android.activity.callback.BusinessCallback;
import ctrip.business.cache.SessionCache;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.business.viewmodel.UnReadInfoViewModel;

class CtripHomeActivity$11 extends BusinessCallback
{

    CtripHomeActivity$11(CtripHomeActivity homeActivity)
    {
        super();
        activity = homeActivity;
    }

    @Override
    public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache)
    {
        UnReadInfoViewModel unreadInfo = SessionCache.getInstance().getUnReadInfoViewModel();
        activity.selectHomeIndexPage(unreadInfo.unReadLowPriceMsgNum + unreadInfo.unEvaluatedHotelNum);
    }

    @Override
    public void onFail(String tag, ResponseModel responseModel, boolean isFromCache)
    {
        activity.selectHomeIndexPage(0);
    }

    final CtripHomeActivity activity;
}
