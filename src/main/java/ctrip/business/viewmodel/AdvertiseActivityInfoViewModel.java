/*
 * A data holder for an advertisement or activity shown on the home page or an H5 page. Every field
 * has a default, so a fresh instance is usable without null checks on its strings or price. It
 * supports cloning and a single-line text dump of its values.
 */
package ctrip.business.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

/**
 * 
 * 获取首页广告和H5页面公用活动实体
 * 
 */
public class AdvertiseActivityInfoViewModel extends ViewModel implements
		Cloneable {
	/**
	 * 是否有活动
	 */
	public boolean isHasActivity = true;
	/**
	 * 开始时间
	 */
	public String startTime = "";
	/**
	 * 结束时间
	 */
	public String endTime = "";
	/**
	 * 广告类型
	 */
	public int aDType = 0;
	/**
	 * 是否需要计算优惠
	 */
	public boolean isNeedCalc = false;
	/**
	 * 广告标题
	 */
	public String aDTitle = "";
	/**
	 * 广告详情
	 */
	public String aDRemark = "";
	/**
	 * 广告跳转url地址
	 */
	public String actionURL = "";
	/**
	 * 优惠计算类型
	 */
	public int calcType = 0;
	/**
	 * 优惠券金额
	 */
	public PriceType price = new PriceType(0);

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Delegates to the inherited clone. Because price is a mutable object reference, the copy
		// shares one PriceType instance unless that clone copies it.
		return super.clone();
	}

	/**
	 * 该实体类的数值信息
	 */
	@Override
	public String toString() {
		// Reads price.priceValue, so a null price throws NullPointerException here.
		return "isHasActivity=" + isHasActivity + "；startTime="
				+ this.startTime + ";endTime=" + this.endTime + ";aDType="
				+ this.aDType + ";isNeedCalc=" + this.isNeedCalc + ";aDTitle="
				+ this.aDTitle + ";aDRemark=" + this.aDRemark + ";actionURL="
				+ this.actionURL + ";calcType=" + this.calcType + ";price="
				+ this.price.priceValue;
	}
}
