package ctrip.android.view.home;

import ctrip.android.activity.callback.ActivityEntry;
import ctrip.base.logical.component.AppConfigUtil;
import ctrip.base.logical.component.common.RequestResultNotifier;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

class CtripHomeActivity$15$1
    implements ActivityEntry
{

    CtripHomeActivity$15$1(CtripHomeActivity$15 _pcls15)
    {
        super();
        outer = _pcls15;
    }

    @Override
    public void onStart(SenderResultModel senderresultmodel)
    {
    }

    @Override
    public void onCancel(String s, ResponseModel responsemodel)
    {
    }

    @Override
    public void onSuccess(String s, ResponseModel responsemodel, boolean flag)
    {
        AppConfigUtil.setAirportDataLoading(false);
        RequestResultNotifier.getInstance().notifySuccess(4132);
    }

    @Override
    public void onFail(String s, ResponseModel responsemodel, boolean flag)
    {
        AppConfigUtil.setAirportDataLoading(false);
        RequestResultNotifier.getInstance().notifyFail(4132);
    }

    final CtripHomeActivity$15 outer;
}
