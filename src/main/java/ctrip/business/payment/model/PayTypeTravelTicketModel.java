/*
 * Describes a travel ticket, the element type of TicketInformationModel.travelTicketList: ID, face
 * value, available amount, ticket type, two status codes and expiry date. All seven fields are
 * required, at indexes 0 to 6. clone() calls only super.clone(), and the two PriceType fields are
 * not reassigned. On an exception it logs and returns null.
 */
package ctrip.business.payment.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicTravelTicketTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class PayTypeTravelTicketModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String ticketID = "";

    /**
     * Both PriceType defaults are separate new objects, so faceValue and availableAmount never
     * start as one shared instance.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Price)
    public PriceType faceValue = new PriceType();

    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Price)
    public PriceType availableAmount = new PriceType();

    @SerializeField(format = "1 = X = 任我行;2 = Y = 任我游;3 = Z = 任我住", index = 3, length = 0, require = true, serverType = "BasicTravelTicketType", type = SerializeType.Enum)
    public BasicTravelTicketTypeEnum ticketEType = BasicTravelTicketTypeEnum.NULL;

    /**
     * The format text lists codes 0 and 1; the default 0 is the first of them.
     */
    @SerializeField(format = "0=可用;1=不可用", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int ticketStatus = 0;

    /**
     * The format text lists only code 2, NeedVirifyPhoneCode; the default 0 is not listed.
     */
    @SerializeField(format = "2=NeedVirifyPhoneCode=需要手机验证码验证", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int travelTicketStatus = 0;

    /**
     * A String serialized as SerializeType.DateTime; it starts empty.
     */
    @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
    public String expireDate = "";

    public PayTypeTravelTicketModel() {
        this.realServiceCode = "31000101";
    }

    @Override
    public PayTypeTravelTicketModel clone() {
        PayTypeTravelTicketModel cloneBeanObj = null;
        try {
            cloneBeanObj = (PayTypeTravelTicketModel) super.clone();
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneBeanObj;
    }
}
