/*
 * Holds one fare policy: its id, a cabin grade list, a promotion list, ticket quantity, currency,
 * a per-passenger price list and a price-check code. The three lists start empty, and every field
 * is optional for serialization. clone copies the scalar fields through the superclass, then
 * replaces each of the three lists with BeanListCloner's copy.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicPromotionInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * @brief 产品政策信息
 */
public class FlightPolicyInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * Shares its realServiceCode with FlightIntlSegmentInforModel and FlightPriceInformationModel.
	 * The superclass constructor still runs through Java's implicit super() call.
	 */
	public FlightPolicyInformationModel() {
		realServiceCode = "11000802";
	}
	
	/**
	 * @brief 产品Id
	 */
	@SerializeField(index = 0, length = 0, require = false, type = SerializeType.Dynamic)
	public String policyID = "";
	
	/**
	 * @brief 航班舱位信息列表
	 */
	@SerializeField(index = 1, length = 0, require = false, serverType = "FlightGradeInformation", type = SerializeType.List)
	public ArrayList<FlightGradeInformationModel> gradesList = new ArrayList<FlightGradeInformationModel>();
	
	/**
	 * @brief 优惠活动信息列表
	 */
	@SerializeField(index = 2, length = 0, require = false, serverType = "BasicPromotionInformation", type = SerializeType.List)
	public ArrayList<BasicPromotionInformationModel> promotionList = new ArrayList<BasicPromotionInformationModel>();
	
	/**
	 * @brief 机票数量
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, type = SerializeType.Int4)
	public int quantity = 0;
	
	/**
	 * @brief 币种
	 */
	@SerializeField(index = 4, length = 0, require = false, type = SerializeType.Code4)
	public String  currency = "";
	
	/**
	 * @brief 乘客价格信息列表
	 */
	@SerializeField(index = 5, length = 0, require = false, serverType = "FlightPriceInformation", type = SerializeType.List)
	public ArrayList<FlightPriceInformationModel> priceList = new ArrayList<FlightPriceInformationModel>();
	
	/**
	 * @brief 验价码
	 */
	@SerializeField(index = 6, length = 0, require = false, type = SerializeType.Dynamic)
	public String checkNo = "";

	@Override
	public FlightPolicyInformationModel clone() {
		
		FlightPolicyInformationModel newModel = null;
		
		try {
			newModel = (FlightPolicyInformationModel)super.clone();
			
			// The order of the three list copies is free, since each reads only its own list from
			// this object. If one throws, the later ones are skipped and newModel keeps the list
			// references super.clone gave it.
			newModel.gradesList = BeanListCloner.cloneBeans(this.gradesList);
			newModel.promotionList = BeanListCloner.cloneBeans(this.promotionList);
			newModel.priceList = BeanListCloner.cloneBeans(this.priceList);
			
		} catch (Exception Ex) {
			// The exception is logged, not rethrown. The return is null only when super.clone
			// itself failed.
			ExceptionLogger.logException("Exception", Ex);
		}
		
		return newModel;
	}
}
