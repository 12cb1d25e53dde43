/*
 * Response bean for the first seat-map lookup. The serializer fills the sub-type, the craft type
 * and a list of seat-column models. The clone method copies the bean and gives the copy a list
 * from BeanListCloner in place of the list reference that super.clone shares.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightSeatColumnModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 【获取座位图】
 */
public class FlightCraftMapSearchResponse extends CtripBusinessBean implements Cloneable {
    /* 子机型 */
    @SerializeField(index = 0, length = 0, require = false, type = SerializeType.Code2)
    public String subClass = "";

    /* 机型 */
    @SerializeField(index = 1, length = 0, require = false, type = SerializeType.Dynamic)
    public String craftType = "";

    /* 座位列列表 */
    @SerializeField(index = 2, length = 0, require = false, serverType = "FlightSeatColumn", type = SerializeType.List)
    public ArrayList<FlightSeatColumnModel> seatColumnList = new ArrayList<>();

    /**
     * Uses the same service code as the matching request bean.
     */
    public FlightCraftMapSearchResponse() {
        realServiceCode = "10001101";
    }

    @Override
    public FlightCraftMapSearchResponse clone() {
        FlightCraftMapSearchResponse cloneObject = null;
        try {
            cloneObject = (FlightCraftMapSearchResponse) super.clone();
            // Without this line the copy and the original would hold one list object, so adding or
            // removing columns through one would change the other.
            cloneObject.seatColumnList = BeanListCloner.cloneBeans(this.seatColumnList);
        } catch (Exception e) {
            // Logs instead of throwing, so the caller receives null if super.clone fails.
            ExceptionLogger.logException("Exception", e);
        }
        return cloneObject;
    }
}
