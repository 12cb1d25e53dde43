/*
 * Describes the delivery setting chosen for an order: type, mail fee, an express extension, a
 * mailing address for postal delivery, a pickup address for self-pickup and a send time. The three
 * nested models are each marked NullableClass and start non-null. clone gives the copy its own
 * instance of every nested model that is present. Each nested clone catches its own exceptions and
 * returns null, so a failed nested copy shows up as a null field rather than an exception.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicDeliverySettingExtendModel;
import ctrip.business.enumclass.BasicDeliveryTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 设置配送方式
 * 10401002
 */
public class FlightDeliverySettingModel extends CtripBusinessBean implements Cloneable {
    /**
     * 配送服务类型
     * 1:不需要配送;2:邮寄配送;4:市内配送;8:市内自取;16:机场自取;32:EMS邮递
     */
    @SerializeField(index = 0, type = SerializeType.Enum, serverType = "BasicDeliveryType", require = true, format = "1=PJN=\u4E0D\u9700\u8981\u914D\u9001(\u4E0D\u9700\u8981\u62A5\u9500\u51ED\u8BC1);2=PJS=\u90AE\u5BC4\u914D\u9001(\u5E73\u90AE\uFF0C\u90AE\u5BC4\u62A5\u9500\u51ED\u8BC1);4=SND=\u5E02\u5185\u914D\u9001;8=GET=\u5E02\u5185\u81EA\u53D6;16=AIR=\u673A\u573A\u81EA\u53D6;32=EMS=EMS\u90AE\u9012", length = 0)
    public BasicDeliveryTypeEnum deliveryType = BasicDeliveryTypeEnum.NULL;

    /**
     * 邮寄费（元）
     */
    @SerializeField(index = 1, type = SerializeType.Price, require = true, format = "", length = 0, serverType = "")
    public PriceType sendFee = new PriceType();

    /**
     * 快递扩展属性
     */
    @SerializeField(index = 2, type = SerializeType.NullableClass, serverType = "BasicDeliverySettingExtend", require = false, format = "", length = 0)
    public BasicDeliverySettingExtendModel extendInfoModel = new BasicDeliverySettingExtendModel();

    /**
     * 邮寄地址,针对邮寄
     */
    @SerializeField(index = 3, type = SerializeType.NullableClass, serverType = "FlightDeliveryAddressSetting", require = false, format = "", length = 0)
    public FlightDeliveryAddressSettingModel deliveryAddressModel = new FlightDeliveryAddressSettingModel();

    /**
     * 自取地址,针对自取
     */
    @SerializeField(index = 4, type = SerializeType.NullableClass, serverType = "FlightSendAddress", require = false, format = "", length = 0)
    public FlightSendAddressModel sendAddressModel = new FlightSendAddressModel();

    /**
     * 寄送时间
     */
    @SerializeField(index = 5, type = SerializeType.DateTime, require = false, format = "", length = 0, serverType = "")
    public String sendDate = "";

    /**
     * All three nested models already hold fresh instances from their initializers before this
     * line runs.
     */
    public FlightDeliverySettingModel() {
        realServiceCode = "10401002";
    }

    /**
     * Only a failure of the inherited clone produces null; after that point the copy is returned
     * even if a nested step goes wrong.
     */
    @Override
    public FlightDeliverySettingModel clone() {
        FlightDeliverySettingModel cloneObj = null;
        try {
            cloneObj = (FlightDeliverySettingModel) super.clone();
            // The extension is a BasicDeliverySettingExtendModel; a null here is left null in the
            // copy.
            if (this.extendInfoModel != null) {
                cloneObj.extendInfoModel = this.extendInfoModel.clone();
            }
            // FlightDeliveryAddressSettingModel.clone returns null on failure, so this assignment
            // can itself put null into the copy.
            if (this.deliveryAddressModel != null) {
                cloneObj.deliveryAddressModel = this.deliveryAddressModel.clone();
            }
            // The three nested copies are independent steps, so a null sendAddressModel in the
            // original only skips this one and does not affect the two before it.
            if (this.sendAddressModel != null) {
                cloneObj.sendAddressModel = this.sendAddressModel.clone();
            }
        } catch (Exception e) {
            // Reached only if a call throws; nested clones shown here catch their own exceptions,
            // so this mainly covers the inherited clone.
            ExceptionLogger.logException("Exception", e);
        }
        return cloneObj;
    }
}
