/*
 * Gathers what the delivery-selection screens use: flags for the supported delivery modes, one
 * address list per mode, the EMS fee, a DispatchModel used while editing, and a lookup from
 * delivery-type value to display name. The trans* methods turn server address items into
 * DispatchAddressModel lists. Each method assigns a new list to its field instead of appending, so
 * calling it again discards the earlier result. Airport sites get a desk label in front of their
 * name, and send cantons get their opening hours after it.
 */
package ctrip.model;

import ctrip.business.flight.model.FlightDeliveryAddressItemModel;
import ctrip.business.flight.model.FlightDeliverySiteV2Model;
import ctrip.business.handle.PriceType;
import ctrip.enumclass.EFlightDeliveryType;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.flight.inland.model.InvoiceInfoViewModel;
import ctrip.viewcache.util.DispatchActivityModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 配送结构描述类,因为涉及到两种结构的相互转换,所以将配送将要使用的变量都写入此类
 */
public class DispatchImportContentModel implements Serializable{
    public DispatchActivityModel defaultDispatchActivity;// 默认配送活动.
    public boolean isSupportedForPJN = false;// 是否支持机场自取
    public boolean isSupportedForPJS = false;// 是否支持城市自取
    public boolean isSupportedForSND = false;// 是否支持配送
    public boolean isSupportedForGET = false;// 是否支持自取
    public boolean isSupportedForAIR = false;// 是否支持机场自取
    public boolean isSupportedForEMS = false;// 是否支持EMS
    public ArrayList<DispatchAddressModel> airGetAddressInDeliveryList = new ArrayList<DispatchAddressModel>();//机场自取地址
    public ArrayList<DispatchAddressModel> cityGetAddressInDeliveryList = new ArrayList<DispatchAddressModel>();//城市自取地址
    public ArrayList<DispatchAddressModel> sendCantonAddressInDeliveryList = new ArrayList<DispatchAddressModel>();
    public PriceType sendFeeForEMS = new PriceType();
    public DispatchModel tempDispatchModel = new DispatchModel();// 临时模型，用于编辑配送
    public InvoiceInfoViewModel invoiceInfoViewModel = new InvoiceInfoViewModel();
    public boolean isSendForFree = false;// 是否有免费配送的配送活动
    public ArrayList<DispatchActivityModel> dispatchActivityList = new ArrayList<DispatchActivityModel>();
    /**
     * Keys are the string form of EFlightDeliveryType.getValue(). getDispatchNameWithType builds
     * the key the same way, so callers of setDipatchTypeNameForKey must pass that same string.
     */
    private HashMap<String, String> dipatchTypeNameDic = new HashMap<String, String>();
    public String lastCheckCityName = "";

    public void clear() {
        
    }
    
    public String getDispatchNameWithType(EFlightDeliveryType dispatchType){
        // Returns null when no name has been registered for that type.
        return this.dipatchTypeNameDic.get("" + dispatchType.getValue());
    }
    
    public void setDipatchTypeNameForKey(String key,String value){
        this.dipatchTypeNameDic.put(key, value);
    }
    
