/*
 * Carries the reply to an overseas hotel order submission: the new order's identifiers, success
 * flag and message, rebate and payment details, order state, result code, notice and blacklist
 * lists. resultCode separates outcomes that the boolean result cannot, such as 2 for a sensitive
 * word in a name and 3 for a duplicate order. paymentSettingsBitMap adds flags, so 6 = 2 + 4 means
 * a points guarantee and real-time payment are both allowed. Annotation indexes 3 and 4 are not
 * used by any field. The constructor fixes realServiceCode and clone deep-copies the nested models
 * and lists.
 */
package ctrip.business.overseas;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicMessageInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.overseas.model.HotelBlackInformationModel;
import ctrip.business.overseas.model.HotelRebateInformationModel;
import ctrip.business.overseas.model.TotalPriceModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 提交海外酒店订单返回包
 */
public class HotelOrderCreateResponse extends CtripBusinessBean implements Cloneable {
	/** 产生的订单ID */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String orderId = "";
	/** 是否提交订单是否成功。True：成功；False：失败。 */
	@SerializeField(format = "True = 成功;False = 失败", index = 1, length = 1, require = true, serverType = "Boolean", type = SerializeType.Default)
	public boolean result = false;
	/** 预订结果描述 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String resultMessage = "";
	/** 立返信息 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "HotelRebateInformation", type = SerializeType.NullableClass)
	public HotelRebateInformationModel rebateInfoModel = new HotelRebateInformationModel();
	/** 订单操作类型： 1-可点评；2-可申请返现 */
	@SerializeField(format = "1 = 可点评;2 = 可申请返现", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int operateType = 0;
	/** 第三方的外部订单号 */
	@SerializeField(format = "", index = 7, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String externalNo = "";
	/** CRO系统关联的提示信息 */
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "BasicMessageInformation", type = SerializeType.List)
	public ArrayList<BasicMessageInformationModel> cRORefInfoList = new ArrayList<BasicMessageInformationModel>();
	/** 1-待支付；2-提交完成; */
	@SerializeField(format = "1 = 待支付;2 = 提交完成;", index = 9, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int orderOperateType = 0;
	/** 支付方信息 */
	@SerializeField(format = "", index = 10, length = 0, require = true, serverType = "TotalPrice", type = SerializeType.NullableClass)
	public TotalPriceModel priceForPayModel = new TotalPriceModel();
	/** 结果码：
	 * 0：”失败”；
	 * 1：”成功”；
	 * 2：”人名有敏感词”；
	 * 3：”重复订单”*/
	@SerializeField(format = "0 = 失败;1 = 成功;2 = 人名有敏感词;3 = 重复订单", index = 11, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int resultCode = 0;
	/** 黑名单Info */
	@SerializeField(format = "", index = 12, length = 0, require = false, serverType = "HotelBlackInformation", type = SerializeType.List)
	public ArrayList<HotelBlackInformationModel> hotelBlackInfoList = new ArrayList<HotelBlackInformationModel>();
	/** 支付请求ID */
	@SerializeField(format = "", index = 13, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String payRequestId = "";
	/** 支付设置 */
	@SerializeField(format = "1= 走实时风控;2= 可以积分担保;4= 可以实时支付", index = 14, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int paymentSettingsBitMap = 0;
	/** 支付积分担保返回 */
	@SerializeField(format = "", index = 15, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int paymentGuranteeIntegral = 0;

	/**
	 * Copies with super.clone, then replaces the two nested models, each only when non-null, and
	 * the two lists via BeanListCloner; the strings, ints and boolean need no further copying.
	 */
	@Override
	public HotelOrderCreateResponse clone() {
		// Null is returned only if super.clone throws.
		HotelOrderCreateResponse bean = null;
		try {
			bean = (HotelOrderCreateResponse) super.clone(); // 浅拷贝
			// 深拷贝
			if(this.rebateInfoModel != null){
				bean.rebateInfoModel = this.rebateInfoModel.clone();
			}
			bean.cRORefInfoList = BeanListCloner.cloneBeans(cRORefInfoList);
			// A null priceForPayModel stays null in the copy.
			if(this.priceForPayModel != null){
				bean.priceForPayModel = this.priceForPayModel.clone();
			}
			// This is the last step, so if an earlier step threw, hotelBlackInfoList still refers
			// to the original's list.
			bean.hotelBlackInfoList = BeanListCloner.cloneBeans(hotelBlackInfoList);
		} catch (Exception e) {
			// Logged and swallowed, so the result may be null or partly shared with this object.
			ExceptionLogger.logException("Exception", e);
		}
		return bean;
	}

	public HotelOrderCreateResponse() {
		// Same value that HotelOrderCreateRequest sets.
		this.realServiceCode = "17000301";
	}

}
