/*
 * Carries a ticket payment: payment-way ID, amount, password and an optional list of
 * PayTravelTicketModel entries, at indexes 0 to 3. clone() takes super.clone() and then reassigns
 * travelTicketList from BeanListCloner.cloneBeans. ticketAmount is not reassigned. If
 * super.clone() throws, the method returns null.
 */
package ctrip.business.payment.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class PayTicketInformationModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String paymentWayID = "";

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Price)
    public PriceType ticketAmount = new PriceType();

    /**
     * Marked require = true, and like the other String fields it defaults to an empty string
     * instead of null.
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String password = "";

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "PayTravelTicket", type = SerializeType.List)
    public ArrayList<PayTravelTicketModel> travelTicketList = new ArrayList<>();

    public PayTicketInformationModel() {
        this.realServiceCode = "31000301";
    }

    @Override
    public PayTicketInformationModel clone() {
        PayTicketInformationModel cloneBeanObj = null;
        try {
            cloneBeanObj = (PayTicketInformationModel) super.clone();
            // If this call throws, the exception is logged and the clone is still returned,
            // keeping the list that super.clone() set.
            cloneBeanObj.travelTicketList = BeanListCloner.cloneBeans(this.travelTicketList);
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneBeanObj;
    }
}
