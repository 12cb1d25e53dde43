/*
 * Holds vacation statistics: counts of shared photos, likes, likers, people who have been and
 * people who want to go. They are five optional int fields numbered 0 to 4, each with length 10
 * and a default of 0.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 度假调用统计信息
 */
public class OtherVacationSummaryModel extends CtripBusinessBean implements
		Cloneable {

	public OtherVacationSummaryModel() {
		super();
		// Assigned after super() so this code overrides any base default. OtherTrainSummaryModel
		// sets the same service code.
		this.realServiceCode = "95003801";
	}

	/**
	 * 晒图数量
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false,
			serverType = "Int32", type = SerializeType.Default)
	public int sharePhotoCount = 0;

	/**
	 * 点赞数量
	 */
	@SerializeField(format = "", index = 1, length = 10, require = false,
			serverType = "Int32", type = SerializeType.Default)
	public int likeShares = 0;

	/**
	 * 喜欢的人数
	 */
	@SerializeField(format = "", index = 2, length = 10, require = false,
			serverType = "Int32", type = SerializeType.Default)
	public int likers = 0;

	/**
	 * 已去过数量
	 */
	@SerializeField(format = "", index = 3, length = 10, require = false,
			serverType = "Int32", type = SerializeType.Default)
	public int goners = 0;

	/**
	 * 想去数量
	 */
	@SerializeField(format = "", index = 4, length = 10, require = false,
			serverType = "Int32", type = SerializeType.Default)
	public int wanters = 0;
	/**
	 * super.clone() is enough because every field is an int. If it fails, the exception is logged
	 * and null is returned instead of a copy.
	 */
	@Override
	public OtherVacationSummaryModel clone() {
		OtherVacationSummaryModel cloneModel = null;
		try {
			cloneModel = (OtherVacationSummaryModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneModel;
	}
}
