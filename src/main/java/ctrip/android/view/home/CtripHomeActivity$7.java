package ctrip.android.view.home;

import android.view.View;

import ctrip.android.view.myctrip.fragment.MyCtripCallback;
import ctrip.business.cache.SessionCache;
import ctrip.business.viewmodel.UnReadInfoViewModel;

class CtripHomeActivity$7 extends MyCtripCallback
{

    CtripHomeActivity$7(CtripHomeActivity ctriphomeactivity)
    {
        super();
        activity = ctriphomeactivity;
    }

    @Override
    public void onUnreadInfoChanged()
    {
        if (activity.myCtripRedDot != null)
        {
            UnReadInfoViewModel unreadinfoviewmodel = SessionCache.getInstance().getUnReadInfoViewModel();
            int i = (unreadinfoviewmodel.newMessageCount + unreadinfoviewmodel.myCtripUnpayOrderNum + unreadinfoviewmodel.myCtripUnTravelOrderNum + unreadinfoviewmodel.myCtripUnCommentOrderNum) + unreadinfoviewmodel.myCtripTravelNum;
            if (activity.isHomeIndexVisible && i > 0)
            {
                activity.myCtripRedDot.setVisibility(View.VISIBLE);
            }
        }
    }

    final CtripHomeActivity activity;
}
