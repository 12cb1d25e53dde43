/*
 * Describes one promotion: its type, a currency code and a price. All three are tagged for
 * serialization with indexes 0 to 2. clone uses super.clone only and returns null if that fails.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPromotionTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 业务结构FlightPromotionTinyInformation<br>
 * 促销活动/政策信息
 */
public class FlightPromotionTinyInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * Unlike the passenger type format, this one has no entry 0 and lists only 1 to 3. The field
	 * starts at the enum's NULL constant.
	 */
	@SerializeField(format = "1=Rebate=返现;2=Promote=促销;3=Gift=礼品", index = 0, length = 0, require = true, type = SerializeType.Enum, serverType = "BasicPromotionType")
	public BasicPromotionTypeEnum promotionType = BasicPromotionTypeEnum.NULL;

	/**
	 * currency is typed Code4 and is not required. It defaults to the empty string alongside a
	 * fresh PriceType.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Code4, serverType = "")
	public String currency = "";

	@SerializeField(format = "", index = 2, length = 0, require = false, type = SerializeType.Price, serverType = "")
	public PriceType price = new PriceType();


    public FlightPromotionTinyInformationModel() {
    	realServiceCode = "11000102";
    }

    @Override
    public FlightPromotionTinyInformationModel clone() {
        FlightPromotionTinyInformationModel o = null;
        try {
            // No field is cloned again here. On an exception, o remains null, and null is what the
            // method returns.
            o = (FlightPromotionTinyInformationModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
