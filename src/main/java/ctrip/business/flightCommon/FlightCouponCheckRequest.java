/*
 * Builds a coupon check request: a service version, channelType (1 domestic, 2 international),
 * coupon details, user details and a ticketing policy ID, all marked required. The constructor
 * creates empty nested models, and clone() deep-copies each nested model that is not null.
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flightCommon.model.FlightCheckCouponInformationModel;
import ctrip.business.flightCommon.model.FlightCheckCouponUserInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightCouponCheckRequest extends CtripBusinessBean implements Cloneable {
	/**
	 * 服务版本
	 */
	@SerializeField(index = 0,
		  length = 0,
		  require = true,
		  format = "",
		  type = SerializeType.Int4,
		  serverType = "")
	public int serviceVersion = 0;

	/**
	 * 频道
	 */
	@SerializeField(index = 1,
		  length = 0,
		  require = true,
		  format = "1=国内;2=国际",
		  type = SerializeType.Int4,
		  serverType = "")
	public int channelType = 0;

	/**
	 * 优惠券信息
	 */
	@SerializeField(index = 2,
		  length = 0,
		  require = true,
		  format = "",
		  type = SerializeType.NullableClass,
		  serverType = "FlightCheckCouponInformation")
	public FlightCheckCouponInformationModel couponInfoModel;

	/**
	 * 用户信息
	 */
	@SerializeField(index = 3,
		  length = 0,
		  require = true,
		  format = "",
		  type = SerializeType.NullableClass,
		  serverType = "FlightCheckCouponUserInformation")
	public FlightCheckCouponUserInformationModel userInfoModel;

	/**
	 * 出票政策
	 */
	@SerializeField(index = 4,
		  length = 0,
		  require = true,
		  format = "",
		  type = SerializeType.Dynamic,
		  serverType = "")
	public String policyID;

	/**
	 * channelType starts at 0, outside the documented 1 and 2, and the nested models start empty,
	 * so a caller must fill all of them before sending.
	 */
	public FlightCouponCheckRequest() {
		realServiceCode = "13002401";
		serviceVersion = 0;
		channelType = 0;
		// Both nested models are typed NullableClass yet start as fresh objects, so they are
		// present unless a caller sets them to null.
		couponInfoModel = new FlightCheckCouponInformationModel();
		userInfoModel = new FlightCheckCouponUserInformationModel();
		policyID = "";
	}

	@Override
	public FlightCouponCheckRequest clone() {
		FlightCouponCheckRequest cloneObject = null;
		try {
			cloneObject = (FlightCouponCheckRequest) super.clone();
			// The null checks are needed because the fields are public; without them a caller who
			// cleared a model would make clone() throw and return null.
			if (couponInfoModel != null)
				cloneObject.couponInfoModel = couponInfoModel.clone();
			if (userInfoModel != null)
				cloneObject.userInfoModel = userInfoModel.clone();
		}
		catch (Exception e) {
			// A failure in super.clone() returns null; a failure in a nested copy returns a partly
			// copied request.
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObject;
	}
}
