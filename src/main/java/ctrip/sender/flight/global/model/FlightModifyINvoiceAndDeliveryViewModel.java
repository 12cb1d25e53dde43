/*
 * Turns the order's invoice and delivery choices into the request models for changing them.
 * Callers fill selectDispatchType, activityType, isSendFree, emsAddressModel and invoiceInfoList
 * first. createFlightModifyDeliveryInfo and createFlightModifyInvoiceInforModel then each build a
 * fresh request object from that state without changing it.
 */
package ctrip.sender.flight.global.model;

import ctrip.business.ViewModel;
import ctrip.business.basicModel.BasicSendAddressModel;
import ctrip.business.flight.model.FlightInvoiceInformationModel;
import ctrip.business.flightCommon.model.FlightModifyDeliveryInformationModel;
import ctrip.business.flightCommon.model.FlightModifyInvoiceInformationModel;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.enumclass.EFlightDeliveryType;
import ctrip.enumclass.EFlightDispatchActivityType;
import ctrip.viewcache.util.DispatchUtil;

import java.util.ArrayList;

public class FlightModifyINvoiceAndDeliveryViewModel extends ViewModel{
    public int opertateOption = 0;
    public ArrayList<FlightInvoiceInformationModel> invoiceInfoList = new ArrayList<FlightInvoiceInformationModel>();//修改前发票信息
    public boolean isSendFree = false; //是否包邮
    public EFlightDeliveryType selectDispatchType = EFlightDeliveryType.eNotNeedExpenseAccount;//配送行为方式，startReq中赋值，标记当前选择的配送方式
    public EFlightDispatchActivityType activityType = EFlightDispatchActivityType.NULL;//活动类型 -startReq中赋值
    public CustomerAddressItemModel emsAddressModel = new CustomerAddressItemModel();
  
    /**
     * Writes into the target it is given and returns nothing, so dispatchSendAddressModel must
     * already exist. Only the six postal fields are copied; the recipient name goes to receiver
     * and the canton name goes to zoneName.
     */
    private void setSendAddressModel(BasicSendAddressModel dispatchSendAddressModel, CustomerAddressItemModel selectModel)
    {
        dispatchSendAddressModel.receiver = selectModel.recipient;
        dispatchSendAddressModel.provinceName = selectModel.provinceName;
        dispatchSendAddressModel.cityName = selectModel.cityName;
        dispatchSendAddressModel.zoneName = selectModel.cantonName;
        dispatchSendAddressModel.address = selectModel.address;
        dispatchSendAddressModel.postCode = selectModel.postCode;
    }
    
    /**
     * The delivery type comes from DispatchUtil's mapping of the local enum, and the address comes
     * from emsAddressModel. The pay fields depend only on isSendFree and activityType.
     */
    public FlightModifyDeliveryInformationModel createFlightModifyDeliveryInfo()
    {
        FlightModifyDeliveryInformationModel flightModifyDeliveryInformationModel = new FlightModifyDeliveryInformationModel();
        
        flightModifyDeliveryInformationModel.deliveryType = DispatchUtil.transBasicDeliveryTypeFromLocalDeliveryType(selectDispatchType);
        setSendAddressModel(flightModifyDeliveryInformationModel.sendAddressModel, emsAddressModel);
       
        // With free shipping the chosen activityType is ignored and NONE_ACTIVITY is sent. For
        // example, isSendFree true with a set activity still yields payType NONE_ACTIVITY. Both
        // branches send payAmount 0.
        if (isSendFree) 
        {
            flightModifyDeliveryInformationModel.extendInfoModel.payType = EFlightDispatchActivityType.NONE_ACTIVITY.getValue();
            flightModifyDeliveryInformationModel.extendInfoModel.payAmount = 0;
        }
        else
        {
            flightModifyDeliveryInformationModel.extendInfoModel.payType = activityType.getValue();
            flightModifyDeliveryInformationModel.extendInfoModel.payAmount = 0;
        }
        
        return flightModifyDeliveryInformationModel;
    }
    
  
    

    /**
     * Builds one modify entry per stored invoice, in list order, copying only invoiceIndex and
     * title. An empty invoiceInfoList gives an empty list rather than null.
     */
    public  ArrayList<FlightModifyInvoiceInformationModel> createFlightModifyInvoiceInforModel()
    {
        ArrayList<FlightModifyInvoiceInformationModel> flightModifyInvoiceInfos = new ArrayList<FlightModifyInvoiceInformationModel>();
        
        for (FlightInvoiceInformationModel flightInvoiceInformationModel : invoiceInfoList)
        {
           FlightModifyInvoiceInformationModel flightModifyInvoiceInformationModel = new FlightModifyInvoiceInformationModel();
           flightModifyInvoiceInformationModel.invoiceIndex=flightInvoiceInformationModel.invoiceIndex;
           flightModifyInvoiceInformationModel.title=flightInvoiceInformationModel.title;          
           flightModifyInvoiceInfos.add(flightModifyInvoiceInformationModel);    
        }       
        return flightModifyInvoiceInfos;
    }
}
