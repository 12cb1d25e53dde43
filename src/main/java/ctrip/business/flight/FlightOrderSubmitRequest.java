/*
 * Carries the data for submitting a flight order: order, insurance, contact, delivery, card,
 * third-party pay and invoice models, plus flight, passenger and package lists. Each field is
 * tagged with a SerializeField index and a server type name. The constructor sets the inherited
 * service code to the same value FlightOrderSubmitResponse uses. clone() builds a copy whose
 * nested models and lists are cloned rather than shared.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicInvoiceInformationModel;
import ctrip.business.flight.model.ContactInfoModel;
import ctrip.business.flight.model.CreditCardInfoModel;
import ctrip.business.flight.model.DeliveryInfoModel;
import ctrip.business.flight.model.FlightInfoModel;
import ctrip.business.flight.model.FlightPackageSummaryModel;
import ctrip.business.flight.model.InsuranceInfoModel;
import ctrip.business.flight.model.OrderInfoModel;
import ctrip.business.flight.model.PassengerInfoModel;
import ctrip.business.flight.model.ThirdPayInfoModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightOrderSubmitRequest extends CtripBusinessBean implements Cloneable{
	public FlightOrderSubmitRequest(){
		realServiceCode = "10401001";
	}
	/**
	 * Only this field and extension are marked require = true, and the indexes run from 0 to 12
	 * with no gaps.
	 */
	@SerializeField(index = 0, type = SerializeType.Default, require = true, length = 4, format = "", serverType = "Int32")
	public int serviceVersion = 0;
	@SerializeField(index = 1, type = SerializeType.Dynamic, require = true, length = 0)
	public String extension = "";
	@SerializeField(index = 2, type = SerializeType.Class, require = false, serverType = "OrderInfo")
	public OrderInfoModel orderModel = new OrderInfoModel();
	@SerializeField(index = 3, type = SerializeType.Class, require = false, serverType = "InsuranceInfo")
	public InsuranceInfoModel insuranceModel = new InsuranceInfoModel();
	@SerializeField(index = 4, type = SerializeType.List, require = false, length = 0, serverType = "FlightInfo")
	public ArrayList<FlightInfoModel> flightList = new ArrayList<FlightInfoModel>();
	@SerializeField(index = 5, type = SerializeType.List, require = false, length = 0, serverType = "PassengerInfo")
	public ArrayList<PassengerInfoModel> passengerList = new ArrayList<PassengerInfoModel>();
	@SerializeField(index = 6, type = SerializeType.Class, require = false, serverType = "ContactInfo")
	public ContactInfoModel contactModel = new ContactInfoModel();
	@SerializeField(index = 7, type = SerializeType.Class, require = false, serverType = "DeliveryInfo")
	public DeliveryInfoModel deliveryModel = new DeliveryInfoModel();
	@SerializeField(index = 8, type = SerializeType.Class, require = false, serverType = "CreditCardInfo")
	public CreditCardInfoModel creditCardModel = new CreditCardInfoModel();
	/**
	 * Third-party pay and invoice use NullableClass while the other single models use Class. All
	 * of them start non-null but are public, so they can be set to null, which clone() allows for.
	 */
	@SerializeField(index = 9, type = SerializeType.NullableClass, require = false, length = 0, serverType = "ThirdPayInfo")
	public ThirdPayInfoModel thirdPayModel = new ThirdPayInfoModel();
	@SerializeField(index = 10, type = SerializeType.List, require = false, length = 0, serverType = "FlightPackageSummary")
	public ArrayList<FlightPackageSummaryModel> flightPackageList = new ArrayList<FlightPackageSummaryModel>();
	@SerializeField(index = 11, type = SerializeType.Boolean, require = false, length = 0)
	public boolean isAnonymous = false;
	@SerializeField(index = 12, type = SerializeType.NullableClass, require = false, length = 0, serverType = "BasicInvoiceInformation")
	public BasicInvoiceInformationModel invoiceInfoModel = new BasicInvoiceInformationModel();

	/**
	 * Returns a copy whose nested models and lists can be changed without reaching this request,
	 * as far as each model's own clone() copies its contents.
	 */
	@Override
	public FlightOrderSubmitRequest clone() {
		FlightOrderSubmitRequest obj = null;
		try {
			// super.clone() leaves the copy pointing at this object's models and lists, and each
			// of them is replaced below; primitives and immutable strings need no further work.
			obj = (FlightOrderSubmitRequest)super.clone();
			// A null model is skipped, so the copy keeps the null that super.clone() already
			// copied.
			if(orderModel != null){
				obj.orderModel = orderModel.clone();
			}
			if(insuranceModel != null){
				obj.insuranceModel = insuranceModel.clone();
			}
			// The three lists go through BeanListCloner without a null check, unlike the single
			// models.
			obj.flightList = BeanListCloner.cloneBeans(flightList);
			obj.passengerList = BeanListCloner.cloneBeans(passengerList);
			if(contactModel != null){
				obj.contactModel = contactModel.clone();
			}
			if(deliveryModel != null){
				obj.deliveryModel = deliveryModel.clone();
			}
			if(creditCardModel != null){
				obj.creditCardModel = creditCardModel.clone();
			}
			if(thirdPayModel != null){
				obj.thirdPayModel = thirdPayModel.clone();
			}
			obj.flightPackageList = BeanListCloner.cloneBeans(flightPackageList);
			if(invoiceInfoModel != null){
				obj.invoiceInfoModel = invoiceInfoModel.clone();
			}
		} catch (Exception e) {
			// Failures are logged, not thrown: obj stays null if super.clone() failed, or holds a
			// partly copied request if a later step failed, and that value is returned.
			ExceptionLogger.logException("Exception", e);
		}
		return obj;
	}
}
