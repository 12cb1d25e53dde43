/*
 * Promotion types with integer codes 1 to 18, plus NULL at -1, outside that range. The constructor
 * stores each code through setValue, so a later setValue call alters the shared constant for every
 * holder.
 */
package ctrip.enumclass;

import ctrip.business.enumclass.IEnum;

//
//航班促销类型（界面用，值与ctrip.business.enumclass.FlightInlandPromotionTypeEnum一致，按值互相转换）
//
public enum FlightPromotionTypeEnum implements IEnum {
	NULL(-1),
	Rebate(1), // 返现
	Promote(2), // 减价
	Gift(3), // 返点
	Meal(4), // 送餐
	Package(5), // 打包
	Insurance(6), // 送保险
	Mobileonly(7), // 手机专享
	BusinessFirst(8), // 公务舱
	Coupon(9), // 代金券
	FlashSale(10), // 特价机票
	InWaiting(11), // 等机免赔
	TravelVoucher(12), // 旅游券
	DIYPackage(13), // DIY
	GiftPackage(14), // 送礼物
	Competitor(15), // 竞争对手促销
	AirlineMarketing(16), // 航空公司营销
	OnlyStudent(17), // 学生专享
	KApply(18); // 适用K金额抵用舱位

	private int value;

	private FlightPromotionTypeEnum(int value) {
		setValue(value);
	}

	@Override
	public int getValue() {
		return value;
	}

	@Override
	public void setValue(int value) {
		this.value = value;
	}
}
