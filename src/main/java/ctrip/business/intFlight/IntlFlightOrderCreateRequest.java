/*
 * Carries the input for creating or modifying an international flight order: operation type, order
 * information, segments, prices, promotions, packages, invoice, contact, delivery, passengers,
 * payment, passenger settings, user action data and a customer info string. The constructor sets
 * the inherited realServiceCode, and the SerializeField indices 0 to 16 follow declaration order.
 * Every object field starts as a new model and every list starts empty, so a fresh request holds
 * no null references. clone copies every model and list field, so the copy can be edited without
 * touching the original.
 */
package ctrip.business.intFlight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightBasicOperateTypeEnum;
import ctrip.business.flight.model.FlightBasicInvoiceInformationModel;
import ctrip.business.flight.model.FlightBasicPackageSettingModel;
import ctrip.business.flight.model.FlightContactInformationModel;
import ctrip.business.flight.model.FlightCreatePriceDetailInformationModel;
import ctrip.business.flight.model.FlightDeliverySettingModel;
import ctrip.business.flight.model.FlightSegmentSettingModel;
import ctrip.business.flightCommon.model.FlightIntlBasicPassengerModel;
import ctrip.business.flightCommon.model.FlightIntlPaymentInformationModel;
import ctrip.business.flightCommon.model.FlightPassengerSettingModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.intFlight.model.FlightIntlBIUserActionInformationModel;
import ctrip.business.intFlight.model.FlightIntlOrderCreateInformationModel;
import ctrip.business.intFlight.model.FlightIntlPromotionSettingModel;
import ctrip.business.intFlight.model.FlightPackageSettingModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class IntlFlightOrderCreateRequest extends CtripBusinessBean implements
Cloneable{

	/**
	 * Sets the same service code value that IntlFlightOrderCreateResponse sets in its constructor.
	 */
	public IntlFlightOrderCreateRequest()
	{
		super();
		realServiceCode = "11000502";
	}
	
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;
	/**
	 * The format string maps wire values 0 to 3 to creating an order, modifying an unsubmitted
	 * order, modifying a submitted order, and changing the payment method on submit. The default
	 * NULL matches none of these four codes, even though require is true.
	 */
	@SerializeField(format = "0=Create=创建订单;1=Modify_Unsub=修改未提交订单(订单还未提交时的修改);2=Modify_sub=修改已提交订单(已提交订单时修改，只有暂改立时需要);3=Sub_Payment=修改支付方式提交;", index = 1, length = 0, require = true, serverType = "FlightBasicOperateType", type = SerializeType.Enum)
    public FlightBasicOperateTypeEnum operateEType = FlightBasicOperateTypeEnum.NULL;
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "FlightIntlOrderCreateInformation", type = SerializeType.NullableClass)
    public FlightIntlOrderCreateInformationModel orderInfoModel = new FlightIntlOrderCreateInformationModel();
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "FlightSegmentSetting", type = SerializeType.List)
    public ArrayList<FlightSegmentSettingModel> segmentList = new ArrayList<FlightSegmentSettingModel>();
 
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "FlightCreatePriceDetailInformation", type = SerializeType.List)
    public ArrayList<FlightCreatePriceDetailInformationModel> priceList = new ArrayList<FlightCreatePriceDetailInformationModel>();
 
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightIntlPromotionSetting", type = SerializeType.List)
    public ArrayList<FlightIntlPromotionSettingModel> promotionList = new ArrayList<FlightIntlPromotionSettingModel>();
 
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "FlightBasicPackageSetting", type = SerializeType.List)
    public ArrayList<FlightBasicPackageSettingModel> packageList = new ArrayList<FlightBasicPackageSettingModel>();
 
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "FlightPackageSetting", type = SerializeType.List)
    public ArrayList<FlightPackageSettingModel> packageSettingList = new ArrayList<FlightPackageSettingModel>();
 
    /**
     * A primitive boolean that defaults to false; this flag is required, while invoiceList at
     * index 9, which holds the invoice details, is optional (require false).
     */
    @SerializeField(format = "", index = 8, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
    public boolean isNeedInvoice = false;
 
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "FlightBasicInvoiceInformation", type = SerializeType.List)
    public ArrayList<FlightBasicInvoiceInformationModel> invoiceList = new ArrayList<FlightBasicInvoiceInformationModel>();
  
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "FlightContactInformation", type = SerializeType.NullableClass)
    public FlightContactInformationModel contactInfoModel = new FlightContactInformationModel();
 
    @SerializeField(format = "", index = 11, length = 0, require = true, serverType = "FlightDeliverySetting", type = SerializeType.NullableClass)
    public FlightDeliverySettingModel deliveryInfoModel = new FlightDeliverySettingModel();
 
    @SerializeField(format = "", index = 12, length = 0, require = true, serverType = "FlightIntlBasicPassenger", type = SerializeType.List)
    public ArrayList<FlightIntlBasicPassengerModel> passengerList = new ArrayList<FlightIntlBasicPassengerModel>();
 
    @SerializeField(format = "", index = 13, length = 0, require = true, serverType = "FlightIntlPaymentInformation", type = SerializeType.NullableClass)
    public FlightIntlPaymentInformationModel paymentInfoModel = new FlightIntlPaymentInformationModel();
 
    @SerializeField(format = "", index = 14, length = 0, require = false, serverType = "FlightPassengerSetting", type = SerializeType.List)
    public ArrayList<FlightPassengerSettingModel> passengerSettingList = new ArrayList<FlightPassengerSettingModel>();
    
    @SerializeField(format = "", index = 15, length = 0, require = false, serverType = "FlightIntlBIUserActionInformation", type = SerializeType.NullableClass)
    public FlightIntlBIUserActionInformationModel miscInfoModel = new FlightIntlBIUserActionInformationModel();
    
    /**
     * Being a String, this value is left shared between the copy and the original by clone, and
     * that is harmless because Strings are immutable; operateEType, an enum constant, is shared in
     * the same way.
     */
    @SerializeField(format = "", index = 16, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String customerInfo = "";
    
    /**
     * Builds on super.clone, which carries over serviceVersion, isNeedInvoice, operateEType and
     * customerInfo by value or by shared immutable reference, then replaces each mutable field
     * with a copy.
     */
    @Override
    public IntlFlightOrderCreateRequest clone(){
    	IntlFlightOrderCreateRequest intlFlightOrderCreateRequest = null;
		try {
			// If super.clone throws, the catch logs the exception and the method returns null.
			intlFlightOrderCreateRequest = (IntlFlightOrderCreateRequest) super.clone();
			// The five nullable models are copied only when present; a null field stays null in
			// the copy because super.clone already copied that null.
			if (orderInfoModel != null) {
				intlFlightOrderCreateRequest.orderInfoModel = orderInfoModel.clone();
			}
			// Each of the eight list fields is replaced with the result of
			// BeanListCloner.cloneBeans, in declaration order and interleaved with the model
			// checks.
			intlFlightOrderCreateRequest.segmentList = BeanListCloner.cloneBeans(segmentList);
			intlFlightOrderCreateRequest.priceList = BeanListCloner.cloneBeans(priceList);
			intlFlightOrderCreateRequest.promotionList = BeanListCloner.cloneBeans(promotionList);
			intlFlightOrderCreateRequest.packageList = BeanListCloner.cloneBeans(packageList);
			intlFlightOrderCreateRequest.packageSettingList = BeanListCloner.cloneBeans(packageSettingList);
			intlFlightOrderCreateRequest.invoiceList = BeanListCloner.cloneBeans(invoiceList);
			if (contactInfoModel != null) {
				intlFlightOrderCreateRequest.contactInfoModel = contactInfoModel.clone();
			}
			if (deliveryInfoModel != null) {
				intlFlightOrderCreateRequest.deliveryInfoModel = deliveryInfoModel.clone();
			}
			intlFlightOrderCreateRequest.passengerList = BeanListCloner.cloneBeans(passengerList);
			if (paymentInfoModel != null) {
				intlFlightOrderCreateRequest.paymentInfoModel = paymentInfoModel.clone();
			}
			intlFlightOrderCreateRequest.passengerSettingList = BeanListCloner.cloneBeans(passengerSettingList);
			if(miscInfoModel!=null){
				intlFlightOrderCreateRequest.miscInfoModel = miscInfoModel.clone();
			}
		} catch (Exception e) {
			// An exception thrown after super.clone has succeeded is logged here, and the method
			// still returns the copy; any fields not yet replaced still refer to the original's
			// objects.
			ExceptionLogger.logException("Exception", e);
		}
		return intlFlightOrderCreateRequest;
    }
}
