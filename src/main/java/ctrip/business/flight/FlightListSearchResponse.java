/*
 * Holds the reply to the domestic flight list query. Its service code is the same as
 * FlightListSearchRequest's. It carries the followed flag, a query-state flag (1 means combination
 * search is open), the flight total, the flight item list, cabin entries and a result code. Result
 * 0 means a parameter error. Result 1 means there is no direct route, and result 2 means all
 * direct cabins are sold out. For both, the server may add nearby dates, nearby airports, transfer
 * flights or, for 2, a waitlist. clone reassigns both lists through BeanListCloner.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.CartridgeInformationModel;
import ctrip.business.flight.model.FlightInlandInforItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightListSearchResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 国内机票查询详细项
     */
    public FlightListSearchResponse() {
        this.realServiceCode = "10400101";
    }

    /**
     * Required and declared Default with length 1 and server type Boolean.
     */
    @SerializeField(require = true, type = SerializeType.Default, index = 0, length = 1, format = "", serverType = "Boolean")
    public boolean isFollowed = false;

    /**
     * 航班查询状态
     */
    @SerializeField(require = false, type = SerializeType.Int10, index = 1, length = 0, format = "1=开组合查询", serverType = "")
    public int flag = 0;

    /**
     * Required Int32 with length 4. Nothing in this class ties it to the size of
     * flightInforItemList.
     */
    @SerializeField(require = true, type = SerializeType.Default, index = 2, length = 4, format = "", serverType = "Int32")
    public int flightTotal = 0;

    @SerializeField(require = true, type = SerializeType.List, index = 3, length = 0, format = "", serverType = "FlightInlandInforItem")
    public ArrayList<FlightInlandInforItemModel> flightInforItemList = new ArrayList<FlightInlandInforItemModel>();

    /**
     * 舱位信息
     */
    @SerializeField(require = false, type = SerializeType.List, index = 4, length = 0, format = "", serverType = "CartridgeInformation")
    public ArrayList<CartridgeInformationModel> cartridgeList = new ArrayList<CartridgeInformationModel>();

    /**
     * 处理结果
     */
    @SerializeField(require = false, type = SerializeType.Int4, index = 5, length = 0, format = "0=参数错误;1=无直飞航线（可能推荐临近日期，临近机场，中转航班中的一种或多种或无数据，服务端判断下发）;2=所有直飞舱位已售完（可能推荐候补，临近日期，临近机场，中转航班中的一种或多种或无数据，服务端判断下发）", serverType = "")
    public int result = 0;

    @Override
    public FlightListSearchResponse clone() {
        // Returned as null when super.clone throws.
        FlightListSearchResponse cloneObj = null;
        try {
            cloneObj = (FlightListSearchResponse) super.clone();
            // Both lists are reassigned because super.clone shares them with the original. If the
            // first call throws, cartridgeList still refers to the original's list.
            cloneObj.flightInforItemList = BeanListCloner.cloneBeans(this.flightInforItemList);
            cloneObj.cartridgeList = BeanListCloner.cloneBeans(this.cartridgeList);
        } catch (Exception e) {
            // Failures are logged only, so callers must check the result for null.
            ExceptionLogger.logException("Exception", e);
        }
        return cloneObj;
    }
}
