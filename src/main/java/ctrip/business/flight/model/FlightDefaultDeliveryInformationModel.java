/*
 * Describes a default delivery choice: a delivery type enum, a display name and a nullable
 * extension object. clone goes one level deeper than the inherited copy by also cloning the
 * extension, which in turn clones its own pay list. The resulting copy can therefore be edited
 * down to the pay entries without touching the original, provided the cloners succeed.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicDeliveryTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 默认配送信息
 * 10400202
 */
public class FlightDefaultDeliveryInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 配送服务类型
     * 1:不需要配送;2:邮寄配送;4:市内配送;8:市内自取;16:机场自取;32:EMS邮递
     */
    @SerializeField(index = 0, type = SerializeType.Enum, serverType = "BasicDeliveryType", require = false, format = "1=PJN=\u4E0D\u9700\u8981\u914D\u9001(\u4E0D\u9700\u8981\u62A5\u9500\u51ED\u8BC1);2=PJS=\u90AE\u5BC4\u914D\u9001(\u5E73\u90AE\uFF0C\u90AE\u5BC4\u62A5\u9500\u51ED\u8BC1);4=SND=\u5E02\u5185\u914D\u9001;8=GET=\u5E02\u5185\u81EA\u53D6;16=AIR=\u673A\u573A\u81EA\u53D6;32=EMS=EMS\u90AE\u9012", length = 0)
    public BasicDeliveryTypeEnum deliveryType = BasicDeliveryTypeEnum.NULL;

    /**
     * 配送方式名称
     */
    @SerializeField(index = 1, type = SerializeType.Dynamic, require = false, format = "", length = 0, serverType = "")
    public String deliveryName = "";

    /**
     * 属性扩展
     */
    @SerializeField(index = 2, type = SerializeType.NullableClass, serverType = "FlightDeliveryInformationExtend", require = false, format = "", length = 0)
    public FlightDeliveryInformationExtendModel extendInfoModel = new FlightDeliveryInformationExtendModel();

    /**
     * The extension already holds a fresh FlightDeliveryInformationExtendModel from its
     * initializer, so a new instance starts with a non-null extension.
     */
    public FlightDefaultDeliveryInformationModel() {
        realServiceCode = "10400202";
    }

    /**
     * Returns null if the inherited clone fails, and otherwise a copy with its own extension
     * object.
     */
    @Override
    public FlightDefaultDeliveryInformationModel clone() {
        FlightDefaultDeliveryInformationModel cloneObj = null;
        try {
            cloneObj = (FlightDefaultDeliveryInformationModel) super.clone();
            // The extension is marked NullableClass, so a null here is legal and simply stays as
            // the inherited clone left it in the copy.
            if (this.extendInfoModel != null) {
                // FlightDeliveryInformationExtendModel.clone catches its own exceptions and
                // returns null, so a failure there appears as a null extendInfoModel in the copy
                // rather than reaching the catch below.
                cloneObj.extendInfoModel = this.extendInfoModel.clone();
            }
        } catch (Exception e) {
            // Reached only if the inherited clone itself throws, in which case cloneObj is still
            // null.
            ExceptionLogger.logException("Exception", e);
        }
        return cloneObj;
    }
}
