/*
 * Carries a ticket refund request for one order: the order id, the segments being refunded,
 * contact details, a flag and an extension string, tagged with SerializeField indexes 0 to 4.
 * clone() gives the copy its own segment list and contact model, so editing the copy's nested data
 * leaves this request as it was.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.RefundContactInfoModel;
import ctrip.business.flight.model.RefundSegmentModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightTicketRefundRequest extends CtripBusinessBean implements Cloneable {

    public FlightTicketRefundRequest() {
        // Sets the service code held by the base class; FlightTicketRefundResponse sets the same
        // string.
        this.realServiceCode = "10400701";
    }

    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int orderId = 0;

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "RefundSegment", type = SerializeType.List)
    public ArrayList<RefundSegmentModel> refundSegmentList = new ArrayList();

    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "RefundContactInfo", type = SerializeType.Class)
    public RefundContactInfoModel refundContactInfoModel = new RefundContactInfoModel();

    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    @Override
    public FlightTicketRefundRequest clone() {
        FlightTicketRefundRequest request = null;

        try {
            request = (FlightTicketRefundRequest)super.clone();
            // Without this line the copy would hold the same ArrayList as this request after
            // super.clone(), so adding or removing a segment in one would show in the other.
            request.refundSegmentList = BeanListCloner.cloneBeans(this.refundSegmentList);
            // A null contact model is left as super.clone() copied it, and clone() is not called
            // on it.
            if (this.refundContactInfoModel != null) {
                request.refundContactInfoModel = this.refundContactInfoModel.clone();
            }
        } catch (Exception e) {
            // Exceptions are logged, not thrown. If super.clone() failed, null is returned; if a
            // later step failed, the copy is returned as far as it was filled.
            ExceptionLogger.logException("Exception", e);
        }

        return request;
    }
}
