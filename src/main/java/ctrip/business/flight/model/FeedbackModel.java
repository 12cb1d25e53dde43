/*
 * Holds a disclaimer text as one Dynamic string. Clone logs any failure and returns null in that
 * case.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 意见反馈
 * 
 */
public class FeedbackModel extends CtripBusinessBean implements Cloneable {
    /**
     * This is the only field and it is optional, so an unset disclaimer stays the empty string.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String disclaimer = ""; // 免责声明

    public FeedbackModel() {
        // ChangeSegmentModel sets this same realServiceCode.
        realServiceCode = "10400801";
    }

    @Override
    public FeedbackModel clone() {
        FeedbackModel cloneModel = null;
        try {
            cloneModel = (FeedbackModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return cloneModel;
    }
}
