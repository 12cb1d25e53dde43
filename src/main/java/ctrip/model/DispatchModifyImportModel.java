/*
 * Holds the delivery options for editing a booking's delivery: EMS support, a free-delivery flag,
 * delivery activities, and a private map from delivery-type value strings to display names. The
 * map is filled by setDipatchTypeNameForKey and read by getDispatchNameWithType.
 */
package ctrip.model;

import ctrip.enumclass.EFlightDeliveryType;
import ctrip.viewcache.util.DispatchActivityModel;

import java.util.ArrayList;
import java.util.HashMap;

public class DispatchModifyImportModel
{
    // 是否支持EMS
    public boolean isSupportedForEMS = false;

    // 是否免费配送
    public boolean isSendForFree = false;

    // 配送活动
    public ArrayList<DispatchActivityModel> dispatchActivityList = new ArrayList();

    // 配送方式字典(key:配送方式值,value:配送方式名称)
    private HashMap<String, String> dipatchTypeNameDic = new HashMap<String, String>();

    public String getDispatchNameWithType(EFlightDeliveryType deliveryType)
    {
        // The key is the enum's value written as a decimal string, so names must be stored under
        // that same text, e.g. value 3 is read from key "3". A type never stored returns null.
        return dipatchTypeNameDic.get("" + deliveryType.getValue());
    }

    public void setDipatchTypeNameForKey(String key, String name)
    {
        dipatchTypeNameDic.put(key, name);
    }
}
