/*
 * Holds VOIP account settings, a network quality settings model and one check's measured link
 * metrics, plus a response map that all instances share through a static field. The constructor
 * zeroes the metrics, empties the strings and creates a fresh NetQuantitySettingModel.
 * putVoipInfoToMap stores a clone of each response under its key, and getVoipMap hands back that
 * shared map itself.
 */
package ctrip.business.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.basic.CustomerVOIPSearchResponse;
import ctrip.business.other.model.NetQuantitySettingModel;
import ctrip.business.util.LogUtil;

import java.util.HashMap;

/**
 * <VO>
 * <p>
 * VOIP电话相关Model
 */
public class VoipInfoViewModel extends ViewModel {

    /**
     * voip账号ID
     */
    public String voipID;
    /**
     * voip密码
     */
    public String voipPassword;
    /**
     * 回拨电话号码
     */
    public String callToNumber;
    /**
     * 是否可以Voip打开
     */
    public boolean isOpenVOIP;
    /**
     * VOIP 网络质量设置Model
     */
    public NetQuantitySettingModel netQuantitySettingModel;

    public int version;
    public int codecPriority;
    public boolean isServerCheck; // 是否服务器检测通过。
    public boolean isVoipCall; // 是否通话中
    public String VoipJsonString; //本次检测结果
    /**
     * Static, so every instance reads and writes the same map, and its entries outlive any single
     * model.
     */
    private static HashMap<String, CustomerVOIPSearchResponse> voipMap = new HashMap<String, CustomerVOIPSearchResponse>();
    public int cPUDuration;
    public int errorRate;
    public int jitterCeiling;
    public int jitterFloor;
    public int jitterCount;
    public int lostRate;
    public int tCPDelay;
    public int uDPCount;
    public int uDPDelay;
    public int uDPInterval;
    public int uDPLength;
    public int wifi; //信号强度

    public VoipInfoViewModel() {
        voipID = "";
        voipPassword = "";
        callToNumber = "";
        isOpenVOIP = false;
        netQuantitySettingModel = new NetQuantitySettingModel();
        version = 0;
        codecPriority = 0;
        isServerCheck = false;
        isVoipCall = false;
        VoipJsonString = "";
        cPUDuration = 0;
        errorRate = 0;
        jitterCeiling = 0;
        jitterFloor = 0;
        jitterCount = 0;
        lostRate = 0;
        tCPDelay = 0;
        uDPCount = 0;
        uDPDelay = 0;
        uDPInterval = 0;
        uDPLength = 0;
        // Signal strength starts at -91, unlike every other metric, which starts at 0.
        wifi = -91;
    }

    /**
     * Returns super.clone() cast to this type; if CloneNotSupportedException is thrown it is only
     * logged and null comes back.
     */
    @Override
    public VoipInfoViewModel clone() {
        VoipInfoViewModel o = null;
        try {
            o = (VoipInfoViewModel) super.clone();
        } catch (CloneNotSupportedException e) {
            LogUtil.d("Exception", e);
        }
        return o;
    }

    /**
     * Returns the shared map itself, so changes made through it reach every instance.
     */
    public HashMap<String, CustomerVOIPSearchResponse> getVoipMap() {
        return voipMap;
    }

    public void putVoipInfoToMap(String Key, CustomerVOIPSearchResponse voipInfo) {
        if (voipMap == null)
            voipMap = new HashMap<String, CustomerVOIPSearchResponse>();
        // Removing before put gives the same result as put alone, which replaces an existing
        // entry. The map keeps voipInfo.clone() rather than voipInfo, and a null voipInfo fails at
        // that call.
        if (voipMap.containsKey(Key))
            voipMap.remove(Key);
        voipMap.put(Key, voipInfo.clone());
    }

}
