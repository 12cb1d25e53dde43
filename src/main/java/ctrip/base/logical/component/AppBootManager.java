/*
 * Drives application start-up and keeps the app reacting to network, update and phone-call events
 * afterwards. initApplication prepares logging, the database, configuration from the raw config
 * resource and, only in the process named after the package, the SIP context, dial view and
 * initial network type; the other methods (ids, services, receivers, update checks) are called
 * separately. checkBootTime starts a UrlTestThread that reports codes to one handler, which runs
 * the server-time sync, update checks and cache clearing and passes unknown codes to syncHandler.
 * Update notices are written to AppConfigUtil and sent as local broadcasts. Cellular calls and
 * hang-up broadcasts tear down VoIP, and the activity stored by setActivity is told about it.
 */
package ctrip.base.logical.component;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.TelephonyManager;

import com.facebook.dalvik.DalvikInternals;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInterruptor;
import ctrip.android.pushsdk.PushClient;
import ctrip.android.unicom.R;
import ctrip.android.view.voip.CtripDailView;
import ctrip.android.view.voip.CtripSipCallCenter;
import ctrip.android.view.voip.CtripVoipActivity;
import ctrip.android.view.voip.exception.CtripSipException;
import ctrip.android.view.voip.manager.CtripCallStatusManager;
import ctrip.android.view.voip.receiver.CtripVoipHeadsetReceiver;
import ctrip.android.view.voip.util.CtripSip;
import ctrip.android.view.voip.util.CtripSipCallBack;
import ctrip.android.view.voip.util.ctrip_app;
import ctrip.base.logical.component.AppConfigUtil;
import ctrip.base.logical.component.CallOverlayManager;
import ctrip.base.logical.component.UrlTestThread;
import ctrip.base.logical.util.ProcessInit;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.controller.AppConfig;
import ctrip.business.controller.BusinessConfig;
import ctrip.business.comm.KeepAliveManager;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.orm.DbManage;
import ctrip.business.util.ChannelUtil;
import ctrip.business.util.EncodeUtil;
import ctrip.business.util.LogUtil;
import ctrip.business.util.VersionControlUtil;
import ctrip.business.viewmodel.BootServiceDataModel;
import ctrip.foundation.AppInit;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.FileStore;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.commonality.httpsender.system.CtripAppUpdateManager;
import ctrip.sender.commonality.httpsender.system.IAppUpdate;
import ctrip.sender.flight.board.bean.FlightBoardCacheBean;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

class AppBootManager
{

    /**
     * Static, so it is shared by every AppBootManager; once set, startSyncThread starts no further
     * sync threads for the life of the process.
     */
    private static boolean threadStarted = false;

    /**
     * The UrlTestThread most recently started by checkBootTime.
     */
    UrlTestThread syncTask = null;
    /**
     * -2 means no network type has been recorded yet; otherwise it holds a value from
     * normalizeNetworkType, so all mobile variants are stored as 0.
     */
    int networkType = -2;

