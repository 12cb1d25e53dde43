/*
 * Extends delivery information with a mail fee, a list of pay or offset options and the name of
 * the default option. Both FlightDefaultDeliveryInformationModel and
 * FlightDeliveryInformationV2Model hold one of these and clone it, so this class's clone decides
 * how deep their copies go. Its clone gives the copy a new list produced by BeanListCloner instead
 * of sharing the original ArrayList.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 物流配送信息扩展
 * 10400202
 */
public class FlightDeliveryInformationExtendModel extends CtripBusinessBean implements Cloneable {
    /**
     * 邮寄费
     */
    @SerializeField(index = 0, type = SerializeType.Price, require = false, format = "", length = 0, serverType = "")
    public PriceType sendFee = new PriceType();

    /**
     * 抵扣设置列表
     */
    @SerializeField(index = 1, type = SerializeType.List, serverType = "FlightDeliveryPayInformation", require = false, format = "", length = 0)
    public ArrayList<FlightDeliveryPayInformationModel> payList = new ArrayList<FlightDeliveryPayInformationModel>();

    /**
     * 默认抵扣方式
     */
    @SerializeField(index = 2, type = SerializeType.Dynamic, require = false, format = "", length = 0, serverType = "")
    public String defaultOption = "";

    /**
     * payList starts as an empty list, not null, so a new instance can be appended to without a
     * null check.
     */
    public FlightDeliveryInformationExtendModel() {
        realServiceCode = "10400202";
    }

    /**
     * Callers holding this model inside another model receive null from here when cloning fails,
     * since exceptions do not escape.
     */
    @Override
    public FlightDeliveryInformationExtendModel clone() {
        FlightDeliveryInformationExtendModel cloneObj = null;
        try {
            cloneObj = (FlightDeliveryInformationExtendModel) super.clone();
            // payList is passed without a null check, so how a null list is handled depends on
            // BeanListCloner.
            cloneObj.payList = BeanListCloner.cloneBeans(this.payList);
        } catch (Exception e) {
            // If the list copy throws after the inherited clone succeeded, cloneObj is already
            // set, so the returned copy keeps payList as the inherited clone left it.
            ExceptionLogger.logException("Exception", e);
        }
        return cloneObj;
    }
}
