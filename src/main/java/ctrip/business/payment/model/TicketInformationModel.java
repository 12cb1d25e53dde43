/*
 * Carries a payment-way ID, a ticket amount and an optional list of PayTypeTravelTicketModel
 * entries. clone() reassigns travelTicketList from BeanListCloner.cloneBeans after super.clone(),
 * and ticketAmount is not reassigned. It mirrors PayTicketInformationModel but has no password,
 * and its list element type is PayTypeTravelTicketModel instead of PayTravelTicketModel.
 */
package ctrip.business.payment.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class TicketInformationModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String paymentWayID = "";

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Price)
    public PriceType ticketAmount = new PriceType();

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "PayTypeTravelTicket", type = SerializeType.List)
    public ArrayList<PayTypeTravelTicketModel> travelTicketList = new ArrayList<>();

    public TicketInformationModel() {
        this.realServiceCode = "31000101";
    }

    @Override
    public TicketInformationModel clone() {
        TicketInformationModel cloneBeanObj = null;
        try {
            cloneBeanObj = (TicketInformationModel) super.clone();
            // If this call throws, the exception is logged and the clone is still returned,
            // keeping the list that super.clone() set.
            cloneBeanObj.travelTicketList = BeanListCloner.cloneBeans(this.travelTicketList);
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneBeanObj;
    }
}
