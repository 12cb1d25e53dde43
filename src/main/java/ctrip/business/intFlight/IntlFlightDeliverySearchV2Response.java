/*
 * Response bean for the delivery search, holding a flag, lists of delivery, promotion and invoice
 * models, and one payment model. Its constructor sets the same service code as
 * IntlFlightDeliverySearchV2Request. clone starts from the field-by-field copy made by
 * super.clone, then reassigns every list and the payment model. Any exception is logged and
 * whatever result holds at that point is returned.
 */
package ctrip.business.intFlight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flightCommon.model.FlightIntlDeliveryInformationModel;
import ctrip.business.flightCommon.model.FlightIntlPaymentInformationModel;
import ctrip.business.flightCommon.model.FlightIntlPromotionDetailInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.intFlight.model.FlightIntlDetailInvoiceInformationModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class IntlFlightDeliverySearchV2Response extends CtripBusinessBean implements Cloneable{
	
    /* 标识*/
    @SerializeField(index = 0, type = SerializeType.Int4, serverType = "", length = 0, require = false, format = "1=\u652f\u6301\u4f18\u60e0\u5238")
    public int flag = 0;

    /* 配送信息列表*/
    @SerializeField(index = 1, type = SerializeType.List, serverType = "FlightIntlDeliveryInformation", length = 0, require = true, format = "")
    public ArrayList<FlightIntlDeliveryInformationModel> deliveryList = new ArrayList<FlightIntlDeliveryInformationModel>();

    /* 支付信息*/
    @SerializeField(index = 2, type = SerializeType.NullableClass, serverType = "FlightIntlPaymentInformation", length = 0, require = true, format = "")
    public FlightIntlPaymentInformationModel paymentInfoModel = new FlightIntlPaymentInformationModel();

    /* 优惠信息列表*/
    @SerializeField(index = 3, type = SerializeType.List, serverType = "FlightIntlPromotionDetailInformation", length = 0, require = false, format = "")
    public ArrayList<FlightIntlPromotionDetailInformationModel> promotionList = new ArrayList<FlightIntlPromotionDetailInformationModel>();

    /* 开票信息列表*/
    @SerializeField(index = 4, type = SerializeType.List, serverType = "FlightIntlDetailInvoiceInformation", length = 0, require = false, format = "")
    public ArrayList<FlightIntlDetailInvoiceInformationModel> invoiceTypeInfoList = new ArrayList<FlightIntlDetailInvoiceInformationModel>();
    

    public IntlFlightDeliverySearchV2Response() {
        // Same value as the request bean, so the request and response pair share one code.
        realServiceCode = "11000302";
    }
    
    @Override
	public IntlFlightDeliverySearchV2Response clone() {
		// Stays null only if super.clone throws; a later failure returns the copy with only the
		// fields reassigned up to that point.
		IntlFlightDeliverySearchV2Response result = null;
		try {
			result = (IntlFlightDeliverySearchV2Response) super.clone();
			// Each list is reassigned from BeanListCloner's result rather than left as the
			// reference that super.clone put in place.
			result.deliveryList = BeanListCloner.cloneBeans(deliveryList);
			// paymentInfoModel is declared NullableClass and may be null; a null value is left as
			// the null super.clone copied instead of calling clone on it.
			if (paymentInfoModel != null) {
				result.paymentInfoModel = paymentInfoModel.clone();
			}
			result.promotionList = BeanListCloner.cloneBeans(promotionList);
			result.invoiceTypeInfoList = BeanListCloner.cloneBeans(invoiceTypeInfoList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return result;
	}
}
