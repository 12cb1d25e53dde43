/*
 * Builds the request for the domestic flight list query. It carries a service version, the trip
 * type, the ticket-issuing city code, a query flag, a page number, the per-segment search items
 * and a seat grade. Only the seat grade is optional. The format strings define the codes: trip
 * type 1 one-way, 2 round trip, 4 multi-trip; flag 1 filters by a start and end time that must be
 * sent, and 2 queries waitlist applications. The service code matches FlightListSearchResponse.
 * clone reassigns the one list field through BeanListCloner.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.flight.model.FlightSearchItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightListSearchRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 国内机票查询详细项
     */
    public FlightListSearchRequest() {
        // The same literal is set by FlightListSearchResponse, which pairs this request with its
        // reply.
        this.realServiceCode = "10400101";
    }

    /**
     * Required Int32 declared with length 4. It is left at 0 unless the caller sets it.
     */
    @SerializeField(require = true, type = SerializeType.Default, index = 0, length = 4, format = "", serverType = "Int32")
    public int serviceVersion = 0;

    /**
     * 出行行程类型
     */
    @SerializeField(require = true, type = SerializeType.Enum, index = 1, length = 0, format = "1=OW=单程;2=RT=往返;4=MT=多程", serverType = "TripType")
    public TripTypeEnum tripType = TripTypeEnum.NULL;

    /**
     * 发行城市三字码
     */
    @SerializeField(require = true, type = SerializeType.Default, index = 2, length = 3, format = "", serverType = "String")
    public String sendTicketCityCode = "";

    /**
     * 航班查询类型
     */
    @SerializeField(require = true, type = SerializeType.Default, index = 3, length = 10, format = "1= 使用时间过滤,需要上传开始时间和结束时间;2=候补申请查询", serverType = "Int32")
    public int flag = 0;

    /**
     * 查询的页码
     */
    @SerializeField(require = true, type = SerializeType.Default, index = 4, length = 4, format = "", serverType = "Int32")
    public int pageNumber = 0;

    /**
     * 单程机票查询项
     */
    @SerializeField(require = true, type = SerializeType.List, index = 5, length = 0, format = "", serverType = "FlightSearchItem")
    public ArrayList<FlightSearchItemModel> flightSearchItemList = new ArrayList<FlightSearchItemModel>();

    /**
     * 舱位等级，默认0
     */
    @SerializeField(require = false, type = SerializeType.Default, index = 6, length = 1, format = "0=Y经济舱,查全部仓位;1=S超级经济舱 ;2=C公务舱 ;3=F头等舱 ;9=公务舱+头等舱", serverType = "Int32")
    public int seatGrade = 0;

    @Override
    public FlightListSearchRequest clone() {
        // Null is returned if super.clone fails.
        FlightListSearchRequest cloneObj = null;
        try {
            cloneObj = (FlightListSearchRequest) super.clone();
            // The only non-immutable field that needs rebuilding. The String and enum fields can
            // be shared as copied by super.clone.
            cloneObj.flightSearchItemList = BeanListCloner.cloneBeans(this.flightSearchItemList);
        } catch (Exception e) {
            // Exceptions are logged and swallowed, so a null result signals failure.
            ExceptionLogger.logException("Exception", e);
        }
        return cloneObj;
    }
}
