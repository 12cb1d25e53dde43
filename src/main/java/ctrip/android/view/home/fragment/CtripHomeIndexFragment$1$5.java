/*
 * Callback for the plane-craft request sent on a flight tap when KEY_9 needs an update. It extends
 * BusinessCallback, and both its success and failure handlers clear the plane-craft updating flag.
 * That lets a later flight tap send again.
 */
package ctrip.android.view.home.fragment;

import ctrip.android.activity.callback.BusinessCallback;
import ctrip.base.logical.component.AppConfigUtil;
import ctrip.business.viewmodel.ResponseModel;

class CtripHomeIndexFragment$1$5 extends BusinessCallback
{

    CtripHomeIndexFragment$1$5(CtripHomeIndexFragment$1 clickListener)
    {
        super();
        listener = clickListener;
    }

    @Override
    public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache)
    {
        AppConfigUtil.setPlaneCraftUpdating(false);
    }

    @Override
    public void onFail(String tag, ResponseModel responseModel, boolean isFromCache)
    {
        AppConfigUtil.setPlaneCraftUpdating(false);
    }

    final CtripHomeIndexFragment$1 listener;
}
