/*
 * The detail of an activity opened by clicking an advertisement. Nested enums give the activity
 * kind and how its discount is calculated. Business, page and column types are left null until
 * set. Column type values repeat across business groups, where 1 is used for flight, hotel and
 * others, so the number alone does not identify a column.
 */
package ctrip.business.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.business.util.LogUtil;

/**
 * 
 * 广告系列点击活动详细实体
 * 
 */
public class BasicActivityInfoViewModel extends ViewModel implements Cloneable {

	/**
	 * 
	 * 新广告系列活动类型
	 * 
	 */
	public enum ActivityType {
		/**
		 * 无活动
		 */
		NoActivity,
		/**
		 * H5页面
		 */
		H5Page,
		/**
		 * 文本描述
		 */
		DescriptionText,
		/**
		 * 特殊活动（返现）
		 */
		Special

	}

	/**
	 * 
	 * 优惠活动计算类型
	 * 
	 */
	public enum CalculateType {
		/**
		 * 无优惠
		 */
		NoCalc,
		/**
		 * 立减/抽减
		 */
		OrderCalc,
		/**
		 * 按单价计算
		 */
		UnitPriceCalc
	}

	/**
	 * 活动类型
	 */
	public ActivityType activityType = ActivityType.NoActivity;
	/**
	 * 活动标题
	 */
	public String activityTitle = "";
	/**
	 * 活动跳转URL
	 */
	public String activityURL = "";
	/**
	 * 活动详情
	 */
	public String activityRemark = "";
	/**
	 * 点击过后H5顶部标题
	 */
	public String h5Title = "";
	/**
	 * 优惠券类型
	 */
	public CalculateType calcType = CalculateType.NoCalc;
	/**
	 * 优惠券价格
	 */
	public PriceType activityPrice = new PriceType();
	/**
	 * 栏目编号
	 */
	public Advertise_Business_SubType subBusinessType;
	/**
	 * 页面类型
	 */
	public Advertise_Page_Type pageType;
	/**
	 * 业务类型
	 */
	public Advertise_Business_Type businessType;

	@Override
	public BasicActivityInfoViewModel clone() {
		BasicActivityInfoViewModel bm = null;
		try {
			// The copy is shallow, so activityPrice is shared with the original.
			bm = (BasicActivityInfoViewModel) super.clone();
		} catch (Exception e) {
			// Any failure is logged and null is returned, so callers must check the result.
			LogUtil.d("Exception", e);
		}
		return bm;
	}
}
