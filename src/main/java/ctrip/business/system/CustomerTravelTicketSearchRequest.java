/*
 * Request bean for a paged travel ticket search: version, page index, an optional flag and a
 * required business type. Unlike the int codes in the other beans, businessType is a
 * BasicBusinessTypeEnum serialized with the Enum type. clone returns a super.clone() copy, or null
 * after logging an exception.
 */
package ctrip.business.system;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class CustomerTravelTicketSearchRequest  extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int serviceVersion = 0;
    @SerializeField(format = "", index = 1, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int pageIndex = 0;
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    /**
     * The annotation maps names to codes, such as Flight 1, Hotel 3 and Train 4, with 101 and 102
     * for domestic and international flights. The default NULL constant is not among the listed
     * entries.
     */
    @SerializeField(format = "Global=0=全局;Train=4=火车票;Package=9=自由行(机 + 酒);Flight=1=机票;Hotel=3=酒店;Ticket=7=门票;Car=8=租车;Tour=10=周边/当地/团队游;Group=11=团购;Vacation=5=旅游;District=6=社区攻略;SSH=12=自由行(景 + 酒);Liner=13=邮轮;FlightInland=101=国内机票;FlightInternational=102=国际机票;HotelInland=301=国内酒店;HotelInternational=302=海外酒店;TourLocal=1001=周边当地游;TourGroup=1002=团队游", index = 3, length = 0, require = true, serverType = "BasicBusinessType", type = SerializeType.Enum)
    public BasicBusinessTypeEnum businessType = BasicBusinessTypeEnum.NULL;
    public CustomerTravelTicketSearchRequest() {
        realServiceCode = "90200301";
    }	@Override
	public CustomerTravelTicketSearchRequest clone() {
		CustomerTravelTicketSearchRequest outEntity = null;
		try {
			outEntity = (CustomerTravelTicketSearchRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return outEntity;
	}
}
