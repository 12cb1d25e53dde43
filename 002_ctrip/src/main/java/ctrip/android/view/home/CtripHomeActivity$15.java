package ctrip.android.view.home;

import android.support.v4.app.Fragment;
import android.view.View;

import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.unicom.R;
import ctrip.android.view.global.search.GlobalHomeSearchFragment;
import ctrip.android.view.schedule.fragment.ScheduleMainFragment;
import ctrip.android.view.schedule.receiver.ScheduleNotificationManager;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.AppConfigUtil;
import ctrip.base.logical.component.widget.TabInfo;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.database.DbUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.myctrip.MyTravelListSender;
import ctrip.sender.system.LoadSender;

class CtripHomeActivity$15
    implements android.view.View.OnClickListener
{

    CtripHomeActivity$15(CtripHomeActivity ctriphomeactivity)
    {
        super();
        activity = ctriphomeactivity;
    }

    @Override
    public void onClick(View view)
    {
        if (!ClickUtil.isFastDoubleClick() && activity.tabHost != null)
        {
            TabInfo tabinfo = activity.tabHost.getCurrentTab();
            String s;
            if (tabinfo != null)
            {
                s = tabinfo.tag;
            } else
            {
                s = "";
            }
            switch (view.getId())
            {
            case R.id.home:
                CtripActionLogUtil.logCode("c_home");
                if (!"home".equals(s))
                {
                    activity.hasTravelFragmentVisible();
                    activity.dismissVoiceInquireFragment();
                    activity.tabHost.setCurrentTabByTag("home");
                    activity.tabHost.findViewById(R.id.home).setSelected(true);
                    activity.tabHost.findViewById(R.id.search).setSelected(false);
                    activity.tabHost.findViewById(R.id.traveller).setSelected(false);
                    activity.tabHost.findViewById(R.id.call).setSelected(false);
                    activity.tabHost.findViewById(R.id.myctrip).setSelected(false);
                }
                break;

            case R.id.search:
                CtripActionLogUtil.logCode("c_global_search");
                if (!"GlobalHomeSearchFragment".equals(s))
                {
                    activity.hasTravelFragmentVisible();
                    activity.dismissVoiceInquireFragment();
                    if ("GlobalHomeSearchFragment".equals(s))
                    {
                        if (activity.getSupportFragmentManager() != null)
                        {
                            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("GlobalHomeSearchFragment");
                            if (fragment != null && (fragment instanceof GlobalHomeSearchFragment))
                            {
                                GlobalHomeSearchFragment searchfragment = new GlobalHomeSearchFragment();
                                FragmentUtil.addFragment(activity.getSupportFragmentManager(), searchfragment, searchfragment.getTagName());
                            }
                        }
                        break;
                    }
                    activity.tabHost.setCurrentTabByTag("GlobalHomeSearchFragment");
                    activity.tabHost.findViewById(R.id.home).setSelected(false);
                    activity.tabHost.findViewById(R.id.search).setSelected(true);
                    activity.tabHost.findViewById(R.id.traveller).setSelected(false);
                    activity.tabHost.findViewById(R.id.call).setSelected(false);
                    activity.tabHost.findViewById(R.id.myctrip).setSelected(false);
                }
                break;

            case R.id.traveller:
                CtripActionLogUtil.logCode("c_vacation_schedule");
                activity.hasTravelFragmentVisible();
                activity.dismissVoiceInquireFragment();
                if ("TravelScheduleFragment".equals(s))
                {
                    if (activity.getSupportFragmentManager() != null)
                    {
                        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("TravelScheduleFragment");
                        if (fragment != null && (fragment instanceof ScheduleMainFragment) && MyTravelListSender.getInstance().canBeCalledContinusly())
                        {
                            ((ScheduleMainFragment)fragment).refreshData();
                        }
                    }
                    break;
                }
                if (activity.getSupportFragmentManager() != null)
                {
                    Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("TravelScheduleFragment");
                    if (fragment != null && (fragment instanceof ScheduleMainFragment))
                    {
                        ScheduleMainFragment schedulefragment = (ScheduleMainFragment)fragment;
                        if (MyTravelListSender.getInstance().canBeCalledContinusly())
                        {
                            schedulefragment.loadData(true);
                        }
                    }
                }
                if (activity.travellerTabButton != null)
                {
                    activity.travellerTabButton.setMessageIconVisible(false);
                }
                ScheduleNotificationManager.getInstance().clearRedPoint();
                activity.clearTravelRedPoint();
                activity.tabHost.setCurrentTabByTag("TravelScheduleFragment");
                activity.tabHost.findViewById(R.id.home).setSelected(false);
                activity.tabHost.findViewById(R.id.search).setSelected(false);
                activity.tabHost.findViewById(R.id.traveller).setSelected(true);
                activity.tabHost.findViewById(R.id.call).setSelected(false);
                activity.tabHost.findViewById(R.id.myctrip).setSelected(false);
                break;

            case R.id.call:
                CtripActionLogUtil.logCode("c_call");
                if (!"voice".equals(s))
                {
                    activity.hasTravelFragmentVisible();
                    activity.pendingVoicePage = -1;
                    activity.tabHost.setCurrentTabByTag("voice");
                    activity.tabHost.findViewById(R.id.home).setSelected(false);
                    activity.tabHost.findViewById(R.id.search).setSelected(false);
                    activity.tabHost.findViewById(R.id.traveller).setSelected(false);
                    activity.tabHost.findViewById(R.id.call).setSelected(true);
                    activity.tabHost.findViewById(R.id.myctrip).setSelected(false);
                }
                break;

            case R.id.myctrip:
                CtripActionLogUtil.logCode("c_my_ctrip");
                activity.hasTravelFragmentVisible();
                activity.dismissVoiceInquireFragment();
                activity.tabHost.setCurrentTabByTag("MyCtripHomeFragmentV2");
                activity.tabHost.findViewById(R.id.home).setSelected(false);
                activity.tabHost.findViewById(R.id.search).setSelected(false);
                activity.tabHost.findViewById(R.id.traveller).setSelected(false);
                activity.tabHost.findViewById(R.id.call).setSelected(false);
                activity.tabHost.findViewById(R.id.myctrip).setSelected(true);
                if (!AppConfigUtil.isAirportDataLoading() && DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_4) == 1)
                {
                    AppConfigUtil.setAirportDataLoading(true);
                    SenderResultModel senderresultmodel = LoadSender.getInstance().sendGetAirportCityData();
                    CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderresultmodel);
                    builder.setFlagE(true);
                    builder.addActivityEntry(new CtripHomeActivity$15$1(this));
                    BusinessDialogHelper.sendServer(builder.build(), null, activity);
                }
                break;

            case R.id.btn1:
                activity.newFunctionLayout.setVisibility(8);
                activity.runDeferredInit();
                activity.needsInit = false;
                break;

            default:
                break;
            }
        }
    }

    final CtripHomeActivity activity;
}
