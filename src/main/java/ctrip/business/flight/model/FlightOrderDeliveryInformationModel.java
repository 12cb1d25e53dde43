/*
 * Holds the delivery choice for a flight order: a delivery type enum, an optional
 * extended-settings model and a delivery name, each tagged with SerializeField metadata. The
 * constructor sets realServiceCode. clone gives a copy whose nested settings model is cloned
 * rather than shared.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicDeliveryTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightOrderDeliveryInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * The format text lists the wire values 1, 2, 4, 8, 16 and 32 with their codes; until a value
     * is assigned, the field holds the NULL constant.
     */
    @SerializeField(format = "1=PJN=不需要配送(不需要报销凭证);2=PJS=邮寄配送(平邮，邮寄报销凭证);4=SND=市内配送;8=GET=市内自取;16=AIR=机场自取;32=EMS=EMS邮递（5.7只支持该类型）", index = 0, length = 0, require = true, serverType = "BasicDeliveryType", type = SerializeType.Enum)
    public BasicDeliveryTypeEnum deliveryType = BasicDeliveryTypeEnum.NULL;
    /**
     * Marked NullableClass, which matches the null check in clone, though the field starts as an
     * empty model rather than null.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightDeliverySettingExtend", type = SerializeType.NullableClass)
    public FlightDeliverySettingExtendModel extendInfoModel = new FlightDeliverySettingExtendModel();
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String deliveryName = "";

    public FlightOrderDeliveryInformationModel() {
        super();
        this.realServiceCode = "10200301";
    }
    @Override
    public FlightOrderDeliveryInformationModel clone() {
        FlightOrderDeliveryInformationModel newObj = null;
        try {
            newObj = (FlightOrderDeliveryInformationModel)super.clone();
            // A null extendInfoModel stays null in the copy. Otherwise the copy gets its own
            // clone, and if that inner clone fails and returns null, the copy's field becomes
            // null.
            if (this.extendInfoModel != null) {
                newObj.extendInfoModel = this.extendInfoModel.clone();
            }

        } catch (Exception e) {
            // If super.clone() fails, newObj stays null, so callers get null back instead of an
            // exception.
            ExceptionLogger.logException("Exception", e);
        }

        return newObj;
    }
}
