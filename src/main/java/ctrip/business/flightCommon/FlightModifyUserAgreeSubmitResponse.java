/*
 * Receives the outcome of the change-agreement submit: a result code (0 success, 1 failure), a
 * message string, a separate resultStatus (0 automatic RR succeeded, 1 failed, per its format) and
 * a list of RelevanceOrderInformationModel. The result code and resultStatus are independent
 * fields, so a caller has to read both. All fields are optional and start at 0, "" or an empty
 * list. clone() deep-replaces only the list, because the other fields are primitives or Strings.
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.RelevanceOrderInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightModifyUserAgreeSubmitResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 0 = 成功;;1 = 失败;
     */
    @SerializeField(format = "0 = 成功;;1 = 失败;", index = 0, length = 0, require = false, type = SerializeType.Int4, serverType = "")
    public int result = 0;

    /**
     * 结果提示信息
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Dynamic, serverType = "")
    public String resultMessage = "";

    /**
     * 0=自动RR成功;1=自动RR失败
     */
    @SerializeField(format = "0=自动RR成功;1=自动RR失败", index = 2, length = 0, require = false, type = SerializeType.Int4, serverType = "")
    public int resultStatus = 0;

    /**
     * 关联订单信息
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, type = SerializeType.List, serverType = "RelevanceOrderInformation")
    public ArrayList<RelevanceOrderInformationModel> relevanceOrderInfoList = new ArrayList<RelevanceOrderInformationModel>();

    public FlightModifyUserAgreeSubmitResponse() {
        // Matches the code set in FlightModifyUserAgreeSubmitRequest.
        this.realServiceCode = "13002801";
    }

    @Override
    public FlightModifyUserAgreeSubmitResponse clone() {
        FlightModifyUserAgreeSubmitResponse object = null;
        try {
            object = (FlightModifyUserAgreeSubmitResponse) super.clone();
            // relevanceOrderInfoList is the only field reassigned, so the copy does not keep the
            // reference that super.clone() left.
            object.relevanceOrderInfoList = BeanListCloner.cloneBeans(this.relevanceOrderInfoList);

        } catch (Exception ex) {
            // A failure is logged, and the caller gets null if super.clone() threw, or the copy
            // otherwise.
            ExceptionLogger.logException("Exception", ex);
        }
        return object;
    }
}
