/*
 * Builds the request that changes an existing order's invoice details, delivery details, or both;
 * operateOption picks which, and orderID and sourceType identify the order. Invoice entries are
 * sent as a list and delivery details as one nested model. clone first takes a field-by-field
 * copy, then reassigns both nested references so the copy does not keep the original's list and
 * model objects.
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flightCommon.model.FlightModifyDeliveryInformationModel;
import ctrip.business.flightCommon.model.FlightModifyInvoiceInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 订单修改请求
 */
public class FlightOrderModifyV2Request extends CtripBusinessBean implements Cloneable{

    public FlightOrderModifyV2Request()
    {
        super();
        // This is the same service code that FlightOrderModifyV2Response sets.
        this.realServiceCode="13001502";
    }

    @Override
    public FlightOrderModifyV2Request clone() {
        FlightOrderModifyV2Request cloneObj = null;
        try{
            cloneObj = (FlightOrderModifyV2Request)super.clone();
            // super.clone copied only the list reference, so the list is reassigned from
            // BeanListCloner.cloneBeans.
            cloneObj.invoiceList = BeanListCloner.cloneBeans(this.invoiceList);
            // The delivery model is declared NullableClass and may be null. It is cloned only when
            // present, so a null stays null in the copy instead of throwing.
            if (this.deliveryInfoModel != null) {
                cloneObj.deliveryInfoModel = this.deliveryInfoModel.clone();
            }
        }
        catch(Exception ex){
            // If super.clone throws, null is returned. If a later step throws, the partly built
            // copy is returned, and any field not yet reassigned is still shared with the
            // original.
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneObj;
    }

    @SerializeField(format ="",index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;//服务版本，默认0
    @SerializeField(format ="",index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int20)
    public long orderID = 0;//订单号

    @SerializeField(format ="1:国内机票;2：国际机票",index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int sourceType = 0;//来源类型
    
    /**
     * Per the format, 3 asks for both the invoice and the delivery change at once. invoiceList is
     * marked optional (require = false), while deliveryInfoModel is marked required.
     */
    @SerializeField(format ="1:修改发票信息;2：修改配送信息;3：修改发票及配送信息",index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int operateOption = 0;//操作类型
    
    @SerializeField(format ="",index = 4, length = 0, require = false, serverType = "FlightModifyInvoiceInformation", type = SerializeType.List)
    public ArrayList<FlightModifyInvoiceInformationModel> invoiceList = new ArrayList<FlightModifyInvoiceInformationModel>();//保存发票信息
    
    @SerializeField(format ="",index = 5, length = 0, require = true, serverType = "FlightModifyDeliveryInformation", type = SerializeType.NullableClass)
    public FlightModifyDeliveryInformationModel deliveryInfoModel = new FlightModifyDeliveryInformationModel();//保存配送方式信息
}
