/*
 * Identifies a flight segment to change by its id, the passenger's name and the takeoff date, all
 * three marked as required. Clone logs any failure and returns null in that case.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class ChangeSegmentModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int segmentId = 0;// 航段标识

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String passengerName = "";// 乘机人姓名

    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
    public String takeoffDate = ""; // 起飞日期

    public ChangeSegmentModel() {
        // FeedbackModel sets this same realServiceCode.
        realServiceCode = "10400801";

    }

    @Override
    public ChangeSegmentModel clone() {
        ChangeSegmentModel cloneModel = null;
        try {
            // All three declared fields are an int or immutable strings, so no deeper copying is
            // done here.
            cloneModel = (ChangeSegmentModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return cloneModel;
    }
}
