/*
 * Request bean for submitting a quick order, carrying the service version, an extension string,
 * the user grade, a price, a credit card model, a flight list, a total rebate and a travel fund
 * amount. It shares realServiceCode with FlightSpeedyOrderSubmitResponse. clone clones the credit
 * card model, when present, and reassigns the flight list. The travel fund amount is held as a
 * String with format "#.##" rather than as a PriceType.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.CreditCardInfoModel;
import ctrip.business.flight.model.FlightInfoModel;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 快速下单服务提交
 */
public class FlightSpeedyOrderSubmitRequest extends CtripBusinessBean implements Cloneable {
	
	public FlightSpeedyOrderSubmitRequest() {
		realServiceCode = "10500201";
	}
	
	@Override
	public FlightSpeedyOrderSubmitRequest clone() {
		FlightSpeedyOrderSubmitRequest cloneObj = null;
		try
		{
			cloneObj = (FlightSpeedyOrderSubmitRequest)super.clone();
			if (this.creditCardModel != null)
			{
				// The null check avoids calling clone on a credit card model that was set to null;
				// in that case the copy keeps the null copied by super.clone().
				cloneObj.creditCardModel = this.creditCardModel.clone();
			}
			// The PriceType fields price and rebateAmount are not reassigned anywhere in clone, so
			// the copy and the original share those objects.
			cloneObj.flightList = BeanListCloner.cloneBeans(this.flightList);
		}
		catch(Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObj;
	}
	
	@SerializeField(index = 0, type = SerializeType.Default, require = true, length = 4, serverType = "Int32", format = "")
	public int serviceVersion = 0;
	
	@SerializeField(index = 1, type = SerializeType.Dynamic, require = true, length = 0, serverType = "String", format = "")
	public String extension = "";
	
	@SerializeField(index = 2, type = SerializeType.Default, require = true, length = 4, serverType = "Int32", format = "")
	public int userGrade = 0;
	
	/**
	 * Price uses length 10 with serverType Decimal, while rebateAmount below uses length 8 for the
	 * same PriceType and serverType.
	 */
	@SerializeField(index = 3, type = SerializeType.Default, require = true, length = 10, serverType = "Decimal", format = "")
	public PriceType price = new PriceType();
	
	/**
	 * The card model is optional (require=false) and starts as an empty instance, not null.
	 */
	@SerializeField(index = 4, type = SerializeType.Class, require = false, length = 0, serverType = "CreditCardInfo", format = "")
	public CreditCardInfoModel creditCardModel = new CreditCardInfoModel();
	
	@SerializeField(index = 5, type = SerializeType.List, require = false, length = 0, serverType = "FlightInfo", format = "")
	public ArrayList<FlightInfoModel> flightList = new ArrayList<FlightInfoModel>();
	
	/**
	 * 总返现
	 */
	@SerializeField(index = 6, type = SerializeType.Default, require = true, length = 8, serverType = "Decimal", format = "")
	public PriceType rebateAmount = new PriceType();
	
	/**
	 * 旅游基金总额
	 */
	@SerializeField(index = 7, type = SerializeType.Decimal, require = false, length = 10, serverType = "Decimal", format = "#.##")
	public String travelMoney = "";

}
