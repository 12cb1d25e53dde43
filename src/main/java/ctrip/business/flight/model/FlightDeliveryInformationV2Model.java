/*
 * Describes a delivery option in the V2 form: type enum, display name, a list of
 * FlightDeliverySiteV2Model sites and a nullable extension. clone copies the site list through
 * BeanListCloner and the extension through its own clone. That extension clone copies its pay list
 * too, so the copy reaches two levels of nesting.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicDeliveryTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 物流配送信息V2
 * 10200602
 */
public class FlightDeliveryInformationV2Model extends CtripBusinessBean implements Cloneable {
    /**
     * 订单寄送方式类型
     * 1:不需要配送;2:邮寄配送;4:市内配送;8:市内自取;16:机场自取;32:EMS邮递
     */
    @SerializeField(index = 0, type = SerializeType.Enum, serverType = "BasicDeliveryType", require = false, format = "1=PJN=\u4E0D\u9700\u8981\u914D\u9001(\u4E0D\u9700\u8981\u62A5\u9500\u51ED\u8BC1);2=PJS=\u90AE\u5BC4\u914D\u9001(\u5E73\u90AE\uFF0C\u90AE\u5BC4\u62A5\u9500\u51ED\u8BC1);4=SND=\u5E02\u5185\u914D\u9001;8=GET=\u5E02\u5185\u81EA\u53D6;16=AIR=\u673A\u573A\u81EA\u53D6;32=EMS=EMS\u90AE\u9012", length = 0)
    public BasicDeliveryTypeEnum deliveryType = BasicDeliveryTypeEnum.NULL;

    /**
     * 寄送方式名称
     */
    @SerializeField(index = 1, type = SerializeType.Dynamic, require = false, format = "", length = 0, serverType = "")
    public String deliveryName = "";

    /**
     * 寄送站点信息
     */
    @SerializeField(index = 2, type = SerializeType.List, serverType = "FlightDeliverySiteV2", require = false, format = "", length = 0)
    public ArrayList<FlightDeliverySiteV2Model> siteList = new ArrayList<FlightDeliverySiteV2Model>();

    /**
     * 扩展属性
     */
    @SerializeField(index = 3, type = SerializeType.NullableClass, serverType = "FlightDeliveryInformationExtend", require = false, format = "", length = 0)
    public FlightDeliveryInformationExtendModel extendInfoModel = new FlightDeliveryInformationExtendModel();

    /**
     * Both the site list and the extension start non-null, as an empty list and a fresh extension
     * model.
     */
    public FlightDeliveryInformationV2Model() {
        realServiceCode = "10200602";
    }

    /**
     * Returns null only when the inherited clone throws; later failures still return a partially
     * copied object.
     */
    @Override
    public FlightDeliveryInformationV2Model clone() {
        FlightDeliveryInformationV2Model cloneObj = null;
        try {
            cloneObj = (FlightDeliveryInformationV2Model) super.clone();
            // The site list is copied before the extension; if this step throws, the extension
            // clone below is skipped and the copy keeps the inherited references for both fields.
            cloneObj.siteList = BeanListCloner.cloneBeans(this.siteList);
            // A null extension is allowed by its NullableClass tag and is left as is.
            if (this.extendInfoModel != null) {
                // FlightDeliveryInformationExtendModel.clone returns null instead of throwing, so
                // a failure inside it leaves extendInfoModel null in this copy.
                cloneObj.extendInfoModel = this.extendInfoModel.clone();
            }
        } catch (Exception e) {
            // Logged only; whatever cloneObj holds at this point, null or partly copied, is
            // returned.
            ExceptionLogger.logException("Exception", e);
        }
        return cloneObj;
    }
}
