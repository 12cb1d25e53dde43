/*
 * Describes the guarantee a hotel booking needs: whether and how it is guaranteed, the amount in a
 * given currency and in CNY, and an exchange rate. All fields are marked required, under service
 * code 17000501. clone() only calls super.clone() and creates no new PriceType objects for the two
 * amounts.
 */
package ctrip.business.overseas.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

// 酒店担保模型
// Serverbean GuranteeInfo
public class GuranteeInfoModel extends CtripBusinessBean implements Cloneable {
	/**
	 * gurantee picks what backs the booking (0 none, 1 credit card, 2 mobile, 3 prepay), and
	 * guranteeType picks the extent. For example, gurantee 1 with guranteeType 2 is a credit card
	 * guarantee of the first day.
	 */
	@SerializeField(format = "0 = (N)无担保;1 = (G)信用卡担保 ;2 = (M)手机担保;3 = (P)预付", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int gurantee = 0; // 担保类型
	
	@SerializeField(format = "1 = Full 全额担保;2 = FirstDay 首日一律担保;3 = RushHour 峰时担保;4 = PPFirstDay 预付扣首日;5 = PPFull 预付扣全额;6 = MobileFirst 手机担保", index = 1, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int guranteeType = 0; // 担保方式
	
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	public String currency = ""; // 币种类型
	
	/**
	 * The amounts use the pattern #0.######, allowing up to six decimal places with no trailing
	 * zeros, so in that pattern 12.5 reads 12.5.
	 */
	@SerializeField(format = "#0.######", index = 3, length = 16, require = true, serverType = "Decimal", type = SerializeType.Decimal)
	public PriceType guranteeAmount = new PriceType(); // 担保金额，币种由currency指定
	
	@SerializeField(format = "#0.######", index = 4, length = 16, require = true, serverType = "Decimal", type = SerializeType.Decimal)
	public PriceType guranteeAmountCNY = new PriceType(); // 担保金额(CNY)
	
	/**
	 * exchange is declared as a String yet tagged Decimal with the same pattern as the amounts, so
	 * it holds the rate as text rather than as a PriceType.
	 */
	@SerializeField(format = "#0.######", index = 5, length = 16, require = true, serverType = "Decimal", type = SerializeType.Decimal)
	public String exchange = ""; // 汇率
	
	public GuranteeInfoModel() {
		realServiceCode = "17000501";
	}
	
	@Override
	public GuranteeInfoModel clone() {
		GuranteeInfoModel clone = null;
		try {
			clone = (GuranteeInfoModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return clone;
	}
}
