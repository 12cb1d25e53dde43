/*
 * Runs the application's boot sequence. It records screen and device data, loads activity and page
 * configuration from raw resources, and then prepares the database. If the database fails, the
 * splash activity is started with an exit flag and all further steps are skipped. Otherwise
 * channel, ad, client ID, connection and crash-handling setup follow, and the application's
 * initialized flag is set last. Results go into static settings such as AppConfig and
 * BusinessConfig and into flags on the application object.
 */
package ctrip.base.logical.component;

import android.content.Intent;
import android.view.Display;
import android.view.WindowManager;

import ctrip.android.activity.config.ActivityConfigManager;
import ctrip.android.page.PageInfoManager;
import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripSplashActivity;
import ctrip.base.logical.component.AppConfigUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.comm.CrashHandler2;
import ctrip.business.controller.AppConfig;
import ctrip.business.controller.BusinessConfig;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.enumclass.BasicPageTypeEnum;
import ctrip.business.util.ChannelUtil;
import ctrip.business.util.LogUtil;
import ctrip.business.util.VersionControlUtil;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.FileStore;
import ctrip.foundation.util.StringUtil;
import ctrip.viewcache.home.HomeCacheBean;
import ctrip.viewcache.util.InitDBUtil;

import java.io.File;
import java.util.ArrayList;

