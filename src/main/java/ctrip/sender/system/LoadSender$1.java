/*
 * Applies the results of a two-slot startup task. When the update check succeeds, its response is
 * copied into static keep-alive and business settings, database user settings and the application
 * cache, outdated city list versions are marked and saved, and further requests are started
 * through the enclosing LoadSender. A failed check still sends the handler's progress messages and
 * the global advertisement request, so startup goes on either way. The notice search result is
 * handed to LoadSender.buildNoticeSuccess. Every field is set once at construction and only read
 * by the two callbacks.
 */
package ctrip.sender.system;

import android.os.Handler;

import ctrip.business.cache.ApplicationCache;
import ctrip.business.comm.KeepAliveConfig;
import ctrip.business.controller.BusinessConfig;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.other.OtherUpdateCheckResponse;
import ctrip.business.system.CustomerNoticeSearchResponse;
import ctrip.business.util.LogUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.BootServiceDataModel;
import ctrip.business.viewmodel.CitylistVersionTableModel;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Callback for a two-request task: index 0 is the update check, index 1 the customer notice
 * search. Both outcomes of index 0 end by requesting global advertisements with the captured screen
 * height, width and density.
 */
class LoadSender$1 extends SenderCallBack
{
    /**
     * The enclosing sender, through which every follow-up request made by this callback is issued.
     */
    final LoadSender loadSender;
    /**
     * Supplies the token written into each trace.
     */
    final SenderResultModel resultModel;
    /**
     * Compared with System.currentTimeMillis(), so it must be on that millisecond clock; the
     * traces divide the difference by 1000F, so a start of 1000 and a callback at 3500 report 2.5
     * seconds.
     */
    final long startTime;
    /**
     * When true, a successful update check writes "0" to the clientIdChanged user setting.
     */
    final boolean resetSetting;
    /**
     * May be null; each message send and the system parameter request check it first, while the
     * advertisement requests receive it as it is.
     */
    final Handler handler;
    /**
     * Screen height, width and density are only forwarded to sendGetAllGlobalAdvertise.
     */
    final int screenHeight;
    final int screenWidth;
    final int screenPxDensity;

    LoadSender$1(LoadSender sender, SenderResultModel senderResultModel,
	    long startTime, boolean resetSetting, Handler handler, int screenHeight,
	    int screenWidth, int screenPxDensity)
    {
        super();
        this.loadSender = sender;
        this.resultModel = senderResultModel;
        this.startTime = startTime;
        this.resetSetting = resetSetting;
        this.handler = handler;
        this.screenHeight = screenHeight;
        this.screenWidth = screenWidth;
        this.screenPxDensity = screenPxDensity;
    }