    CtripBaseApplication app;
    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs this manager, and every case below runs there.
     */
    private Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg)
        {
            switch (msg.what) {
            // The codes of the start's data sync (sent by syncTask's requests) are the boot
            // handler's.
            default:
                syncHandler.handleMessage(msg);
                break;

            // This code is handled here only to start the server-time sync thread; repeated
            // messages do nothing once threadStarted is set.
            case 12345678: 
                startSyncThread();
                break;
                
            case UrlTestThread.BACKUP_SYSCODE_TEST_SUCCESS:
                break;

            case UrlTestThread.BACKUP_SYSCODE_TEST_FAIL:
                break;

            case UrlTestThread.SYSCODE_TEST_CHANGED_FAIL:
                // A failed system-code change falls back to an explicit app update request.
                checkAppUpdate();
                break;
                
            case UrlTestThread.SYSCODE_TEST_SHOULD_FINISH:
                // Drops everything held in ApplicationCache, including the boot service data the
                // update notices read.
                ApplicationCache.getInstance().clear();
                break;

            case UrlTestThread.VALID_SYSCODE:
                break;

            case UrlTestThread.START_SYSTEM_CONNECTION:
                NetworkUtil.RefreshAppConnectionNumDependOnNetworkType();
                break;

            case UrlTestThread.SHOW_NEW_FLIGHT_GUIDE:
                // Without a foreground activity the update notice is broadcast instead
                if (app.getCurrentActivity() == null) 
                {
                    // isAppUpdate false means a plain new-version notice; when it is true, a
                    // notice is sent only if the update is forced.
                    if (!BusinessController.isAppUpdate) 
                        showNewVersionNotice();
                    else 
                        if (AppConfigUtil.isForceUpdate()) 
                            showForceUpdateNotice();
                }
                break;

            case UrlTestThread.NO_NEW_VERSION: 
                // Re-posts to this same handler, so the SHOW_NEW_FLIGHT_GUIDE case applies its
                // no-foreground-activity check before any notice is sent.
                if (AppConfigUtil.isNewVersion())
                    handler.sendEmptyMessage(UrlTestThread.SHOW_NEW_FLIGHT_GUIDE);
                break;
                
            case UrlTestThread.FORCE_UPDATE_VERSION:
                // The String payload is only checked here; showForceUpdateNotice takes its text
                // and link from the boot service data model.
                if (msg.obj != null && msg.obj instanceof String)
                    showForceUpdateNotice();
                break;

            }

        }
    };
    /**
     * Receives every message code the main handler does not handle itself.
     */
    private Handler syncHandler = new AppBootManager$1(this);
    private boolean pendingVoip = false;
    /**
     * A ringing or off-hook cellular call ends any VoIP session with isNetworkOk false; idle and
     * other states are ignored.
     */
    private PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state)
            {
                case TelephonyManager.CALL_STATE_RINGING:
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    interruptVoip(false);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Set by setActivity; interruptVoip notifies this activity when it is a VoIP or base activity.
     */
    private Activity activity;
    /**
     * Only stored and returned here through setDialogShowing and isDialogShowing.
     */
    private boolean dialogShowing;
    /**
     * Created only in the main process by initApplication; getDailView returns null before that or
     * in other processes.
     */
    private CtripDailView dailView;

    AppBootManager(CtripBaseApplication app)
    {
        this.app = app;
    }

    /**
     * Builds the label stored with AppConfigUtil.setNetworkTypeName: an operator label plus 2G or
     * 3G for mobile types, WIFI for type 1. Any other normalized type leaves the stored label
     * unchanged.
     */
    private void logNetworkType(int networkType)
    {
        int i;
        int telephonyType;
        String operatorName;
        i = normalizeNetworkType(networkType);
        TelephonyManager phoneIO = (TelephonyManager)app
                .getSystemService("phone");
        if(phoneIO != null)
        {
            operatorName = phoneIO.getSubscriberId();
            telephonyType = phoneIO.getNetworkType();
        } else
        {
            telephonyType = 0;
            operatorName = null;
        }
        if(operatorName != null)
        {
            // Matches the start of the subscriber id against fixed prefixes; an unmatched or null
            // id gives an empty operator label, so the stored name is just 2G or 3G.
            if(operatorName.startsWith("46000") || operatorName.startsWith("46002") || operatorName.startsWith("46007"))
                operatorName = "\u79fB\u52A8";
            else
                if(operatorName.startsWith("46001"))
                    operatorName = "\u8054\u901A";
                else
                    if(operatorName.startsWith("46003"))
                        operatorName = "\u7535\u4FE1";
                    else
                        operatorName = "";
        } else
        {
            operatorName = "";
        }
        if(i == 0)
        {
            switch(telephonyType)
            {
            // These are TelephonyManager's GPRS, EDGE, CDMA and 1xRTT codes; every other code,
            // including 0 for unknown or no TelephonyManager, is labelled 3G.
            case 1: // '\001'
            case 2: // '\002'
            case 4: // '\004'
            case 7: // '\007'
                AppConfigUtil.setNetworkTypeName((new StringBuilder(String.valueOf(operatorName))).append("2G").toString());
                break;

            default:
                AppConfigUtil.setNetworkTypeName((new StringBuilder(String.valueOf(operatorName))).append("3G").toString());
                break;
            }
        } else
        if(i == 1)
        {
            AppConfigUtil.setNetworkTypeName("WIFI");
        }
    }

    /**
     * Example: 0 and 5 both normalize to 0, so they count as the same; 1 and 0 do not.
     */
    final boolean isSameNetworkType(int NetworkType1, int NetworkType2)
    {
        return normalizeNetworkType(NetworkType1) == normalizeNetworkType(NetworkType2);
    }

    /**
     * Folds ConnectivityManager mobile types 0, 2, 3, 4 and 5 into 0 so switching between mobile
     * variants is not treated as a network change; other values, such as 1 for Wi-Fi, pass through
     * unchanged.
     */
    private int normalizeNetworkType(int NetworkType)
    {
        if(NetworkType == 0 || NetworkType == 2 || NetworkType == 3 || NetworkType == 4 || NetworkType == 5)
        {
            NetworkType = 0;
        }
        return NetworkType;
    }

    /**
     * With the key removed, the next checkBootTime reads the default 0 and always starts its
     * UrlTestThread with true.
     */
    static void clearBootTimestamp()
    {
        CtripBaseApplication.getInstance().getSharedPreferences("kLastTestUrlInfoKey", Context.MODE_PRIVATE).edit().remove("kBootAppTimestampKey").commit();
    }

    /**
     * A clientID file found under FileStore.sdRootPath is written through VersionControlUtil and
     * then deleted, so it is read only once. sdRootPath is set by loadAppConfig, which must run
     * first for this path to be right.
     */
    final void initClientId()
    {
        if((new File((new StringBuilder(String.valueOf(FileStore.sdRootPath))).append("clientID").toString())).exists())
        {
            VersionControlUtil.writeClientID((String)FileStore.readObject("clientID"));
            FileStore.delete("clientID");
        } else
        {
            VersionControlUtil.writeClientID(VersionControlUtil.getClientID(""));
        }
    }

    /**
     * Prefers the telephony device id and falls back to the Wi-Fi MAC without colons when no
     * TelephonyManager is available.
     */
    final void initDeviceId()
    {
        String clientId;
        TelephonyManager tm = (TelephonyManager)app
                .getSystemService("phone");
        if(tm != null)
            clientId= tm.getDeviceId();
        else
            clientId = getMacAddress();
        if(StringUtil.isEmpty(clientId))
            clientId = "00000000000000000000";
        BusinessController.setAttribute(CacheKeyEnum.client_id_createByClient, clientId);
        // The copy to clientIDFromClient.txt is written only when external storage is mounted; it
        // also depends on sdRootPath from loadAppConfig.
        if(Environment.getExternalStorageState().equals("mounted"))
            FileStore.writeFile(clientId, (new StringBuilder(String.valueOf(FileStore.sdRootPath))).append("clientIDFromClient.txt").toString(), false);
    }

    /**
     * Each call registers another receiver with the application context, which stays registered
     * for the app's lifetime.
     */
    final void registerConnectivityReceiver()
    {
        IntentFilter commonFilter = new IntentFilter();
        commonFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        BroadcastReceiver commonReceive = new BroadcastReceiver()
        {
          final AppBootManager manager = AppBootManager.this;

          public void onReceive(Context context, Intent intent)
          {
            if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE"))
            {
              NetworkInfo networkInfo = (NetworkInfo)intent.getParcelableExtra("networkInfo");
              if (networkInfo != null)
              {
                int type = networkInfo.getType();
                NetworkInfo.State state = networkInfo.getState();
                // Disconnecting, disconnected and suspended events are skipped, so networkType
                // keeps the last connected type across an outage; for example, Wi-Fi, then
                // disconnected, then Wi-Fi again causes no reset.
                if ((state != NetworkInfo.State.DISCONNECTING) && (state != NetworkInfo.State.DISCONNECTED) && (state != NetworkInfo.State.SUSPENDED))
                {
                  // the network type changed: drop open connections and cached server addresses
                  if ((this.manager.networkType != -2) && (!this.manager.isSameNetworkType(this.manager.networkType, type)))
                  {
                    KeepAliveManager.getInstance().closeAllAsync();
                    BusinessController.setAttribute(CacheKeyEnum.ip, "");
                    BusinessController.setAttribute(CacheKeyEnum.ipForPayment, "");
                    this.manager.logNetworkType(type);
                  }
                  // Stored even when nothing changed, so the first event after -2 only sets the
                  // baseline and does not close connections.
                  this.manager.networkType = this.manager.normalizeNetworkType(type);
                }
              }
            }
          }
        };
        app.registerReceiver(commonReceive, commonFilter);
    }

    /**
     * Push enabled starts the push client and overlay manager; push disabled loads focus flights
     * instead. In both cases the headset and hang-up receivers and the call-state listener are
     * registered, once more on each call.
     */
    final void startServices()
    {
        // The flag is written on each start, so the stored value always follows
        // BusinessConfig.pushEnabled.
        SharedPreferences sp = app.getSharedPreferences("ConfigSetting", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putBoolean("push", BusinessConfig.pushEnabled);
        ed.commit();
        if(!BusinessConfig.pushEnabled)
        {
            FlightBoardCacheBean cacheBean = FlightBoardCacheBean.getInstance();
            // The database is read here only when the cached list is null or empty.
            if (cacheBean.focusFlightModelList == null || cacheBean.focusFlightModelList.size() == 0)
            {
                cacheBean.focusFlightModelList = FlightDBUtils.getAllFocusFlights();
            }
            // 启动航班更新定时
            handler.postDelayed(new Runnable() {

                @Override
                public void run()
                {
                    // Runs once, 90000 ms (90 s) later, and replaces the list from the database
                    // whatever it then holds.
                    FlightBoardCacheBean.getInstance().focusFlightModelList = FlightDBUtils.getAllFocusFlights();
                }

            }, 90000L);
        } else
        {
            // An empty cached client id is replaced by the value VersionControlUtil.getClientID
            // returns.
            String clientId = BusinessController.getAttribute(CacheKeyEnum.client_id);
            if(StringUtil.isEmpty(clientId))
                clientId = VersionControlUtil.getClientID(clientId);
            PushClient pushManager = PushClient.getInstance(app.getApplicationContext());
            pushManager.setDebugMode(false);
            pushManager.setServer("push.example", 80);
            LogUtil.d((new StringBuilder("clientID = ")).append(clientId).toString());
            pushManager.setClientId(clientId);
            pushManager.start();
            CallOverlayManager.getInstance().start();
        }
        // 注册耳机广播接收者
        IntentFilter headSetIntentFilter = new IntentFilter();
        headSetIntentFilter.addAction(Intent.ACTION_HEADSET_PLUG);

        // This custom action goes to the headset receiver together with the headset plug action.
        headSetIntentFilter.addAction("CTRIP_VOIP_TIME_CHANGE");

        BroadcastReceiver bluetoothReceive = new CtripVoipHeadsetReceiver();
        app.registerReceiver(bluetoothReceive, headSetIntentFilter);
        // 注册挂断广播接收者
        BroadcastReceiver receiver = new VoipHangupReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("CTRIP_VOIP_STATE_CHANGE");
        app.registerReceiver(receiver, filter);
        TelephonyManager telMgr = (TelephonyManager)app
                .getSystemService(Context.TELEPHONY_SERVICE);
        if(telMgr != null)
        {
            // Without a TelephonyManager no call-state listener is registered, so cellular calls
            // do not interrupt VoIP.
            telMgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    /**
     * Runs on the thread started by startSyncThread. A null or empty localDateTime leaves
     * DateUtil's server time unchanged.
     */
    final void syncServerTime()
    {
        BootServiceDataModel data = ApplicationCache.getInstance().getBootServiceDataModel();
        String serverTime = data.localDateTime;
        if(serverTime != null && !"".equals(serverTime))
        {
            Calendar calendar = DateUtil.toCalendar(serverTime);
            Calendar serverCalendar = calendar;
            DateUtil.setServerTime(serverCalendar.getTimeInMillis());
        }
    }

    /**
     * Reads the version code from the channel utility and the raw config resource into AppConfig,
     * then creates the SD folder. Each failure is logged and swallowed, so start-up continues with
     * whatever fields were already set.
     */
    private void loadAppConfig()
    {
        InputStream in = null; Properties prop;
        try
        {
            String vision;
            vision = ChannelUtil.getAppVersionCode(app);
            if(!StringUtil.isEmpty(vision))
                AppConfig.versionCode = Integer.valueOf(vision);
            prop = new Properties();
            
            in = app.getResources().openRawResource(R.raw.config);
            if(in != null)
            {
                prop.load(in);
                // An empty or incomplete config is only logged; the code below still runs.
                if(prop == null || prop.size() == 0)
                    LogUtil.e("\u4E25\u91CD\u9519\u8BEF\uFF0Cconfig\u6587\u4EF6\u4E3A\u7A7A\uFF01");
                String SYSTEMCODE_SSL;
                String SYSTEMCODE;
                String CURRENT_APP;
                String APPFOLDER;
                String VERSION;
                VERSION = prop.getProperty("VERSION");
                SYSTEMCODE = prop.getProperty("SYSTEMCODE");
                SYSTEMCODE_SSL = prop.getProperty("SYSTEMCODE_SSL");
                CURRENT_APP = prop.getProperty("CURRENT_APP");
                APPFOLDER = prop.getProperty("APPFOLDER");
                if(StringUtil.isEmpty(VERSION) || StringUtil.isEmpty(SYSTEMCODE) || 
                        StringUtil.isEmpty(SYSTEMCODE_SSL) || 
                        StringUtil.isEmpty(CURRENT_APP) || 
                        StringUtil.isEmpty(APPFOLDER))
                    LogUtil.e("\u4E25\u91CD\u9519\u8BEF\uFF0Cconfig\u6587\u4EF6\u5185 \u5173\u952E\u6570\u636E\u4E3A\u7A7A\uFF01");
                // A missing key makes trim throw a NullPointerException; the generic catch logs
                // it, and the later AppConfig fields and sdRootPath are not assigned.
                AppConfig.version = VERSION.trim();
                AppConfig.clientVersion = AppConfig.appVersion = AppConfig.version;
                AppConfig.systemCode = SYSTEMCODE.trim();
                AppConfig.systemCodeSsl = SYSTEMCODE_SSL.trim();
                AppConfig.currentApp = CURRENT_APP;
                // Example: APPFOLDER "x" on storage path /sdcard gives "/sdcard/x/", the root
                // every FileStore path in this class is appended to.
                FileStore.sdRootPath = (new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().getPath()))).append("/").append(APPFOLDER).append("/").toString();
                File SD_File_path = new File(FileStore.sdRootPath);
                SD_File_path.mkdirs();
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                if(in != null)
                    in.close();
            }catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the boot service update data into AppConfigUtil and broadcasts NEW_VERSION_TAG
     * locally.
     */
    final void showNewVersionNotice()
    {
        SharedPreferences sp = app.getSharedPreferences("keyHomeTime", Context.MODE_PRIVATE);
        long endTime = sp.getLong("spEndTime", 0L);
        // spEndTime 0 (never set) or a time already reached lets the notice through; an end time
        // still in the future suppresses it, so nothing is stored or sent.
        if(endTime == 0L || System.currentTimeMillis() >= endTime)
        {
            BootServiceDataModel data = ApplicationCache.getInstance().getBootServiceDataModel();
            AppConfigUtil.setServerVersion(data.serverVersion);
            AppConfigUtil.setUpdateRemark(data.updateRemark);
            AppConfigUtil.setUpdateUrl(data.updateURL);
            AppConfigUtil.setHasNewVersion(true);
            Intent intent = new Intent("NEW_VERSION_TAG");
            // A non-empty remarkTitle replaces this default title built from the server version.
            String alertTitle = "\u53D1\u73B0\u65B0\u7248\u672C" + data.serverVersion;
            String tmpMessage = data.remarkTitle;
            if(!StringUtil.isEmpty(tmpMessage))
                alertTitle = tmpMessage;
            intent.putExtra("MESSAGE_TITLE", alertTitle);
            // A non-empty hotline suffix is sent instead of the update remark.
            intent.putExtra("message", StringUtil.isEmpty(ServicePhoneUtil.getHotlineSuffix()) ? data.updateRemark : ServicePhoneUtil.getHotlineSuffix());
            intent.putExtra("message_model", data.updateURL);
            LocalBroadcastManager.getInstance(app).sendBroadcast(intent);
        }
    }

    /**
     * Unlike the new-version notice, this one has no time window: it always clears hasNewVersion,
     * sets forceUpdate and broadcasts FORCE_UPDATE_TAG.
     */
    final void showForceUpdateNotice()
    {
        AppConfigUtil.setHasNewVersion(false);
        AppConfigUtil.setForceUpdate(true);
        BootServiceDataModel data = ApplicationCache.getInstance().getBootServiceDataModel();
        AppConfigUtil.setServerVersion(data.serverVersion);
        AppConfigUtil.setUpdateRemark(data.updateRemark);
        AppConfigUtil.setUpdateUrl(data.updateURL);
        Intent intent = new Intent("FORCE_UPDATE_TAG");
        String alertTitle = "\u53D1\u73B0\u65B0\u7248\u672C" + data.serverVersion;
        String tmpMessage = data.remarkTitle;
        if(!StringUtil.isEmpty(tmpMessage))
            alertTitle = tmpMessage;
        intent.putExtra("MESSAGE_TITLE", alertTitle);
        intent.putExtra("message", StringUtil.isEmpty(ServicePhoneUtil.getHotlineSuffix()) ? data.updateRemark : ServicePhoneUtil.getHotlineSuffix());
        intent.putExtra("message_model", data.updateURL);
        LocalBroadcastManager.getInstance(app).sendBroadcast(intent);
    }

    /**
     * Returns the Wi-Fi MAC with colons removed, or an empty string when the WifiManager,
     * connection info or MAC is null.
     */
    private String getMacAddress()
    {
        WifiManager wifiMgr = (WifiManager)CtripBaseApplication.getInstance().getSystemService("wifi");
        WifiInfo wifiInfo;
        if(wifiMgr != null)
        {
            wifiInfo = wifiMgr.getConnectionInfo();
            if(wifiInfo != null && wifiInfo.getMacAddress() != null)
                return wifiInfo.getMacAddress().replace(":", "");
        }
        return "";
    }

    /**
     * Called by VoipHangupReceiver. If hangUp throws, unregister is skipped; the exception is only
     * printed.
     */
    void hangUpVoip()
    {
        try
        {
            CtripSip.hangUp();
            CtripSip.unregister();
        }
        catch(CtripSipException e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the value as the o_first_splash_shown metric, tagged with the device model and SDK
     * version.
     */
    public void reportSplashShown(long timeSpan)
    {
        Map<String, String> subInfo = new HashMap<String, String>();
        subInfo.put("model", DensityUtil.getDeviceModel());
        subInfo.put("sdk", String.valueOf(DensityUtil.getSdkVersion()));
        CtripActionLogUtil.logMetrics("o_first_splash_shown", (double) timeSpan, subInfo);
    }

    /**
     * Replaces the activity that interruptVoip notifies; a pending interrupt is replayed once with
     * the network flag saved on the application.
     */
    void setActivity(Activity activity)
    {
        this.activity = activity;
        if(pendingVoip)
        {
            pendingVoip = false;
            interruptVoip(app.isNetworkOk);
        }
    }

    /**
     * Marks the VoIP status as finished, hangs up and unregisters SIP and drops all SIP callbacks,
     * then notifies the stored activity if it is not finishing.
     */
    void interruptVoip(boolean isNetworkOk)
    {
        // Saved on the application so setActivity can replay an interrupt with the same flag.
        app.isNetworkOk = isNetworkOk;
        CtripCallStatusManager.setVoIPStatus(CtripCallStatusManager.VoIPStatus.FINISHED);
        CtripSipCallCenter.getInstance().setShowExcuteDialog(true);
        if(CtripCallStatusManager.getVoIPStatus() == CtripCallStatusManager.VoIPStatus.REGING || CtripCallStatusManager.getVoIPStatus() == CtripCallStatusManager.VoIPStatus.TRYING||
                CtripCallStatusManager.getVoIPStatus() == CtripCallStatusManager.VoIPStatus.CALLING||CtripCallStatusManager.getVoIPStatus() == CtripCallStatusManager.VoIPStatus.FINISHED||
                CtripCallStatusManager.getVoIPStatus() == CtripCallStatusManager.VoIPStatus.INTERRUPT||
                CtripCallStatusManager.getVoIPStatus() == CtripCallStatusManager.VoIPStatus.HUNGUP)
        {
            ctrip_app.hangup();
            CtripSipCallBack.removeALLListener();
            ctrip_app.un_reg();
        }
        // Activities that are neither CtripVoipActivity nor CtripBaseActivityV2, or a null
        // activity, get no notice.
        if(activity != null)
        {
            if(activity instanceof CtripVoipActivity)
            {
                CtripVoipActivity voip = (CtripVoipActivity)activity;
                if(voip != null && !voip.isFinishing())
                    voip.interuptVoip(isNetworkOk);
            }else if(activity instanceof CtripBaseActivityV2)
            {
                // This local variable hides the field; both refer to the same object.
                CtripBaseActivityV2 activity=(CtripBaseActivityV2) this.activity;
                if(activity!=null&&!activity.isFinishing())
                    ActivityInterruptor.onVoipInterrupted(isNetworkOk, activity);
             }
        }
    }

    /**
     * Steps up to loadAppConfig run in every process; the rest runs only where the process name
     * equals the package name.
     */
    void initApplication()
    {
        EncodeUtil.setInfo(false, app);
        DbManage.init(app);
        AppInit.init(app);
        LogUtil.d("dev:BaseApplication.onCreate()");

        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager am = (ActivityManager)app.getSystemService("activity");
        // Keeps the name of the running process whose pid matches this one; if none matches,
        // processName stays empty and the main-process block is skipped.
        for (android.app.ActivityManager.RunningAppProcessInfo process: am.getRunningAppProcesses())
            processName = process.pid == pid?process.processName:processName;

        LogUtil.e((new StringBuilder("**processName**==")).append(processName).append("**").append(app.getPackageName()).append(" instance:").append(app).toString());
        // Only on ARM devices with SDK_INT 10 or lower.
        if(DensityUtil.isArmCpu())
        {
            int SDK_INT = 0;
            SDK_INT = android.os.Build.VERSION.SDK_INT;
            if(SDK_INT <= 10)
            {
                try
                {
                    if(DalvikInternals.a())
                        DalvikInternals.replaceLinearAllocBuffer(DalvikInternals.b(), 0x800000, 4096);
                }
                catch (Exception e)
                {
                    // Enlarging the LinearAlloc buffer is best effort
                }
            }
        }
        // Set here only if unset so loadAppConfig and other early calls find an application; the
        // main-process block sets it again unconditionally.
        if(BusinessController.getApplication() == null)
            BusinessController.setApplication(app);
           
        // Must run before any FileStore path is built, because it sets sdRootPath.
        loadAppConfig();

        LogUtil.d((new StringBuilder("dev:processName = ")).append(processName).append(",getPackageName()=").append(app.getPackageName()).toString());
        // Secondary processes of the app stop here, so they get no dial view, SIP context or
        // network baseline.
        if(processName.equals(app.getPackageName()))
        {
            BusinessController.setApplication(app);
            BusinessController.setAttribute(CacheKeyEnum.mac, getMacAddress());
            LogUtil.e((new StringBuilder("**sAppInstance**==")).append(app).toString());
            
            if (DensityUtil.isArmCpu()) {
                CtripSip.context = app.getApplicationContext();
                if (Build.VERSION.SDK_INT <= 10) {
                    CtripActionLogUtil.getInstance();
                }
            }
            ProcessInit.init();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ProcessInit.init();
                }
            }).start();

            dailView = new CtripDailView(app.getApplicationContext());
            LogUtil.e((new StringBuilder("**end**==")).append(System.currentTimeMillis()).toString());
            // Records the current type as the baseline, so the connectivity receiver's first event
            // can already detect a change; without an active network networkType stays -2.
            ConnectivityManager connectManager = (ConnectivityManager)app.getSystemService("connectivity");
            if(connectManager != null)
            {
                NetworkInfo androidNetInfo = connectManager.getActiveNetworkInfo();
                if(androidNetInfo != null)
                {
                    int NetworkType = androidNetInfo.getType();
                    logNetworkType(NetworkType);
                    networkType = normalizeNetworkType(NetworkType);
                }
            }
            // The database, config raws, channel, client id and crash handler are prepared once
            // the application is created; that sets initialized.
            handler.post(new AppBootManager$3(this));
        }
    }
    void setDialogShowing(boolean dialogShowing)
    {
        this.dialogShowing = dialogShowing;
    }
    /**
     * The server-time sync runs on a new thread so the boot handler's thread is not blocked.
     */
    void startSyncThread()
    {
        if(!threadStarted)
        {
            threadStarted = true;
            (new Thread(new Runnable() {
                @Override
                public void run() {
                    syncServerTime();
                }
            })).start();
        }
    }
    
    /**
     * Starts a UrlTestThread on every call; the boolean is true only when more than 60000 ms have
     * passed since the last stored boot timestamp, and only then is the timestamp updated.
     */
    void checkBootTime()
    {
        long timeSpan = DateUtil.getCurrentCalendar().getTimeInMillis();
        SharedPreferences sp = app.getSharedPreferences("kLastTestUrlInfoKey", Context.MODE_PRIVATE);
        // Example: stored 1000, now 50000 gives 49000, so false is passed and the stored time
        // stays 1000; now 70000 gives 69000, so true is passed and 70000 is stored.
        if(timeSpan - sp.getLong("kBootAppTimestampKey", 0L) > 60000L)
        {
            sp.edit().putLong("kBootAppTimestampKey", timeSpan).commit();
            syncTask = new UrlTestThread(getHandler(), true);
            syncTask.start();
        } else
        {
            syncTask = new UrlTestThread(getHandler(), false);
            syncTask.start();
        }
    }
    
    /**
     * Passed to each UrlTestThread in checkBootTime; the message codes it handles come from there.
     */
    Handler getHandler(){
        return handler;
    }
    
    CtripDailView getDailView()
    {
        return dailView;
    }
    
    Activity getActivity()
    {
        return activity;
    }
    boolean isDialogShowing()
    {
        return dialogShowing;
    }
    
    /**
     * Sends again the update notice found before home listened for it.
     */
    void replayUpdateNotice()
    {
        // Force update is checked first, so it wins when both flags are set.
        if (AppConfigUtil.isForceUpdate())
            showForceUpdateNotice();
        else if (AppConfigUtil.isNewVersion())
            showNewVersionNotice();
    }

    void checkAppUpdate()
    {
        LogUtil.d("sendCheckAppUpdate in...");
        CtripAppUpdateManager instance = CtripAppUpdateManager.getInstance();
        // the answer shows the new-version or force-update notice (AppBootManager$7)
        instance.setAppUpdateCallBack(new AppBootManager$7(this));
        instance.sendAppUpdateRequest();
    }
}
