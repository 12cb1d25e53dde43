/*
 * List-view counterpart of FlightPolicyInformationModel: the same id, quantity and currency, but
 * its grade, promotion and price lists hold FlightGradeListInformationModel,
 * FlightPromotionTinyInformationModel and FlightPriceListInformationModel. It adds a tag list and
 * has no price-check code. Indexes run 0 to 6, with tagList at 3, which puts quantity at 4 and
 * currency at 5. clone copies the object, then replaces all four lists through BeanListCloner.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * @brief 航班政策列表信息
 */
public class FlightPolicyListInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * Uses the same realServiceCode string as FlightItemSettingModel and
	 * FlightListInformationModel. The superclass constructor runs through Java's implicit super()
	 * call.
	 */
	public FlightPolicyListInformationModel() {
		realServiceCode = "11000102";
	}
	
	/**
	 * @brief 产品Id
	 */
	@SerializeField(format="", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String policyID = "";
	
	/**
	 * @brief 航班舱位信息列表
	 */
	@SerializeField(format="", index = 1, length = 0, require = false, serverType = "FlightGradeListInformation", type = SerializeType.List)
	public ArrayList<FlightGradeListInformationModel> gradesList = new ArrayList<FlightGradeListInformationModel>();
	
	/**
	 * @brief 优惠活动信息列表
	 */
	@SerializeField(format="", index = 2, length = 0, require = false, serverType = "FlightPromotionTinyInformation", type = SerializeType.List)
	public ArrayList<FlightPromotionTinyInformationModel> promotionList = new ArrayList<FlightPromotionTinyInformationModel>();
	
	/**
	 * @brief 标签信息列表
	 */
	@SerializeField(format="", index = 3, length = 0, require = false, serverType = "FlightTagInformation", type = SerializeType.List)
	public ArrayList<FlightTagInformationModel> tagList = new ArrayList<FlightTagInformationModel>();
	
	/**
	 * @brief 机票数量
	 */
	@SerializeField(format="", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int quantity = 0;
	
	/**
	 * @brief 币种
	 */
	@SerializeField(format="", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Code4)
	public String  currency = "";
	
	/**
	 * @brief 乘客价格信息列表
	 */
	@SerializeField(format="", index = 6, length = 0, require = false, serverType = "FlightPriceListInformation", type = SerializeType.List)
	public ArrayList<FlightPriceListInformationModel> priceList = new ArrayList<FlightPriceListInformationModel>();
	
	@Override
	public FlightPolicyListInformationModel clone() {
		
		FlightPolicyListInformationModel newModel = null;
		
		try {
			newModel = (FlightPolicyListInformationModel)super.clone();
			
			// All four list fields are rebuilt here. A list field added to this class must be
			// added to these lines too, or the copy keeps whatever reference super.clone produced
			// for it.
			newModel.gradesList = BeanListCloner.cloneBeans(this.gradesList);
			newModel.promotionList = BeanListCloner.cloneBeans(this.promotionList);
			newModel.tagList = BeanListCloner.cloneBeans(this.tagList);
			newModel.priceList = BeanListCloner.cloneBeans(this.priceList);
			
		} catch (Exception Ex) {
			// An exception from any step is logged. newModel is returned as far as it got, or null
			// if super.clone failed.
			ExceptionLogger.logException("Exception", Ex);
		}
		
		return newModel;
	}
}