    public void transDeliverySiteV2ModelToDispatchAddressModel(ArrayList<FlightDeliverySiteV2Model> deliverySites) {
        DispatchAddressModel item;
        FlightDeliverySiteV2Model data;
        // A new list is assigned, so sites left over from an earlier call are dropped.
        this.airGetAddressInDeliveryList = new ArrayList<DispatchAddressModel>();
        for (int i = 0; i < deliverySites.size(); i++) {
            item = new DispatchAddressModel();
            data = deliverySites.get(i);
            item.setDataFromBasicDeliverySiteV2Model(data);
            if (data.workStartTime.length() < 4) {
                data.workStartTime = data.workStartTime;
            }

            if (data.workEndTime.length() < 4) {
                data.workEndTime = data.workEndTime;
            }

            String deskStr = "";
            // The loop index picks the desk label, so the first site gets 柜台一 and the third gets
            // 柜台三. Only indexes 0 to 9 have a label; from the eleventh site on, deskStr stays
            // empty and the name gets only a leading newline.
            switch (i) {
            case 0:
                deskStr = "柜台一";
                break;
            case 1:
                deskStr = "柜台二";
                break;
            case 2:
                deskStr = "柜台三";
                break;
            case 3:
                deskStr = "柜台四";
                break;
            case 4:
                deskStr = "柜台五";
                break;
            case 5:
                deskStr = "柜台六";
                break;
            case 6:
                deskStr = "柜台七";
                break;
            case 7:
                deskStr = "柜台八";
                break;
            case 8:
                deskStr = "柜台九";
                break;
            case 9:
                deskStr = "柜台十";
                break;
            }

            // Puts the label on its own line above the site name. For example, index 2 with a site
            // named T2 gives 柜台三, a newline, then T2.
            item.addressName = deskStr + "\n" + item.addressName;

            this.airGetAddressInDeliveryList.add(item);
        }
    }

    public void transFatherToChildForGet(ArrayList<FlightDeliveryAddressItemModel> addressItems) {
        DispatchAddressModel item;
        FlightDeliveryAddressItemModel data;

        this.cityGetAddressInDeliveryList = new ArrayList<DispatchAddressModel>();// 清空

        for (int i = 0; i < addressItems.size(); i++) {
            item = new DispatchAddressModel();
            data = addressItems.get(i);
            // Copies the items one to one, with no filtering and no name decoration.
            item.getDataFromFather(data);
            this.cityGetAddressInDeliveryList.add(item);
        }
    }

    public void transFatherToChildForSND(ArrayList<FlightDeliveryAddressItemModel> addressItems) {

        DispatchAddressModel item;
        FlightDeliveryAddressItemModel data;

        this.sendCantonAddressInDeliveryList = new ArrayList<DispatchAddressModel>();
        for (int i = 0; i < addressItems.size(); i++) {
            data = addressItems.get(i);
            // Items whose name contains 未开通 are skipped, so they never reach the list.
            if (data.addressName.contains("未开通")) {
                continue;
            }
            item = new DispatchAddressModel();

            // Pads a three-character start time such as 900 to 0900, so that the colon inserted at
            // index 2 falls after the hour. It adds only one zero and writes the padded value back
            // into the source item. The end time is not padded.
            if (data.workStartTime.length() < 4) {
                data.workStartTime = "0" + data.workStartTime;
            }
            item.getDataFromFather(data);
            // Hours are added unless both times are 0000. For example, 0900 and 1800 with ':'
            // inserted at index 2 turn the name into name(09:00-18:00).
            if(!"0000".equals(data.workStartTime) || !"0000".equals(data.workEndTime)){
                item.addressName = item.addressName + "(" + StringUtil.insert(item.workStartTime,":",2) + "-" + StringUtil.insert(item.workEndTime,":",2) + ")";
            }

            this.sendCantonAddressInDeliveryList.add(item);
        }
    }
    
    public void transFatherToChildForSNDByGlobal(ArrayList<FlightDeliveryAddressItemModel> addressItems) {

        DispatchAddressModel item;
        FlightDeliveryAddressItemModel data;

        this.sendCantonAddressInDeliveryList = new ArrayList<DispatchAddressModel>();
        for (int i = 0; i < addressItems.size(); i++) {
            data = addressItems.get(i);
            if (data.addressName.contains("未开通")) {
                continue;
            }
            item = new DispatchAddressModel();

            if (data.workStartTime.length() < 4) {
                data.workStartTime = "0" + data.workStartTime;
            }
            item.getDataFromFatherByGlobal(data);
             // Unlike transFatherToChildForSND, hours are added here even when both times are
             // 0000.
             item.addressName = item.addressName + "(" + StringUtil.insert(item.workStartTime,":",2) + "-" + StringUtil.insert(item.workEndTime,":",2) + ")";

            this.sendCantonAddressInDeliveryList.add(item);
        }
    }
}
