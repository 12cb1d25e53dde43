/*
 * Builds the request to change an order's invoice or delivery details. It sends a service version,
 * the order ID, a source type (1 domestic, 2 international) and an operateOption, plus an invoice
 * list and a delivery model. Per its format, operateOption 1 changes the invoice, 2 changes
 * delivery and 3 changes both; for example, 3 makes both invoiceList and deliveryInfoModel
 * relevant. The constructor sets realServiceCode. clone() replaces the list with a BeanListCloner
 * copy and the non-null delivery model with its own clone().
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
 * Unlike the long Int20 order IDs in the other requests here, orderID is an int typed Int10.
 * invoiceList is optional and starts empty. deliveryInfoModel is required and starts as a new
 * instance.
 */
public class FlightOrderModifyRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 服务版本号
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, type = SerializeType.Int4, serverType = "")
    public int serviceVersion = 0;

    /**
     * 订单ID
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, type = SerializeType.Int10, serverType = "")
    public int orderID = 0;

    /**
     * 1:国内机票;2：国际机票
     */
    @SerializeField(format = "1:国内机票;2：国际机票", index = 2, length = 0, require = true, type = SerializeType.Int4, serverType = "")
    public int sourceType = 0;

    /**
     * 1:修改发票信息;2：修改配送信息;3：修改发票及配送信息
     */
    @SerializeField(format = "1:修改发票信息;2：修改配送信息;3：修改发票及配送信息", index = 3, length = 0, require = true, type = SerializeType.Int4, serverType = "")
    public int operateOption = 0;

    /**
     * 发票信息
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, type = SerializeType.List, serverType = "FlightModifyInvoiceInformation")
    public ArrayList<FlightModifyInvoiceInformationModel> invoiceList = new ArrayList<FlightModifyInvoiceInformationModel>();

    /**
     * 配送信息
     */
    @SerializeField(format = "", index = 5, length = 0, require = true, type = SerializeType.NullableClass, serverType = "FlightModifyDeliveryInformation")
    public FlightModifyDeliveryInformationModel deliveryInfoModel = new FlightModifyDeliveryInformationModel();

    public FlightOrderModifyRequest() {
        // Sets the service code that this request carries from construction onward.
        this.realServiceCode = "13001501";
    }

    @Override
    public FlightOrderModifyRequest clone() {
        // Left null so that a failure in super.clone() makes clone() return null.
        FlightOrderModifyRequest object = null;
        try {
            // serviceVersion, orderID, sourceType and operateOption are primitives, so they keep
            // the values super.clone() copied.
            object = (FlightOrderModifyRequest) super.clone();
            // The list is replaced first. If the model clone below throws, the copy still holds
            // this new list.
            object.invoiceList = BeanListCloner.cloneBeans(this.invoiceList);

            // Guards against a null model, which the field allows because it is typed
            // NullableClass. Without the guard, calling clone() on null would throw and only be
            // logged. When the field is null, the copy keeps what super.clone() gave it.
            if (this.deliveryInfoModel != null) {
                object.deliveryInfoModel = this.deliveryInfoModel.clone();
            }

        } catch (Exception ex) {
            // Logged and swallowed. If super.clone() had succeeded, the copy is returned even when
            // a later step failed.
            ExceptionLogger.logException("Exception", ex);
        }
        return object;
    }
}
