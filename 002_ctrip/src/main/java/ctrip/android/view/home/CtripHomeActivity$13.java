package ctrip.android.view.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.view.home.fragment.CtripHomeIndexFragment;
import ctrip.base.logical.component.AppConfigUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.SessionCache;
import ctrip.business.controller.BusinessConfig;
import ctrip.foundation.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

class CtripHomeActivity$13 extends BroadcastReceiver
{

    CtripHomeActivity$13(CtripHomeActivity ctriphomeactivity)
    {
        super();
        activity = ctriphomeactivity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        String title = intent.getStringExtra("MESSAGE_TITLE");
        if ("FOCUS_FLIGHT_TAG".equals(intent.getAction()))
        {
            if (BusinessConfig.isVoiceActive)
            {
                activity.checkAndLocating();
            } else
            {
                activity.refreshHomeIndex();
            }
        } else
        if ("LOW_PRICE_TAG".equals(intent.getAction()))
        {
            if (BusinessConfig.isVoiceActive)
            {
                activity.dismissVoiceFaqFragment();
            } else
            {
                activity.refreshHomeIndexPage();
            }
        } else
        if ("URGENT_NOTICE_TAG".equals(intent.getAction()))
        {
            if (BusinessConfig.isVoiceActive)
            {
                activity.dismissVoiceFaqFragment();
            } else
            {
                activity.refreshHomeIndexPage();
            }
        } else
        if ("HOTEL_ORDER_TAG".equals(intent.getAction()))
        {
            if (BusinessConfig.isVoiceActive)
            {
                activity.dismissVoiceFaqFragment();
            } else
            {
                activity.refreshHomeIndexPage();
            }
        } else
        if ("FORCE_UPDATE_TAG".equals(intent.getAction()))
        {
            String s = intent.getStringExtra("message");
            activity.downloadTaskKey = intent.getStringExtra("message_model");
            activity.isForceUpdate = ApplicationCache.getInstance().getBootServiceDataModel().isForceUpdate;
            activity.showCtripDialog(CtripDialogType.EXCUTE, "FORCE_UPDATE_TAG", title, s, "\u7acb\u5373\u5347\u7ea7", "\u53d6\u6d88\u9000\u51fa");
            AppConfigUtil.setCheckUpdate(false);
        } else
        if ("NEW_VERSION_TAG".equals(intent.getAction()))
        {
            activity.needUpdateDialog = true;
            activity.newVersionTitle = intent.getStringExtra("MESSAGE_TITLE");
            activity.newVersionMessage = intent.getStringExtra("message");
            activity.downloadTaskKey = intent.getStringExtra("message_model");
            if (!activity.isPaused)
            {
                activity.checkUpdateAlert();
                activity.needUpdateDialog = false;
            }
        } else
        if ("CTRIP_AD_UPDATE".equals(intent.getAction()))
        {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("home");
            if (fragment != null && (fragment instanceof CtripHomeIndexFragment))
            {
                ((CtripHomeIndexFragment)fragment).updateBannerView2();
            }
        } else
        if ("TRAVEL_LIST_NUM".equals(intent.getAction()))
        {
            int i = SessionCache.getInstance().getOrderNumForTravleList();
            if (activity.travellerTabButton != null)
            {
                activity.travellerTabButton.setMessageIconVisible(i > 0);
                if (i > 0)
                {
                    activity.setTravelRedPoint(true);
                }
            }
        } else
        if ("TAG_UPDATE_NATIVE_PAGE".equals(intent.getAction()))
        {
            String info = intent.getStringExtra("info");
            if (!StringUtil.isEmpty(info))
            {
                try
                {
                    String pageName = (new JSONObject(info)).getString("pageName");
                    if (!StringUtil.isEmpty(pageName) && pageName.equalsIgnoreCase("use_car_order_finished_notification"))
                    {
                        (new Thread(new CtripHomeActivity$13$1(this))).start();
                    }
                }
                catch (JSONException jsonexception)
                {
                    jsonexception.printStackTrace();
                }
            }
        }
    }

    final CtripHomeActivity activity;

}
