/*
 * Carries the second version of the refund request. Besides the order, segments and contact info,
 * it adds a domestic/international flag, a submit type, delivery settings, invoice details and two
 * PriceType amounts. clone() copies the segment list and each nested model that is not null. The
 * two PriceType fields are left as super.clone() set them.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightDeliverySettingModel;
import ctrip.business.flight.model.FlightInlandCancelInvoiceInformationModel;
import ctrip.business.flight.model.RefundContactInfoModel;
import ctrip.business.flight.model.RefundSegmentModel;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightTicketRefundV2Request extends CtripBusinessBean implements Cloneable {

    public FlightTicketRefundV2Request() {
        // Uses its own service code string, which FlightTicketRefundV2Response repeats.
        this.realServiceCode = "10400702";
    }

    /**
     * The order id is a long here with serializer type Int20, whereas FlightTicketRefundRequest
     * keeps it as an int with serverType Int32.
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int20)
    public long orderId = 0;

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "RefundSegment", type = SerializeType.List)
    public ArrayList<RefundSegmentModel> refundSegmentList = new ArrayList();

    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "RefundContactInfo", type = SerializeType.Class)
    public RefundContactInfoModel refundContactInfoModel = new RefundContactInfoModel();

    /**
     * The format text reads 0 = yes (domestic), 1 = no (international), so the default 0 selects
     * domestic.
     */
    @SerializeField(format = "0 = 是（国内）;1 = 否（国际）", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int flag = 0;

    /**
     * The format text reads 0 = voluntary refund, 1 = refund because of a flight change; 0 is the
     * default.
     */
    @SerializeField(format = "0 = 自主退票;1 = 航变退票 ", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int submitType = 0;

    /**
     * Typed NullableClass and created by default, so the model exists unless a caller sets it to
     * null, a case clone() checks for.
     */
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "FlightDeliverySetting", type = SerializeType.NullableClass)
    public FlightDeliverySettingModel deliveryInfoModel = new FlightDeliverySettingModel();

    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "FlightInlandCancelInvoiceInformation", type = SerializeType.NullableClass)
    public FlightInlandCancelInvoiceInformationModel invoiceInforModel = new FlightInlandCancelInvoiceInformationModel();

    /**
     * cancelFee and refundFee are optional Price fields that clone() does not replace, so they
     * stay as super.clone() left them.
     */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType cancelFee = new PriceType();

    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType refundFee = new PriceType();

    /**
     * Marked required at index 10, though it defaults to an empty string.
     */
    @SerializeField(format = "", index = 10, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String extension = "";

    @Override
    public FlightTicketRefundV2Request clone() {
        FlightTicketRefundV2Request request = null;

        try {
            request = (FlightTicketRefundV2Request)super.clone();
            request.refundSegmentList = BeanListCloner.cloneBeans(this.refundSegmentList);
            if (this.refundContactInfoModel != null) {
                request.refundContactInfoModel = this.refundContactInfoModel.clone();
            }

            // Each nested model is cloned only when it is not null. A request whose delivery or
            // invoice model was cleared therefore clones without a NullPointerException, and the
            // copy keeps null there.
            if (this.deliveryInfoModel != null) {
                request.deliveryInfoModel = this.deliveryInfoModel.clone();
            }

            if (this.invoiceInforModel != null) {
                request.invoiceInforModel = this.invoiceInforModel.clone();
            }
        } catch (Exception e) {
            // Logged, not rethrown: null comes back if super.clone() failed; otherwise the copy
            // comes back as filled before the failing step.
            ExceptionLogger.logException("Exception", e);
        }

        return request;
    }
}
