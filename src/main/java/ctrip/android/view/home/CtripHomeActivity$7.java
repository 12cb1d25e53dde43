package ctrip.android.view.home;

import android.view.View;

import ctrip.android.view.myctrip.fragment.MyCtripCallback;
import ctrip.business.cache.SessionCache;
import ctrip.business.viewmodel.UnReadInfoViewModel;

class CtripHomeActivity$7 extends MyCtripCallback
{

    CtripHomeActivity$7(CtripHomeActivity homeActivity)
    {
        super();
        activity = homeActivity;
    }

    @Override
    public void onUnreadInfoChanged()
    {
        if (activity.myCtripRedDot != null)
        {
            UnReadInfoViewModel unreadInfo = SessionCache.getInstance().getUnReadInfoViewModel();
            int i = (unreadInfo.newMessageCount + unreadInfo.myCtripUnpayOrderNum + unreadInfo.myCtripUnTravelOrderNum + unreadInfo.myCtripUnCommentOrderNum) + unreadInfo.myCtripTravelNum;
            if (activity.isHomeIndexVisible && i > 0)
            {
                activity.myCtripRedDot.setVisibility(View.VISIBLE);
            }
        }
    }

    final CtripHomeActivity activity;
}
