/*
 * Request bean for a paged search of non-travel orders, with a required version, flag and page
 * index and an optional booking date and page size. The fields use the Int4, Int10 and DateTime
 * serialize types with length 0. clone returns a super.clone() copy, or null after logging an
 * exception.
 */
package ctrip.business.system;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class GetMyCtripNonTravelOrderSearchRequest  extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    public int serviceVersion = 0;
    /**
     * The listed codes are the powers of two from 1 to 256, each its own bit: domestic flight,
     * international flight, domestic hotel, high-speed rail, overseas hotel, discount hotel, group
     * tour, ticket and car. The field is sent as Int10.
     */
    @SerializeField(format = "1:国内机票;2:国际机票;4:国内酒店;8：高铁;16：海外酒店;32：惠选酒店;64：旅游(团队游);128:门票;256:用车", index = 1, length = 0, require = true, serverType = "Int32", type = SerializeType.Int10)
    public int flag = 0;
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "DateTime", type = SerializeType.DateTime)
    public String bookingDate = "";
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    public int pageSize = 0;
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    public int pageIndex = 0;
    public GetMyCtripNonTravelOrderSearchRequest() {
        realServiceCode = "90300102";
    }	@Override
	public GetMyCtripNonTravelOrderSearchRequest clone() {
		GetMyCtripNonTravelOrderSearchRequest outEntity = null;
		try {
			outEntity = (GetMyCtripNonTravelOrderSearchRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return outEntity;
	}
}
