/*
 * Represents one policy entry in a flight product list: an index, a special-fare flag, a rule text
 * string, and two lists, one of flight base info and one of price info. clone copies the bean and
 * then reassigns both lists from BeanListCloner.cloneBeans, flight info first.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 获取机票产品列表接口编码
 *
 * <p/>
 * Object: PolicyInfoInListModel
 */
public class PolicyInfoInListModel extends CtripBusinessBean implements Cloneable {


    /**
     * 政策索引
     * <br/>xml label: PolicyInfoIndex
     */
    @SerializeField(index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int policyInfoIndex = 0;
    /**
     * 是否特价产品
     * <br/>xml label: IsSpecial
     */
    @SerializeField(index = 1, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isSpecial = false;
    /**
     * 客规描述编码
     * <br/>xml label: ShoppingInfoRule
     */
    @SerializeField(index = 2, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String shoppingInfoRule = "";
    /**
     * 国际/国内航班基本信息
     * <br/>xml label: FlightBaseInfoInList
     */
    @SerializeField(index = 3, require = false, serverType = "FlightBaseInfoInList", type = SerializeType.List)
    public ArrayList<FlightBaseInfoInListModel> flightBaseInfoList = new ArrayList<FlightBaseInfoInListModel>();
    /**
     * 报价返回的产品信息编码
     * <br/>xml label: PriceInfoInList
     */
    @SerializeField(index = 4, require = false, serverType = "PriceInfoInList", type = SerializeType.List)
    public ArrayList<PriceInfoInListModel> priceInfoList = new ArrayList<PriceInfoInListModel>();


    public PolicyInfoInListModel() {
        // Each instance starts with both lists empty and this code set.
        realServiceCode = "11000101";
    }

    @Override
    public PolicyInfoInListModel clone() {
        PolicyInfoInListModel model = null;
        try {
            // The two list fields are reassigned right after this call. If the first cloneBeans
            // call throws, priceInfoList is never reassigned and the returned copy keeps the value
            // from the superclass copy.
            model = (PolicyInfoInListModel) super.clone();

            // list深度拷贝
            model.flightBaseInfoList = BeanListCloner.cloneBeans(this.flightBaseInfoList);
            // This runs only after the flight list has been rebuilt without an exception.
            model.priceInfoList = BeanListCloner.cloneBeans(this.priceInfoList);

        } catch (Exception e) {
            // null is returned only when super.clone() itself fails; a failure in either list step
            // returns the partly rebuilt copy.
            ExceptionLogger.logException("Exception", e);
        }
        return model;
    }
}
