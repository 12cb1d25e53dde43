/*
 * Carries the user summary as seven nullable sub-models: domestic and international flights,
 * hotel, vacation, train, local activities and the asset account. Each model is created at its
 * declaration, so a new response holds no null model. The constructor only sets the
 * realServiceCode shared with OtherUserSummaryRequest. clone goes further than the superclass copy
 * by replacing each non-null sub-model with the result of that model's own clone().
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.other.model.OtherAssetAccountInfoModel;
import ctrip.business.other.model.OtherDistrictSummaryModel;
import ctrip.business.other.model.OtherFlightSummaryModel;
import ctrip.business.other.model.OtherHotelSummaryModel;
import ctrip.business.other.model.OtherOutlandFlightSummaryModel;
import ctrip.business.other.model.OtherTrainSummaryModel;
import ctrip.business.other.model.OtherVacationSummaryModel;
import ctrip.business.privateClass.ExceptionLogger;

public class OtherUserSummaryResponse extends CtripBusinessBean implements Cloneable
{
	//国内机票订单信息
	@SerializeField(index = 0, require = false, type = SerializeType.NullableClass, format="", length = 0, serverType = "OtherFlightSummary")
	public OtherFlightSummaryModel flightModel = new OtherFlightSummaryModel();
	//国际机票订单信息
	@SerializeField(index = 1, require = false, type = SerializeType.NullableClass, format="", length = 0, serverType = "OtherOutlandFlightSummary")
	public OtherOutlandFlightSummaryModel outlandFlightModel = new OtherOutlandFlightSummaryModel();
	//酒店订单信息
	@SerializeField(index = 2, require = false, type = SerializeType.NullableClass, format="", length = 0, serverType = "OtherHotelSummary")
	public OtherHotelSummaryModel hotelModel = new OtherHotelSummaryModel();
	//度假订单信息
	@SerializeField(index = 3, require = false, type = SerializeType.NullableClass, format="", length = 0, serverType = "OtherVacationSummary")
	public OtherVacationSummaryModel vacationModel = new OtherVacationSummaryModel();
	//火车票订单信息
	@SerializeField(index = 4, require = false, type = SerializeType.NullableClass, format="", length = 0, serverType = "OtherTrainSummary")
	public OtherTrainSummaryModel trainModel = new OtherTrainSummaryModel();
	//当地玩乐订单信息
	@SerializeField(index = 5, require = false, type = SerializeType.NullableClass, format="", length = 0, serverType = "OtherDistrictSummary")
	public OtherDistrictSummaryModel districtModel = new OtherDistrictSummaryModel();
	//资产账户信息
	@SerializeField(index = 6, require = false, type = SerializeType.NullableClass, format="", length = 0, serverType = "OtherAssetAccountInfo")
	public OtherAssetAccountInfoModel assetAccountInfoModel = new OtherAssetAccountInfoModel();

	/**
	 * Only the service code is set here; the model fields are already initialised by their
	 * declarations, which run before this body.
	 */
	public OtherUserSummaryResponse()
	{
		realServiceCode = "95003801";
	}

	public OtherUserSummaryResponse clone()
	{ 
		OtherUserSummaryResponse result = null;
		try 
		{
			result = (OtherUserSummaryResponse)super.clone();
			// Each null check skips a model that was set to null, so the copy keeps whatever the
			// superclass clone gave that field instead of failing with a NullPointerException.
			if(flightModel != null)
				result.flightModel = flightModel.clone();
			if(outlandFlightModel != null)
				result.outlandFlightModel = outlandFlightModel.clone();
			if(hotelModel != null)
				result.hotelModel = hotelModel.clone();
			if(vacationModel != null)
				result.vacationModel = vacationModel.clone();
			if(trainModel != null)
				result.trainModel = trainModel.clone();
			if(districtModel != null)
				result.districtModel = districtModel.clone();
			if(assetAccountInfoModel != null)
				result.assetAccountInfoModel = assetAccountInfoModel.clone();
		}
		catch (Exception e)
		{
			// If a sub-model clone throws, result is already set by the superclass clone, so a
			// partly replaced copy is returned rather than null.
			ExceptionLogger.logException("Exception", e);
		}
		return result; 
	}
}