class AppBootManager$3
  implements Runnable
{
  final AppBootManager manager;

  AppBootManager$3(AppBootManager manager)
  {
    this.manager = manager;
  }

  public void run()
  {
    if (AppConfigUtil.isCompatMode())
      this.manager.app.compatMode = true;
    else
      this.manager.app.compatMode = false;
    Display display = ((WindowManager)this.manager.app.getSystemService("window")).getDefaultDisplay();
    AppConfigUtil.setScreenHeight(display.getHeight());
    AppConfigUtil.setScreenWidth(display.getWidth());
    AppConfigUtil.initDeviceInfo();
    BusinessController.setAttribute(CacheKeyEnum.uuid, AppConfigUtil.getUuid());
    ActivityConfigManager.getInstance().loadConfig(R.raw.activitiesinfoconfig);
    PageInfoManager.getInstance(this.manager.app.getApplicationContext()).loadPageInfo(R.raw.pageinfo_train);
    PageInfoManager.getInstance(this.manager.app.getApplicationContext()).loadPageInfo(R.raw.pageinfo_hotel);
    PageInfoManager.getInstance(this.manager.app.getApplicationContext()).loadPageInfo(R.raw.pageinfo_flight);
    PageInfoManager.getInstance(this.manager.app.getApplicationContext()).loadPageInfo(R.raw.pageinfo_h5);
    PageInfoManager.getInstance(this.manager.app.getApplicationContext()).loadPageInfo(R.raw.pageinfo_schedule);
    PageInfoManager.getInstance(this.manager.app.getApplicationContext()).loadPageInfo(R.raw.pageinfo_common);
    boolean dbReady = InitDBUtil.initDB();
    // dbInitialized is written on both paths, so it reads false after a failed boot.
    this.manager.app.dbInitialized = dbReady;
    if (!dbReady)
    {
      // the database could not be prepared, so the splash screen closes the app
      Intent intent = new Intent(this.manager.app, CtripSplashActivity.class);
      intent.putExtra("EXIT_APP", true);
      intent.addFlags(603979776);
      this.manager.app.startActivity(intent);
    }
    else
    {
      BusinessConfig.isDomesticSite = DatabaseAccess.getUserSetting(DatabaseAccess.optionIsDomesticSite).equals("1");
      String channel = DatabaseAccess.getUserSetting(DatabaseAccess.optionMsgChannel);
      LogUtil.e("Channel>>Base Application From DB result:" + channel);
      // The stored channel is replaced from the file when it is empty or equals 8892, compared
      // without regard to case.
      if ((StringUtil.isEmpty(channel)) || ("8892".equalsIgnoreCase(channel)))
      {
        channel = ChannelUtil.getSourceId(this.manager.app);
        LogUtil.e("Channel>>From File result:" + channel);
        // Only a usable file value is written back; a file value of 8892 is still used in memory
        // below but is not stored. Example: stored empty and file 123 gives 123, which is saved
        // and used; stored 8892 and file empty gives an empty channel, so nothing is set below.
        if ((!StringUtil.isEmpty(channel)) && (!"8892".equalsIgnoreCase(channel)))
        {
          LogUtil.e("Channel>>Write To DB result:" + channel);
          DatabaseAccess.saveUserSetting(DatabaseAccess.optionMsgChannel, channel);
          String channelTelephone = ChannelUtil.getChannelTelephone(this.manager.app);
          // The channel phone is saved unless it equals 4000000000.
          if (!"4000000000".equalsIgnoreCase(channelTelephone))
            DatabaseAccess.saveUserSetting(DatabaseAccess.optionMsgChannelPhone, channelTelephone);
        }
      }
      // AppConfig fields are set only for a non-empty channel, so an empty result leaves their
      // earlier values in place.
      if (!StringUtil.isEmpty(channel))
      {
        LogUtil.e("Channel>>Save To Memeory result:" + channel);
        AppConfig.channelId = channel;
        AppConfig.channelIdValue = StringUtil.toInt(channel.trim());
        AppConfig.sourceId = AppConfig.sid = AppConfig.channel = channel;
      }
      ApplicationCache.getInstance().initExtSourceDataModelByDBValue();
      ApplicationCache.getInstance().initExtSourceIdCacheTimeLengthByDBValue();
      CtripActionLogUtil.initAppEnvironment(this.manager.app);
      HomeCacheBean homeCacheBean = HomeCacheBean.getInstance();
      homeCacheBean.adListFromDataBase = DatabaseAccess.getAdUrls(BasicPageTypeEnum.Home);
      // A null ad list is replaced by an empty one, so later readers always get a list.
      if (homeCacheBean.adListFromDataBase == null)
        homeCacheBean.adListFromDataBase = new ArrayList();
      File clientIdFile;
      // SDK 16 and above look for the client ID file in the data directory derived from
      // getFilesDir; older versions use a fixed path.
      if (DensityUtil.getSdkVersion() >= 16)
        clientIdFile = new File(this.manager.app.getFilesDir().getParentFile().getAbsolutePath() + File.separator + "ClientId_Location");
      else
        clientIdFile = new File("/data/data/ctrip.android.unicom/ClientId_Location");
      // An existing file with a non-empty ID is reused; a missing file or empty content falls back
      // to initClientId.
      if ((clientIdFile != null) && (clientIdFile.exists()))
      {
        String clientId = FileStore.readFromFile("ClientId_Location");
        if (!StringUtil.isEmpty(clientId))
          VersionControlUtil.writeClientID(clientId);
        else
          this.manager.initClientId();
      }
      else
      {
        this.manager.initClientId();
      }
      // Connection pooling is off only when the setting is exactly 0; any other value, including
      // empty, turns it on.
      if ("0".equals(DatabaseAccess.getUserSetting(DatabaseAccess.isLongConnectFlag)))
        BusinessConfig.useConnectionPool = false;
      else
        BusinessConfig.useConnectionPool = true;
      // Resource loading runs on its own thread, so boot continues without waiting for it.
      new Thread(new AppBootManager$3$1(this)).start();
      this.manager.initDeviceId();
      // checkBootTime is skipped only when the alert-tip setting is T and the channel is special;
      // if either condition fails, it runs.
      if ((!DatabaseAccess.getUserSetting(DatabaseAccess.isShowSystemAlertTip).equals("T")) || (!ServicePhoneUtil.isSpecialChannel()))
      {
        LogUtil.d("robin:bootApp()");
        this.manager.checkBootTime();
      }
      CrashHandler2.getInstance().init(this.manager.app, "/CTRIPUNICOM/");
      this.manager.registerConnectivityReceiver();
      // Set last, so it becomes true only after every step above has run.
      this.manager.app.initialized = true;
    }
  }
}
