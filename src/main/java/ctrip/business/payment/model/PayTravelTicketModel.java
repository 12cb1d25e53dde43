/*
 * Holds one travel ticket, the element type of PayTicketInformationModel.travelTicketList: ticket
 * ID, ticket type enum, password, verify code and amount. clone() calls only super.clone(), so
 * amount is left as that call sets it. On an exception it logs and returns null.
 */
package ctrip.business.payment.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicTravelTicketTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class PayTravelTicketModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String ticketID = "";

    /**
     * Defaults to BasicTravelTicketTypeEnum.NULL rather than one of the codes 1 to 3 in the format
     * text, so a bean built without a type still holds a non-null enum value.
     */
    @SerializeField(format = "1 = X = 任我行;2 = Y = 任我游;3 = Z = 任我住", index = 1, length = 0, require = true, serverType = "BasicTravelTicketType", type = SerializeType.Enum)
    public BasicTravelTicketTypeEnum ticketEType = BasicTravelTicketTypeEnum.NULL;

    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String password = "";

    /**
     * Optional, unlike password at index 2, which is required.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String verifyCode = "";

    /**
     * Its format text is just ";", unlike the empty format on the other fields.
     */
    @SerializeField(format = ";", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType amount = new PriceType();

    public PayTravelTicketModel() {
        this.realServiceCode = "31000301";
    }

    @Override
    public PayTravelTicketModel clone() {
        PayTravelTicketModel cloneBeanObj = null;
        try {
            cloneBeanObj = (PayTravelTicketModel) super.clone();
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneBeanObj;
    }
}
