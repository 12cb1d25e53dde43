/*
 * Response bean for the version-one detail search, paired with IntlFlightDetailSearchRequest by
 * the service code its constructor sets. Its fields mix primitives, strings and an enum with two
 * Class models, one NullableClass model, two lists and a PriceType. Its tripType uses
 * TripTypeEnum, and the format string puts the label before the code (OW=1), unlike the
 * FlightTripType fields of the V2 beans (1=OW). clone takes the super.clone copy, then replaces
 * each of the three model fields through its own clone when it is non-null, and each list through
 * BeanListCloner.
 */
package ctrip.business.intFlight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.flight.model.StrategyConfigItemModel;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.intFlight.model.FareRemarkInDetailModel;
import ctrip.business.intFlight.model.FlightInfoInDetailModel;
import ctrip.business.intFlight.model.InsuranceInfoInDetailModel;
import ctrip.business.intFlight.model.PolicyInfoInDetailModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

// 舱位详情查询
public class IntlFlightDetailSearchResponse extends CtripBusinessBean implements Cloneable {

	/* 是否需要 API 信息 */
	@SerializeField(index = 0, type = SerializeType.Default, serverType = "Boolean", length = 1, require = false, format = "")
	public boolean isNeedAPI = false;

	/* notice */
	@SerializeField(index = 1, type = SerializeType.Dynamic, serverType = "String", length = 0, require = false, format = "")
	public String notice = "";

	/* QTESNNo */
	@SerializeField(index = 2, type = SerializeType.Dynamic, serverType = "String", length = 0, require = false, format = "")
	public String qTESNNo = "";

	/* 行程类型 */
	@SerializeField(index = 3, type = SerializeType.Enum, serverType = "TripType", length = 0, require = false, format = "OW=1=\u5355\u7a0b;RT=2=\u5f80\u8fd4;MT=4=\u591a\u7a0b")
	public TripTypeEnum tripType = TripTypeEnum.NULL;

	/* 运价备注信息 */
	@SerializeField(index = 4, type = SerializeType.Class, serverType = "FareRemarkInDetail", length = 0, require = false, format = "")
	public FareRemarkInDetailModel fareRemarkInDetailModel = new FareRemarkInDetailModel();

	/* 订票政策说明 */
	@SerializeField(index = 5, type = SerializeType.Class, serverType = "PolicyInfoInDetail", length = 0, require = false, format = "")
	public PolicyInfoInDetailModel policyInfoDetailModel = new PolicyInfoInDetailModel();

	/* 航班信息列表 */
	@SerializeField(index = 6, type = SerializeType.List, serverType = "FlightInfoInDetail", length = 0, require = false, format = "")
	public ArrayList<FlightInfoInDetailModel> flightInfosList = new ArrayList<FlightInfoInDetailModel>();

	/* 保险信息列表 */
	@SerializeField(index = 7, type = SerializeType.List, serverType = "InsuranceInfoInDetail", length = 0, require = false, format = "")
	public ArrayList<InsuranceInfoInDetailModel> insuranceInfosList = new ArrayList<InsuranceInfoInDetailModel>();

	/* 标识 */
	@SerializeField(index = 8, type = SerializeType.Default, serverType = "Int32", length = 10, require = false, format = "")
	public int flag = 0;

	/* 扩展信息 */
	@SerializeField(index = 9, type = SerializeType.Dynamic, serverType = "String", length = 0, require = false, format = "")
	public String extension = "";

	/* 携带运价政策配置 */
	@SerializeField(index = 10, type = SerializeType.NullableClass, serverType = "StrategyConfigItem", length = 0, require = false, format = "")
	public StrategyConfigItemModel strategyConfigModel = new StrategyConfigItemModel();

	/* 携带旅行金信息 */
	@SerializeField(index = 11, type = SerializeType.Decimal, serverType = "Decimal", length = 8, require = false, format = "")
	public PriceType availableTravelMoney = new PriceType();

	/**
	 * Sets the code that also appears in IntlFlightDetailSearchRequest; the V2 detail pair uses a
	 * different code.
	 */
	public IntlFlightDetailSearchResponse() 
	{
		realServiceCode = "11000801";
	}

	@Override
	public IntlFlightDetailSearchResponse clone()
	{
		// Null until super.clone succeeds, so a failure there yields a null return.
		IntlFlightDetailSearchResponse result = null;
		try 
		{
			result = (IntlFlightDetailSearchResponse) super.clone();
			// Both Class-typed models are still null-checked, since callers can assign null to
			// these public fields; a null model stays null in the copy.
			if (fareRemarkInDetailModel != null)
				result.fareRemarkInDetailModel = fareRemarkInDetailModel.clone();
			if (policyInfoDetailModel != null) 
				result.policyInfoDetailModel = policyInfoDetailModel.clone();
			// Unlike the model fields, the two lists are passed to BeanListCloner without a null
			// check.
			result.flightInfosList = BeanListCloner.cloneBeans(flightInfosList);
			result.insuranceInfosList = BeanListCloner.cloneBeans(insuranceInfosList);
			// strategyConfigModel is the one NullableClass field here; its clone is called only
			// when it is present.
			if (strategyConfigModel != null) 
				result.strategyConfigModel = strategyConfigModel.clone();
    	} 
		catch (Exception e) 
		{
			// Logs and falls through, so the method returns whatever result holds: null if
			// super.clone did not complete, otherwise a copy replaced only up to the failing step.
			ExceptionLogger.logException("Exception", e);
		}
		return result;
	}
}
