/*
 * Reply bean for the travel ticket search. It holds an available amount as a PriceType, a total
 * count, and three lists of tickets, recharges and consumption records. clone copies the bean and
 * then reassigns all three lists from BeanListCloner in turn.
 */
package ctrip.business.system;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;
import ctrip.business.system.model.CustomerConsumeModel;
import ctrip.business.system.model.CustomerRechargeModel;
import ctrip.business.system.model.CustomerTravelTicketModel;

import java.util.ArrayList;

public class CustomerTravelTicketSearchResponse  extends CtripBusinessBean implements Cloneable {
    /**
     * Serialized with the Decimal type and length 12, and it carries no format or serverType,
     * unlike the Int32 field after it.
     */
    @SerializeField(index = 0, length = 12, require = false, type = SerializeType.Decimal)
    public PriceType totalAvailableAmount = new PriceType();
    @SerializeField(format = "", index = 1, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int totalCount = 0;
    @SerializeField(index = 2, length = 0, require = false, serverType = "CustomerTravelTicket", type = SerializeType.List)
    public ArrayList<CustomerTravelTicketModel> travelTicketList = new ArrayList<CustomerTravelTicketModel>();
    @SerializeField(index = 3, length = 0, require = false, serverType = "CustomerRecharge", type = SerializeType.List)
    public ArrayList<CustomerRechargeModel> rechargeList = new ArrayList<CustomerRechargeModel>();
    @SerializeField(index = 4, length = 0, require = false, serverType = "CustomerConsume", type = SerializeType.List)
    public ArrayList<CustomerConsumeModel> consumeList = new ArrayList<CustomerConsumeModel>();
    public CustomerTravelTicketSearchResponse() {
        realServiceCode = "90200301";
    }	@Override
	public CustomerTravelTicketSearchResponse clone() {
		CustomerTravelTicketSearchResponse outEntity = null;
		try {
			outEntity = (CustomerTravelTicketSearchResponse) super.clone();
			// The lists are reassigned in this order. If one cloneBeans call throws, the remaining
			// lists are skipped, and the copy is still returned with them as super.clone() left
			// them. totalAvailableAmount is never reassigned here.
			outEntity.travelTicketList = BeanListCloner.cloneBeans(travelTicketList);
			outEntity.rechargeList = BeanListCloner.cloneBeans(rechargeList);
			outEntity.consumeList = BeanListCloner.cloneBeans(consumeList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return outEntity;
	}
}
