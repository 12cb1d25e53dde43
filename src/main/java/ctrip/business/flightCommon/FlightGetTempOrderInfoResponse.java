/*
 * Holds the reply to a temporary-order lookup: an order ID, a flag saying whether name and gender
 * may be edited, and nested models for submitted data, order basics, segments, policies, notes,
 * delivery, payment and coupons. Each field carries @SerializeField, with indexes 0 to 9 following
 * declaration order. Lists start empty and models start as new instances, so a new response has no
 * null fields until something assigns one. The constructor sets realServiceCode. clone() starts
 * from super.clone() and then replaces every list with a BeanListCloner result and every non-null
 * nested model with that model's own clone().
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicNoteInformationModel;
import ctrip.business.flightCommon.model.FlightIntlDeliveryInformationModel;
import ctrip.business.flightCommon.model.FlightIntlPaymentInformationModel;
import ctrip.business.flightCommon.model.FlightIntlPolicyDetailInformationModel;
import ctrip.business.flightCommon.model.FlightPublicOrderTempInformationModel;
import ctrip.business.flightCommon.model.FlightPublicSegmentInforModel;
import ctrip.business.flightCommon.model.FlightSubmitedInformationModel;
import ctrip.business.flightCommon.model.FlightSuspendOrderCouponInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * Seven of the ten fields are marked require = true; only orderID, submitedInfoList and
 * couponInfoList are optional. By its format string, flag 0 allows both edits, 1 locks the name
 * and 2 locks the gender, so the default 0 allows both.
 */
public class FlightGetTempOrderInfoResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 订单ID
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, type = SerializeType.Int20, serverType = "")
    public long orderID = 0;

    /**
     * 姓名性别是否可改
     */
    @SerializeField(format = "0：都可改;1：姓名不可改;2：性别不可改", index = 1, length = 0, require = true, type = SerializeType.Int10, serverType = "")
    public int flag = 0;

    /**
     * 下单提交信息
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, type = SerializeType.List, serverType = "FlightSubmitedInformation")
    public ArrayList<FlightSubmitedInformationModel> submitedInfoList = new ArrayList<FlightSubmitedInformationModel>();

    /**
     * 订单基本信息
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, type = SerializeType.NullableClass, serverType = "FlightPublicOrderTempInformation")
    public FlightPublicOrderTempInformationModel orderInfoModel = new FlightPublicOrderTempInformationModel();

    /**
     * 航段列表信息
     */
    @SerializeField(format = "", index = 4, length = 0, require = true, type = SerializeType.List, serverType = "FlightPublicSegmentInfor")
    public ArrayList<FlightPublicSegmentInforModel> segmentList = new ArrayList<FlightPublicSegmentInforModel>();

    /**
     * 政策详细信息
     */
    @SerializeField(format = "", index = 5, length = 0, require = true, type = SerializeType.List, serverType = "FlightIntlPolicyDetailInformation")
    public ArrayList<FlightIntlPolicyDetailInformationModel> policyList = new ArrayList<FlightIntlPolicyDetailInformationModel>();

    /**
     * 提示信息
     */
    @SerializeField(format = "", index = 6, length = 0, require = true, type = SerializeType.List, serverType = "BasicNoteInformation")
    public ArrayList<BasicNoteInformationModel> noteList = new ArrayList<BasicNoteInformationModel>();

    /**
     * 配送信息
     */
    @SerializeField(format = "", index = 7, length = 0, require = true, type = SerializeType.List, serverType = "FlightIntlDeliveryInformation")
    public ArrayList<FlightIntlDeliveryInformationModel> deliveryList = new ArrayList<FlightIntlDeliveryInformationModel>();

    /**
     * 支付信息
     */
    @SerializeField(format = "", index = 8, length = 0, require = true, type = SerializeType.NullableClass, serverType = "FlightIntlPaymentInformation")
    public FlightIntlPaymentInformationModel paymentInfoModel = new FlightIntlPaymentInformationModel();

    /**
     * 优惠券信息
     */
    @SerializeField(format = "", index = 9, length = 0, require = false, type = SerializeType.List, serverType = "FlightSuspendOrderCouponInformation")
    public ArrayList<FlightSuspendOrderCouponInformationModel> couponInfoList = new ArrayList<FlightSuspendOrderCouponInformationModel>();

    public FlightGetTempOrderInfoResponse() {
        // realServiceCode is inherited, and setting it here means every instance carries the
        // service code from the moment it is built.
        this.realServiceCode = "13001601";
    }

    @Override
    public FlightGetTempOrderInfoResponse clone() {
        // Stays null when super.clone() throws, so the caller receives null in that case.
        FlightGetTempOrderInfoResponse object = null;
        try {
            // orderID and flag are never reassigned below, so they keep whatever value
            // super.clone() put in the copy.
            object = (FlightGetTempOrderInfoResponse) super.clone();
            // Reassigning the list means the copy holds the list cloneBeans returns rather than
            // the reference super.clone() left there.
            object.submitedInfoList = BeanListCloner.cloneBeans(this.submitedInfoList);

            // Calling clone() on a null model would throw inside the try; the exception would only
            // be logged, and every field after this one would be left unassigned.
            if (this.orderInfoModel != null) {
                object.orderInfoModel = this.orderInfoModel.clone();
            }

            // The remaining lists are reassigned in the order they are declared; none of them is
            // null-checked first.
            object.segmentList = BeanListCloner.cloneBeans(this.segmentList);
            object.policyList = BeanListCloner.cloneBeans(this.policyList);
            object.noteList = BeanListCloner.cloneBeans(this.noteList);
            object.deliveryList = BeanListCloner.cloneBeans(this.deliveryList);

            // Has the same guard as orderInfoModel. When the field is null, the copy keeps what
            // super.clone() gave it.
            if (this.paymentInfoModel != null) {
                object.paymentInfoModel = this.paymentInfoModel.clone();
            }

            object.couponInfoList = BeanListCloner.cloneBeans(this.couponInfoList);

        } catch (Exception ex) {
            // The exception is logged and not rethrown. If super.clone() had already succeeded,
            // the partly filled copy is still returned.
            ExceptionLogger.logException("Exception", ex);
        }
        return object;
    }
}