    /**
     * Returns true for every index. Only index 0 sends the handler messages and requests global
     * advertisements, so a failed update check does not stop those; 65556 is then sent again below
     * for every index, twice in total for index 0.
     */
    @Override
    public boolean senderFail(SenderTask senderTask, int index)
    {
        // Response and request arrays share an index, so slot index of each belongs to the same
        // request.
        ResponseEntity responseEntity = senderTask.getResponseEntityArr()[index];
        // The trace is chosen by bean type rather than by index, so a failed notice search writes
        // no failure trace.
        if (responseEntity.getResponseBean() instanceof OtherUpdateCheckResponse)
        {
            RequestEntity requestEntity = senderTask.getRequestEntityArr()[index];
            long failTime = System.currentTimeMillis();
            HashMap failTrace = new HashMap();
            failTrace.put("token", resultModel.getToken());
            failTrace.put("serviceCode", requestEntity.getRequestBean().getRealServiceCode());
            // Logged as 1 or 0 here, while the success traces in this class log a Boolean.
            failTrace.put("isShortConn", Integer.valueOf(requestEntity.isShortConn() ? 1 : 0));
            failTrace.put("result", "FailedCallBack:errCode=" + responseEntity.getErrorCode());
            failTrace.put("resultMsg", "");
            failTrace.put("elapsedTime", Float.valueOf((float)(failTime - startTime) / 1000F));
            failTrace.put("hasNetwork", Integer.valueOf(NetworkUtil2.isNetworkAvailable() ? 1 : 0));
            failTrace.put("networkType", NetworkUtil2.getNetworkType());
            LogUtil.logTrace("o_sender_checkup_failed", failTrace);
        }
        if (index == 0)
        {
            if (handler != null)
            {
                handler.sendEmptyMessage(21);
                handler.sendEmptyMessage(4112);
                handler.sendEmptyMessage(4101);
            }
            if (handler != null)
                handler.sendEmptyMessage(65556);
            loadSender.sendGetAllGlobalAdvertise(handler, screenHeight, screenWidth,
            		screenPxDensity);
        }
        // Runs for each failing index, index 1 included.
        if (handler != null)
            handler.sendEmptyMessage(65556);
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
	public boolean senderSuccess(SenderTask senderTask, int index)
    {
        ResponseEntity responseEntity = senderTask.getResponseEntityArr()[index];
        CustomerNoticeSearchResponse noticeResponse;
        if (index == 0)
        {
            RequestEntity requestEntity = senderTask.getRequestEntityArr()[index];
            long successTime = System.currentTimeMillis();
            HashMap successTrace = new HashMap();
            successTrace.put("token", resultModel.getToken());
            // The service code is a fixed literal here, while the failure and data traces read it
            // from the request bean.
            successTrace.put("serviceCode", "95002001");
            successTrace.put("isShortConn", Boolean.valueOf(requestEntity.isShortConn()));
            successTrace.put("result", "SuccessCallback");
            successTrace.put("resultMsg", "");
            successTrace.put("elapsedTime", Float.valueOf((float)(successTime - startTime) / 1000F));
            successTrace.put("hasNetwork", Integer.valueOf(NetworkUtil2.isNetworkAvailable() ? 1 : 0));
            successTrace.put("networkType", NetworkUtil2.getNetworkType());
            LogUtil.logTrace("o_sender_checkup_success", successTrace);
            OtherUpdateCheckResponse updateResponse = (OtherUpdateCheckResponse)responseEntity.getResponseBean();
            // Zero or negative values from the server leave the current keep-alive count and time
            // unchanged.
            if (updateResponse.maxRequestCount > 0)
                KeepAliveConfig.keepAliveRequestCount = updateResponse.maxRequestCount;
            if (updateResponse.maxKeepPersistent > 0)
                KeepAliveConfig.keepAliveTime = updateResponse.maxKeepPersistent;
            // switchBitMap and functionSwitchBitMap carry server-side switches as bit flags
            if ((updateResponse.switchBitMap & 4) == 4)
                BusinessConfig.switchBit4On = true;
            else
                BusinessConfig.switchBit4On = false;
            // Unlike bit 4, bit 2 is also stored in user settings as "1" or "0" besides the
            // in-memory flag.
            if ((updateResponse.switchBitMap & 2) == 2)
            {
                DatabaseAccess.saveUserSetting(DatabaseAccess.switchBit2Setting, "1");
                BusinessConfig.switchBit2On = true;
            } else
            {
                DatabaseAccess.saveUserSetting(DatabaseAccess.switchBit2Setting, "0");
                BusinessConfig.switchBit2On = false;
            }
            // Each tested bit both sets and clears its flag, so the flags follow the latest
            // response; for example functionSwitchBitMap 5 (binary 101) turns VOIP and the
            // GZIP/AES switch on and the new pay switch off.
            if ((updateResponse.functionSwitchBitMap & 1) == 1)
                ApplicationCache.getInstance().getVoipViewModel().isOpenVOIP = true;
            else
                ApplicationCache.getInstance().getVoipViewModel().isOpenVOIP = false;
            if ((updateResponse.functionSwitchBitMap & 2) == 2)
                KeepAliveConfig.useNewPay2Switch = true;
            else
                KeepAliveConfig.useNewPay2Switch = false;
            // Assigned without a check, so a null model in the response replaces the current one.
            BusinessController.netQuanlityInfoModel = updateResponse.netQuanlityInfoModel;
            ApplicationCache.getInstance().put(ApplicationCache.ApplicationCacheEnum.trainBookdays, updateResponse.trainOrderDay);
            // A null or empty ad list skips the save.
            if (updateResponse.adDataList != null && updateResponse.adDataList.size() > 0)
                DatabaseAccess.saveAdData(updateResponse.adDataList);
            if ((updateResponse.functionSwitchBitMap & 4) == 4)
                KeepAliveConfig.useNewGZIPAndAESSwitch = true;
            else
                KeepAliveConfig.useNewGZIPAndAESSwitch = false;
            // The timeout is stored and applied only when socket info is present and its value is
            // positive.
            if (updateResponse.socketInfoModel != null && updateResponse.socketInfoModel.tCPTimeout > 0)
            {
                DatabaseAccess.saveUserSetting(DatabaseAccess.timeoutLimit, String.valueOf(updateResponse.socketInfoModel.tCPTimeout));
                KeepAliveConfig.CONNECT_TIMEOUT = updateResponse.socketInfoModel.tCPTimeout;
            }
            // The cached boot model is updated in place, so it must already be in the application
            // cache.
            BootServiceDataModel bootServiceData = ApplicationCache.getInstance().getBootServiceDataModel();
            bootServiceData.localDateTime = updateResponse.localDateTime;
            bootServiceData.utcDateTime = updateResponse.utcDateTime;
            // Values of 20 or less are ignored; a server value of 30 is stored as 30000.
            if (updateResponse.overtimeForSearch > 20)
                KeepAliveConfig.overtimeForSearch = updateResponse.overtimeForSearch * 1000;
            // maxVersionList holds "key=version" pairs separated by commas;
            // local city lists with an older version are marked for update
            String maxVersionList = updateResponse.maxVersionList;
            ArrayList storedVersions = DatabaseAccess.getCityListVersions();
            HashMap storedVersionsByKey = new HashMap();
            if (storedVersions != null && storedVersions.size() > 0)
            {
                CitylistVersionTableModel storedVersion;
                // The put sits in the loop's update clause, so it runs after next() assigns the
                // row; a repeated version key keeps the last row.
                for (Iterator iterator = storedVersions.iterator(); iterator.hasNext(); storedVersionsByKey.put(storedVersion.getVersionKey(), storedVersion))
                    storedVersion = (CitylistVersionTableModel)iterator.next();

            }
            // maxVersionList must be non-null, since trim() is called on it. For "A=3,B=2" with a
            // stored A row at version 2 and no B row, only A is marked: its server version becomes
            // "3" and its update flag 1.
            String versionPairs[] = maxVersionList.trim().split(",");
            ArrayList outdatedVersions = new ArrayList();
            if (versionPairs.length > 0)
            {
                int j = versionPairs.length;
                for (int k = 0; k < j; k++)
                {
                    String versionPair = versionPairs[k];
                    String keyAndVersion[] = versionPair.split("=");
                    // Pairs without a value are skipped; "A=" splits into a single element.
                    if (keyAndVersion != null && keyAndVersion.length > 1)
                    {
                        String serverVersion = keyAndVersion[1];
                        CitylistVersionTableModel matchedVersion = (CitylistVersionTableModel)storedVersionsByKey.get(keyAndVersion[0]);
                        if (matchedVersion != null)
                        {
                            String storedVersionNumber = matchedVersion.getVersion();
                            // Only a strictly greater server version marks the row; an equal
                            // version leaves it untouched.
                            if (serverVersion != null && StringUtil.toInt(serverVersion) > StringUtil.toInt(storedVersionNumber))
                            {
                                matchedVersion.setServerVersion(serverVersion);
                                matchedVersion.setIsNeedUpdate(1);
                                outdatedVersions.add(matchedVersion);
                            }
                        }
                    }
                }

                // The rows are saved and sendSubnetMask is called only when at least one list was
                // outdated.
                if (outdatedVersions != null && outdatedVersions.size() > 0)
                {
                    DatabaseAccess.saveCityListVersions(outdatedVersions);
                    loadSender.sendSubnetMask();
                }
            }
            if (resetSetting)
                DatabaseAccess.saveUserSetting(DatabaseAccess.clientIdChanged, "0");
            // Without a handler both message 5 and the system parameter request are skipped.
            if (handler != null)
            {
                handler.sendEmptyMessage(5);
                loadSender.sendGetSysParamData(handler);
            }
            loadSender.sendGetCardData();
            // the nations the passenger forms read (an ID card's nationality) come with the base data
            loadSender.sendNationDataSynchronize();
            loadSender.sendGetADActivityData();
            loadSender.sendGetAllGlobalAdvertise(handler, screenHeight, screenWidth, screenPxDensity);
            // Measures, in whole milliseconds as a Long rather than seconds, the time from the
            // start of this success callback to after the follow-up requests were issued.
            long dataEndTime = System.currentTimeMillis();
            HashMap dataTrace = new HashMap();
            dataTrace.put("token", resultModel.getToken());
            dataTrace.put("serviceCode", requestEntity.getRequestBean().getRealServiceCode());
            dataTrace.put("isShortConn", Boolean.valueOf(requestEntity.isShortConn()));
            dataTrace.put("result", "dataOperEnd");
            dataTrace.put("resultMsg", "");
            dataTrace.put("elapsedTime", Long.valueOf(dataEndTime - successTime));
            dataTrace.put("hasNetwork", Integer.valueOf(NetworkUtil2.isNetworkAvailable() ? 1 : 0));
            dataTrace.put("networkType", NetworkUtil2.getNetworkType());
            LogUtil.logTrace("o_sender_checkup_data", dataTrace);
        }
        // Called on success at either index.
        UnicomSender.getInstance().getLocalMobileNumber();
        // Message 20 is sent only after the notices are built.
        if (index == 1)
        {
            noticeResponse = (CustomerNoticeSearchResponse)responseEntity.getResponseBean();
            LoadSender.buildNoticeSuccess(noticeResponse);
            if (handler != null)
                handler.sendEmptyMessage(20);
        }
        return true;
    }
}
