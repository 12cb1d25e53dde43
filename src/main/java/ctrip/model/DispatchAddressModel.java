/*
 * Holds one delivery or pickup address, filled from a FlightDeliveryAddressItemModel or from a
 * FlightDeliverySiteV2Model. The constructor sets each String field to empty and each int field to
 * zero, so a new instance has no null strings. clone uses ViewModel's clone and returns null if
 * that throws. toString returns only addressName, so any display that relies on toString shows
 * just the name.
 */
package ctrip.model;

import ctrip.business.ViewModel;
import ctrip.business.flight.model.FlightDeliveryAddressItemModel;
import ctrip.business.flight.model.FlightDeliverySiteV2Model;
import ctrip.business.handle.PriceType;
import ctrip.business.util.LogUtil;
import ctrip.foundation.util.StringUtil;

public class DispatchAddressModel extends ViewModel{
    private static final long serialVersionUID = -9160702727741734801L;
    
    public int addressId;
    public String addressName;
    /**
     * Keeps the undecorated name, while DispatchImportContentModel may later add hours to
     * addressName.
     */
    public String addressNameOrigin;
    public String workStartTime;
    public String workEndTime;
    public int flag;
    public String airportCode;
    public int cantonId;
    public int sendSite;
    public String extention;
    public String sendRule;
    /**
     * The getDataFrom* methods replace this reference with the source's PriceType, so both models
     * then share one fee object.
     */
    public PriceType sendTicketFee = new PriceType();

    public DispatchAddressModel() {
        addressId = 0;
        addressName = "";
        addressNameOrigin = "";
        workStartTime = "";
        workEndTime = "";
        flag = 0;
        airportCode = "";
        cantonId = 0;
        sendSite = 0;
        extention = "";
        sendRule = "";
    }

    @Override
    public DispatchAddressModel clone() {
        DispatchAddressModel result = null;
        try {
            result = (DispatchAddressModel) super.clone();
        } catch (Exception e) {
            // On failure the exception is only logged and null is returned, so callers must check
            // for null.
            LogUtil.d("Exception", e);
        }
        return result;
    }

    // 得到数据从父类
    public void getDataFromFather(FlightDeliveryAddressItemModel dAddressItem) {
        addressNameOrigin = dAddressItem.addressName;
        addressId = dAddressItem.addressId;
        addressName = dAddressItem.addressName;
        airportCode = dAddressItem.airportCode;
        cantonId = dAddressItem.cantonId;
        extention = dAddressItem.extention;
        flag = dAddressItem.flag;
        sendSite = dAddressItem.sendSite;
        workEndTime = dAddressItem.workEndTime;
        workStartTime = dAddressItem.workStartTime;
        sendRule = dAddressItem.sendRule;
        sendTicketFee = dAddressItem.sendTicketFee;
    }

    /**
     * Copies exactly the same fields as getDataFromFather.
     * DispatchImportContentModel.transFatherToChildForSNDByGlobal calls this one.
     */
    public void getDataFromFatherByGlobal(FlightDeliveryAddressItemModel dAddressItem) {
        addressNameOrigin = dAddressItem.addressName;
        addressId = dAddressItem.addressId;
        addressName = dAddressItem.addressName;
        airportCode = dAddressItem.airportCode;
        cantonId = dAddressItem.cantonId;
        extention = dAddressItem.extention;
        flag = dAddressItem.flag;
        sendSite = dAddressItem.sendSite;
        workEndTime = dAddressItem.workEndTime;
        workStartTime = dAddressItem.workStartTime;
        sendRule = dAddressItem.sendRule;
        sendTicketFee = dAddressItem.sendTicketFee;
    }

    public void setDataFromBasicDeliverySiteV2Model(FlightDeliverySiteV2Model dAddressItem) {
        workStartTime = dAddressItem.workStartTime;
        workEndTime = dAddressItem.workEndTime;
        // siteID is parsed only when it is non-empty; otherwise addressId keeps its previous value
        // (0 on a new instance). A non-numeric siteID makes parseInt throw NumberFormatException.
        if (!StringUtil.isEmpty(dAddressItem.siteID)) {
            addressId = Integer.parseInt(dAddressItem.siteID);
        }
        addressName = dAddressItem.siteName;
        // Reads extendInfoModel directly, so every site passed in must carry one.
        // addressNameOrigin is not set on this path and stays as it was.
        sendSite = dAddressItem.extendInfoModel.saleSiteID;
    }

    @Override
    public String toString() {
        return this.addressName;
    }
}
