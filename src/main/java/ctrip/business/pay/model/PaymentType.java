/*
 * Payment method codes as distinct single bits, so a set of accepted methods is their bitwise OR,
 * with helpers to test membership and to name one code.
 */
package ctrip.business.pay.model;

/**
 * 释义：支付方式标记
 */
public class PaymentType
{
	/**
	 *   逻辑空,支付方式为空
	 */
	public static final int NULL = 0;
	/**
	 *   旅行
	 */
	public static final int TRAVEL = 1;
	/**
	 *   信用卡
	 */
	public static final int CREDIT = 2;
	/**
	 *   第三方（支付宝）
	 */
	public static final int THIRD_ALI = 4;
	/**
	 *   微信
	 */
	public static final int THIRD_WECHAT = 8;
	/**
	 *   现金
	 */
	public static final int CASH = 16;
	/**
	 *   支付宝
	 */
	public static final int ALI_DEBIT_THIRD = 32;
	/**
	 *   钱包
	 */
	public static final int WALLET = 64;
	/**
	 *   积分担保
	 */
	public static final int INTEGRAL_GUARANTEE = 128;
	
	/*支付方式是否在列表中*/
	public static boolean containPayType(int payTypeList ,int payType)
	{
		// True when every bit of payType is set in payTypeList. With list CREDIT|WALLET = 66,
		// CREDIT (2) gives 66&2 = 2, so true, and THIRD_ALI (4) gives 0, so false. NULL (0) always
		// returns true.
		return (payTypeList & payType)==payType;
	}
	
	/**
	 * 获取支付方式名称
	 */
	public static String getName(int paytype)
	{
		// Matches only one exact code, so a combined value such as 66 reaches default and returns
		// this initial 没有.
		String payName = "没有";
		switch (paytype) {
			case NULL:
				payName = "NULL";
				break;
				
			case TRAVEL:
				payName = "TRAVEL";
				break;
				
			case CREDIT:
				payName = "CREDIT";
				break;
				
			case THIRD_ALI:
				payName = "THIRD_ALI";
				break;
				
			case THIRD_WECHAT:
				payName = "THIRD_WECHAT";
				break;
				
			case CASH:
				payName = "CASH";
				break;
				
			case ALI_DEBIT_THIRD:
				payName = "ALI_DEBIT_THIRD";
				break;
				
			case WALLET:
				payName = "WALLET";
				break;
				
			case INTEGRAL_GUARANTEE:
				payName = "INTEGRAL_GUARANTEE";
				break;
				
			default:
				break;
		}
		return payName;
	}
}
