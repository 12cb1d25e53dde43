/*
 * Carries an international order submission: serviceVersion, deviceToken, then the base, payment,
 * delivery and contact models, the passenger list and an isAnonymous flag, at wire indexes 0
 * through 7. The constructor stamps service code 11000501, which the submit response also uses.
 * clone() copies each non-null nested model and the passenger list, so an edited copy leaves the
 * original request untouched.
 */
package ctrip.business.intFlight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.intFlight.model.BaseInfoInOrderSubmitModel;
import ctrip.business.intFlight.model.ContactInfoInOrderSubmitModel;
import ctrip.business.intFlight.model.DeliverInfoInOrderSubmitModel;
import ctrip.business.intFlight.model.PassengerInOrderSubmitModel;
import ctrip.business.intFlight.model.PayInfoInOrderSubmitModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * @ClassName: IntlFlightOrderSubmitRequest
 * @Description: 国际订单提交请求对象
 * @Map: 11000501
 */

public class IntlFlightOrderSubmitRequest extends CtripBusinessBean implements Cloneable {

    // 服务版本号
    @SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int serviceVersion = 0;

    // 设备唯一标示
    @SerializeField(index = 1, length = 0, require = false, type = SerializeType.Dynamic)
    public String deviceToken = "";

    // 基本信息
    @SerializeField(index = 2, require = false, serverType = "BaseInfoInOrderSubmit",
            type = SerializeType.Class)
    public BaseInfoInOrderSubmitModel baseInfoModel = new BaseInfoInOrderSubmitModel();

    // 支付信息
    @SerializeField(index = 3, require = false, serverType = "PayInfoInOrderSubmit",
            type = SerializeType.Class)
    public PayInfoInOrderSubmitModel payInfoModel = new PayInfoInOrderSubmitModel();

    // 配送信息
    @SerializeField(index = 4, require = false, serverType = "DeliverInfoInOrderSubmit",
            type = SerializeType.Class)
    public DeliverInfoInOrderSubmitModel deliverInfoModel = new DeliverInfoInOrderSubmitModel();

    // 联系人信息
    @SerializeField(index = 5, require = false, serverType = "ContactInfoInOrderSubmit",
            type = SerializeType.Class)
    public ContactInfoInOrderSubmitModel contactInfoModel = new ContactInfoInOrderSubmitModel();

    // 乘机人信息列表
    @SerializeField(index = 6, length = 0, require = false, serverType = "PassengerInOrderSubmit", type = SerializeType.List)
    public ArrayList<PassengerInOrderSubmitModel> passengerList =
            new ArrayList<PassengerInOrderSubmitModel>();

    /**
     * Boolean at index 7, after the passenger list; its annotation gives neither format nor
     * serverType, and it stays false unless a caller sets it.
     */
    @SerializeField(index = 7, length = 0, require = false, type = SerializeType.Boolean)
    public boolean isAnonymous = false;

    /**
     * Sets realServiceCode to 11000501, the code also set by the submit response.
     */
    public IntlFlightOrderSubmitRequest() {
        realServiceCode = "11000501";
    }

    /**
     * Starts from super.clone(); serviceVersion, deviceToken and isAnonymous are values or
     * immutable, so only the models and the list below need copying.
     */
    @Override
    public IntlFlightOrderSubmitRequest clone() {
        IntlFlightOrderSubmitRequest o = null;
        try {
            o = (IntlFlightOrderSubmitRequest) super.clone();
            // Each model is cloned only when non-null, so a null model stays as super.clone() left
            // it instead of throwing and skipping the later copies.
            if (this.baseInfoModel != null)
                o.baseInfoModel = this.baseInfoModel.clone();
            if (this.payInfoModel != null)
                o.payInfoModel = this.payInfoModel.clone();
            if (this.deliverInfoModel != null)
                o.deliverInfoModel = this.deliverInfoModel.clone();
            if (this.contactInfoModel != null)
                o.contactInfoModel = this.contactInfoModel.clone();
            // The passenger list goes through BeanListCloner.cloneBeans with no null check.
            o.passengerList = BeanListCloner.cloneBeans(this.passengerList);
        } catch (Exception e) {
            // Failures are logged and swallowed; the result is null if super.clone() threw, or a
            // partly copied request if a later clone threw.
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
