/*
 * Holds the reply to the one-month lowest price query. It has a single optional list of price
 * entries. The service code pairs it with FlightLowestPriceSearchRequest. clone copies the object,
 * then reassigns the list from BeanListCloner.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.LowestPriceModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightLowestPriceSearchResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 国内机票一个月内底价查询
     */
    public FlightLowestPriceSearchResponse() {
        this.realServiceCode = "10200101";
    }

    /**
     * 底价实体对象
     */
    @SerializeField(require = false, type = SerializeType.List, index = 0, length = 0, format = "", serverType = "LowestPrice")
    public ArrayList<LowestPriceModel> priceList = new ArrayList<LowestPriceModel>();

    @Override
    public FlightLowestPriceSearchResponse clone() {
        FlightLowestPriceSearchResponse cloneObj = null;
        try {
            cloneObj = (FlightLowestPriceSearchResponse) super.clone();
            // Replaces the list reference that super.clone copied from the original.
            cloneObj.priceList = BeanListCloner.cloneBeans(this.priceList);
        } catch (Exception e) {
            // Logged and swallowed; the method then returns null or the shallow copy.
            ExceptionLogger.logException("Exception", e);
        }
        return cloneObj;
    }
}
