/*
 * Groups the flights of one journey segment within an order's detail: a segment id, two transit
 * description strings and a list of FlightInOrderDetailModel, at indexes 0 to 3. It mirrors
 * FlightInfoInDetailModel but holds order flights, whose own clone also copies their nested seat,
 * rebook and check-in data.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 订单详情中的航程段
 */
public class FlightInfoInOrderDetailModel extends CtripBusinessBean implements Cloneable {

    /**
     * 航程段id
     */
    @SerializeField(format = "", index = 0, length = 8, require = false, serverType = "Int32", type = SerializeType.Default)
    public int segmentInfoNo = 0;

    /**
     * 联程/过境
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String flightTransit = "";

    /**
     * 欧亚联运/过境换乘
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String overTWTransit = "";

    /**
     * 航班信息列表
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightInOrderDetail", type = SerializeType.List)
    public ArrayList<FlightInOrderDetailModel> flightList = new ArrayList<>();


    public FlightInfoInOrderDetailModel() {
        // Matches the realServiceCode of FlightInOrderDetailModel.
        this.realServiceCode = "11000701";
    }

    @Override
    public FlightInfoInOrderDetailModel clone() {
        FlightInfoInOrderDetailModel result = null;
        try {
            result = (FlightInfoInOrderDetailModel) super.clone();
            // Only the list needs replacing, because segmentInfoNo is an int and both transit
            // fields are Strings. A null flightList reaches cloneBeans as it is, since nothing
            // here checks for it.
            result.flightList = BeanListCloner.cloneBeans(this.flightList);
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }
}
