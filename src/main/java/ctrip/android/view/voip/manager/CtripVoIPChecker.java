/*
 * Decides whether VoIP calling may be offered and whether a measured network passes, using
 * thresholds from a VoipInfoViewModel held by one shared, lazily created instance. setVoipModel
 * must run first, because every check that reads the model throws NullPointerException while it is
 * null. isVoIPAvailable combines the Wi-Fi, ARM CPU, native-library and idle-time checks and logs
 * the outcome. isWifiAvailable compares signal strength with the model's floor. isVCheckSuccess
 * turns raw packet counts into rates, then either appends them to VoipNetworkCheckerTwo.clientInfo
 * for a server-side verdict or judges them locally through isVCheckRateSuccess, which records the
 * verdict in CtripCallStatusManager.
 */
package ctrip.android.view.voip.manager;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import ctrip.android.view.voip.log.CtripCallLogManager;
import ctrip.android.view.voip.manager.CtripCallStatusManager.ServiceStatus;
import ctrip.android.view.voip.util.VoipNetworkCheckerTwo;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.viewmodel.VoipInfoViewModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class CtripVoIPChecker {
    /**
     * Public and static so other code can change it; it starts true, and isUserSleep only ever
     * sets it to true, once five minutes have passed since lastCallTime.
     */
    public static boolean userIsSleep = true;// 判断用户是否睡眠了，
    /**
     * Epoch milliseconds of the last call. -1 means none is recorded, and isUserSleep then leaves
     * userIsSleep as it is.
     */
    public static long lastCallTime = -1;// 上次通话时间

    /**
     * Created on the first getInstance call and reused after that, so the model and the delay
     * bounds persist across callers.
     */
    private static CtripVoIPChecker checker = null;
    private VoipInfoViewModel voipModel = null;
    /**
     * Default jitter bounds, in the unit of the delay samples. isVCheckSuccess overwrites them
     * with nonzero jitterCeiling and jitterFloor values. Because they are fields, a later model
     * with 0 keeps the last nonzero value rather than 60.
     */
    private float perDelayMAX = 60;
    private float perDelayMIN = 60;

    private int uDPjitterNum = 0;

    private CtripVoIPChecker() {
    }

    /**
     * Counts samples outside the band [aveDelay - minDelay, aveDelay + maxDelay]. For example,
     * with average 100, max 60 and min 60, only samples above 160 or below 40 count. The counter
     * is a field and is reset at the start of each call.
     */
    private int countuDPjitterNum(float aveDelay, float maxDelay,
                                  float minDelay, ArrayList<Long> UDPdelayTimeList) {
        uDPjitterNum = 0;
        for (int i = 0; i < UDPdelayTimeList.size(); i++) {
            long currentDelay = UDPdelayTimeList.get(i).longValue();
            if (currentDelay > aveDelay + maxDelay
                    || currentDelay < aveDelay - minDelay)
                ++uDPjitterNum;
        }
        return uDPjitterNum;
    }

    /**
     * 获取CtripVoIPChecker实例
     */
    public static CtripVoIPChecker getInstance() {
        if (checker == null) {
            checker = new CtripVoIPChecker();
        }
        return checker;
    }

    /**
     * 检测Sip账号
     */
    public boolean checkSipAccount() {
        if (voipModel == null) {
            throw new NullPointerException(
                    "Please set VoipInfoViewModel before using.");
        }

        // ID and password must both be non-null and non-blank after trim, so a value of only
        // spaces counts as missing.
        return !(voipModel.voipID == null || "".equals(voipModel.voipID.trim()))
                && !(voipModel.voipPassword == null || ""
                .equals(voipModel.voipPassword.trim()));
    }

    /**
     * 检测是否在通话中
     *
     * @return true 有通话。 false 无通话
     */
    public boolean isCalling() {
        // Registering also counts as busy, not only a call that is trying or connected.
        return CtripCallStatusManager.isTryingOrCalling()
                || CtripCallStatusManager.isReging();
    }

    /**
     * 检测是否有Sip账号
     */
    public boolean isEmptySipID() {
        if (voipModel == null) {
            throw new NullPointerException(
                    "Please set VoipInfoViewModel before using.");
        }
        return voipModel.voipID == null || "".equals(voipModel.voipID.trim());
    }

    public boolean isNetworkSettingAvailable() {
        if (voipModel == null) {
            throw new NullPointerException(
                    "Please set VoipInfoViewModel before using.");
        }

        return voipModel.netQuantitySettingModel != null;
    }

    /**
     * 判断Voip功能是否开启
     *
     * @return true:开启VOIP功能 false: 不开启VOIP 功能
     */
    public boolean isOpenVoIP() {
        if (voipModel == null) {
            throw new NullPointerException(
                    "Please set VoipInfoViewModel before using.");
        }

        return voipModel.isOpenVOIP;
    }

    /**
     * 判断sip是否配置正确
     *
     * @return true--配置成功 ；false --配置失败
     */
    public boolean isSipAccountAvailable() {
        return checkSipAccount();
    }

    /**
     * 判断是否经过5分钟的睡眠
     *
     * @return true--用户是否处于睡眠状态 false--用户不处于睡眠状态
     */
    public boolean isUserSleep() {
        // getTimeInMillis returns epoch time, so the zone chosen here does not change the
        // comparison below.
        Calendar calendar = Calendar.getInstance(TimeZone
                .getTimeZone("Asia/Shanghai"));

        long currentTime = calendar.getTimeInMillis();
        // Five minutes is 300000 ms.
        long dValue = 1000 * 60 * 5;// 判断用户是否处于睡眠状态的时间设定为5分钟

        // Example: with a call ending at t, a check at t + 299999 ms leaves the flag unchanged,
        // and a check at t + 300000 ms sets it true.
        if (-1 != lastCallTime && dValue <= (currentTime - lastCallTime)) {
            userIsSleep = true;
        }

        return userIsSleep;
    }

    public boolean isVCheckRateSuccess(double lostRate, double errorRate, double delay, double jitter) {
        boolean result = true;
        // The model stores its thresholds scaled by 10000, so lostRate 500 means 0.05, and 3 lost
        // out of 100 (0.03) passes. Delay may reach twice uDPDelay. All four limits must hold, and
        // the verdict goes to both the V-check status and isNetWorkCheckResultStatus.
        if (delay <= (voipModel.uDPDelay * 2) &&
                lostRate <= voipModel.lostRate / 10000f &&
                errorRate <= voipModel.errorRate / 10000f &&
                jitter <= (voipModel.jitterCount / 10000f)) {
            CtripCallStatusManager.changeVCheckServiceStatus(ServiceStatus.success);
            CtripCallStatusManager.isNetWorkCheckResultStatus = ServiceStatus.success;
        } else {
            result = false;
            CtripCallStatusManager.changeVCheckServiceStatus(ServiceStatus.fail);
            CtripCallStatusManager.isNetWorkCheckResultStatus = ServiceStatus.fail;
        }

        return result;
    }

    /**
     * 数据包检测算法
     */
    public boolean isVCheckSuccess(int lost, int error, long delay,
                                   int lostAll, int errorAll,
                                   ArrayList<Long> UDPdelayTimeList) {
        if (voipModel == null) {
            throw new NullPointerException(
                    "Please set VoipInfoViewModel before using.");
        }
        // This is float division, so a zero lostAll or errorAll gives NaN or Infinity instead of
        // an exception, and neither value passes the finite limits in isVCheckRateSuccess.
        float lostPack = (float) lost / (float) lostAll;
        float errorPack = (float) error / (float) errorAll;
        // Mean delay is the total delay divided by errorAll, which is also the divisor for the
        // jitter fraction below.
        float uDPdelay = (float) delay / (float) errorAll;
        perDelayMAX = voipModel.jitterCeiling == 0 ? perDelayMAX
                : voipModel.jitterCeiling;
        perDelayMIN = voipModel.jitterFloor == 0 ? perDelayMIN
                : voipModel.jitterFloor;
        // Jitter is the fraction of samples outside the band around the mean. For example, 5
        // outliers with errorAll 100 gives 0.05.
        float uDPjitter = (float) countuDPjitterNum(uDPdelay, perDelayMAX,
                perDelayMIN, UDPdelayTimeList) / (float) errorAll;
        // Stored in CtripCallStatusManager so the computed rates and bounds can be read outside
        // this check.
        CtripCallStatusManager.netWorkCheckParamString = "|lost="
                + lostPack + "|error=" + errorPack
                + "|delay=" + uDPdelay
                + "|uDPjitter=" + uDPjitter
                + "|perDelayMAX=" + perDelayMAX + "|perDelayMIN=" + perDelayMIN;

        boolean result;
        // In server-check mode the status is reset to none and the local verdict is skipped, so
        // the result is true whatever the rates are.
        if (ApplicationCache.getInstance().getVoipViewModel().isServerCheck) {
            //服务器检测添加client信息
            CtripCallStatusManager.changeVCheckServiceStatus(ServiceStatus.none);
            // Closes the JSON object that isWifiAvailable opens in clientInfo under
            // VoiceParamInfo, so isWifiAvailable must append first for the combined text to be
            // well formed.
            VoipNetworkCheckerTwo.clientInfo += "\"LostRate\":\"" + lostPack + "\"," +
                    "\"ErrorRate\":\"" + errorPack + "\"," +
                    "\"Delay\":\"" + uDPdelay + "\"," +
                    "\"Jitter\":\"" + uDPjitter + "\"}}}";
            result = true;
        } else {
            result = isVCheckRateSuccess(lostPack, errorPack, uDPdelay, uDPjitter);
        }

        return result;
    }

    /**
     * 判断Voip是否可用，CPU，Wifi是否连接，资源加载是否成功，静默后通话间隔是否超过5分钟
     *
     * @param hangupTime 上次通话时间
     * @param diffuse    发散参数
     */
    public boolean isVoIPAvailable(String hangupTime, String diffuse) {

        boolean isSleep = true;
        // An empty hangupTime counts as idle. Otherwise the user is idle only when hangupTime
        // equals diffuse exactly.
        if (StringUtil.isEmpty(hangupTime)) {// sessionmodel 中没有返回时上次通话时间
            isSleep = true;
        } else {
            isSleep = hangupTime.equals(diffuse);
        }

        boolean isWifi = CtripDeviceInfoManager.isWifiConnected();
        boolean isCpuARM = DensityUtil.isArmCpu();
        boolean isLoadLibSuccess = CtripCallStatusManager.loadLibSuccess;
        boolean isUserSleep = isUserSleep();
        // All five conditions must hold. The same values are logged under an available or an
        // unavailable tag before the method returns.
        if (isSleep && isWifi && isCpuARM && isLoadLibSuccess && isUserSleep) {
            CtripCallLogManager.writeVoIPLog("o_voip_available",
                    "|LoadLibSuccess:" + isLoadLibSuccess + "|IsARMCPU:"
                            + isCpuARM + "|IsWIFI:" + isWifi + "|IsSleep:"
                            + !isUserSleep);
        } else {
            CtripCallLogManager.writeVoIPLog("o_voip_unavailable",
                    "|LoadLibSuccess:" + isLoadLibSuccess + "|IsARMCPU:"
                            + isCpuARM + "|IsWIFI:" + isWifi + "|IsSleep:"
                            + !isUserSleep);
        }
        return isSleep && isWifi && isCpuARM && isLoadLibSuccess && isUserSleep;
    }

    /**
     * 判断Wifi网络环境是否可用
     *
     * @return true: Wifi强度高于基准线。 false : Wifi强度低于基准线
     */
    public boolean isWifiAvailable() {
        WifiManager wifiManager = (WifiManager) CtripBaseApplication
                .getInstance().getSystemService(Context.WIFI_SERVICE);
        WifiInfo currentWifi = wifiManager.getConnectionInfo();
        // With no connection info or no BSSID, false is returned before anything is appended,
        // logged or read from the model.
        if (currentWifi == null || currentWifi.getBSSID() == null) {
            return false;
        }
        int bestParam = currentWifi.getRssi();// -100~0
        // Opens the VoiceParamInfo object in clientInfo, and isVCheckSuccess later adds the rates
        // and the closing braces. This runs before the model null check, so the fragment is added
        // even if the method then throws.
        VoipNetworkCheckerTwo.clientInfo += "\"VoiceParamInfo\":" + "{\"DeviceWifiWeak\":\"" + bestParam + "\",";
        if (voipModel == null) {
            throw new NullPointerException(
                    "Please set VoipInfoViewModel before using.");
        }

        // Example: an RSSI of -65 against a floor of -70 passes, while -75 fails.
        if (bestParam >= voipModel.wifi) {
            CtripCallLogManager.writeVoIPLog("o_voip_wifisuccess", "|WIFI:"
                    + bestParam);
        } else {
            CtripCallLogManager.writeVoIPLog("o_voip_wififail", "|WIFI:"
                    + bestParam);
        }
        return bestParam >= voipModel.wifi;
    }

    /**
     * 设置Sip数据类
     */
    public void setVoipModel(VoipInfoViewModel voipModel) {
        this.voipModel = voipModel;
    }
}
