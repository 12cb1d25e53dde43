/*
 * Read-side bean describing ticket delivery for an order, with twenty annotated fields at indexes
 * 0 to 19. Nineteen are optional, and only isNeedDeliveryStatus is required. The free-text fields
 * (receiver, address, airport, orderRemark and packageInfo) are Dynamic with length 0. Most others
 * are Default with a fixed length. Compared with DeliverInfoInOrderSubmitModel, deliveryType is a
 * plain String, sendTicketFee is an int and there is no nested package model, so values must be
 * converted when copying between the two.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DeliverInfoInOrderDetailModel extends CtripBusinessBean implements Cloneable {
    public DeliverInfoInOrderDetailModel() {
        realServiceCode = "11000701";
    }

    /**
     * This is a 3-character String, whereas the submit model uses DeliveryTypeEnum with bit values
     * 1, 2, 4 up to 64, so moving a value between them needs a mapping.
     */
    @SerializeField(index = 0, require = false, length = 3, type = SerializeType.Default, format = "", serverType = "String")
    public String deliveryType = "";

    @SerializeField(index = 1, require = false, length = 8, type = SerializeType.Default, format = "", serverType = "Int32")
    public int sendTicketCityID = 0;

    @SerializeField(index = 2, require = false, length = 0, type = SerializeType.Dynamic, format = "", serverType = "String")
    public String receiver = "";

    @SerializeField(index = 3, require = false, length = 16, type = SerializeType.Default, format = "", serverType = "String")
    public String province = "";

    @SerializeField(index = 4, require = false, length = 16, type = SerializeType.Default, format = "", serverType = "String")
    public String city = "";

    @SerializeField(index = 5, require = false, length = 16, type = SerializeType.Default, format = "", serverType = "String")
    public String canton = "";

    @SerializeField(index = 6, require = false, length = 8, type = SerializeType.Default, format = "", serverType = "Int32")
    public int cantonID = 0;

    @SerializeField(index = 7, require = false, length = 0, type = SerializeType.Dynamic, format = "", serverType = "String")
    public String address = "";

    @SerializeField(index = 8, require = false, length = 8, type = SerializeType.Default, format = "", serverType = "Int32")
    public int addressID = 0;

    @SerializeField(index = 9, require = false, length = 8, type = SerializeType.Default, format = "", serverType = "String")
    public String postCode = "";

    @SerializeField(index = 10, require = false, length = 0, type = SerializeType.Dynamic, format = "", serverType = "String")
    public String airport = "";

    /**
     * Both time fields are 14-character Strings held as received. This class does no parsing or
     * range check on them.
     */
    @SerializeField(index = 11, require = false, length = 14, type = SerializeType.Default, format = "", serverType = "String")
    public String sendTicketETime = "";

    @SerializeField(index = 12, require = false, length = 14, type = SerializeType.Default, format = "", serverType = "String")
    public String sendTicketLTime = "";

    @SerializeField(index = 13, require = false, length = 24, type = SerializeType.Default, format = "", serverType = "String")
    public String tel = "";

    @SerializeField(index = 14, require = false, length = 16, type = SerializeType.Default, format = "", serverType = "String")
    public String mobilePhone = "";

    /**
     * guarantee is a Default field with a Boolean server type and length 1, while
     * isNeedDeliveryStatus uses SerializeType.Boolean with length 0. Match the form of whichever
     * neighbour a new flag should behave like.
     */
    @SerializeField(index = 15, require = false, length = 1, type = SerializeType.Default, format = "", serverType = "Boolean")
    public boolean guarantee = false;

    /**
     * sendTicketFee is an int here but a PriceType in DeliverInfoInOrderSubmitModel, so the fee
     * must be converted when moving between them.
     */
    @SerializeField(index = 16, require = false, length = 8, type = SerializeType.Default, format = "", serverType = "Int32")
    public int sendTicketFee = 0;

    @SerializeField(index = 17, require = false, length = 0, type = SerializeType.Dynamic, format = "", serverType = "String")
    public String orderRemark = "";

    @SerializeField(index = 18, require = false, length = 0, type = SerializeType.Dynamic, format = "", serverType = "String")
    public String packageInfo = "";

    /**
     * This is the only required field and the highest index, so a new field would follow at index
     * 20.
     */
    @SerializeField(index = 19, require = true, length = 0, type = SerializeType.Boolean, format = "", serverType = "Boolean")
    public boolean isNeedDeliveryStatus = false;

    @Override
    public DeliverInfoInOrderDetailModel clone() {
        DeliverInfoInOrderDetailModel obj = null;
        try {
            // If super.clone() throws, the exception is logged and null is returned.
            obj = (DeliverInfoInOrderDetailModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }

        return obj;
    }

}
