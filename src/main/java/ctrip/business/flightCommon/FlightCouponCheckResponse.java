/*
 * Carries a coupon check result: a result code (0 success, 1 failure), a message and the user's
 * coupon details. The constructor gives non-null defaults, and clone() deep-copies the coupon
 * model when present.
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flightCommon.model.FlightUserCouponInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightCouponCheckResponse extends CtripBusinessBean implements Cloneable {
	/**
	 * 结果
	 * <br>
	 * 0=成功;1=失败
	 */
	@SerializeField(index = 0,
		  length = 0,
		  require = false,
		  format = "0=成功;1=失败",
		  type = SerializeType.Int4,
		  serverType = "")
	public int result = 0;

	/**
	 * 消息
	 */
	@SerializeField(index = 1,
		  length = 0,
		  require = false,
		  format = "",
		  type = SerializeType.Dynamic,
		  serverType = "")
	public String resultMessage;

	/**
	 * 优惠券信息
	 */
	@SerializeField(index = 2,
		  length = 0,
		  require = false,
		  format = "",
		  type = SerializeType.NullableClass,
		  serverType = "FlightUserCouponInformation")
	public FlightUserCouponInformationModel couponInfoModel;

	public FlightCouponCheckResponse() {
		realServiceCode = "13002401";
		result = 0;
		resultMessage = "";
		// The coupon model starts as an empty object, so reading its fields on a new response
		// needs no null check.
		couponInfoModel = new FlightUserCouponInformationModel();
	}

	@Override
	public FlightCouponCheckResponse clone() {
		FlightCouponCheckResponse cloneObject = null;
		try {
			cloneObject = (FlightCouponCheckResponse) super.clone();
			// The coupon model is cloned so edits on the copy stay apart; if it was set to null,
			// the copy keeps null and no exception is raised.
			if (couponInfoModel != null)
				cloneObject.couponInfoModel = couponInfoModel.clone();
		}
		catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObject;
	}
}
