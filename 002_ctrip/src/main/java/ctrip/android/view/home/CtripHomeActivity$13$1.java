package ctrip.android.view.home;

import ctrip.business.util.LogUtil;
import ctrip.sender.myctrip.MyTravelListSender;

class CtripHomeActivity$13$1
    implements Runnable
{

    CtripHomeActivity$13$1(CtripHomeActivity$13 ctriphomeactivity$13)
    {
        super();
        receiver = ctriphomeactivity$13;
    }

    @Override
    public void run()
    {
        try
        {
            MyTravelListSender.getInstance().addAnOrder();
        }
        catch (Exception exception)
        {
            LogUtil.e("call addAnOrder error");
        }
        return;
    }

    final CtripHomeActivity$13 receiver;
}
