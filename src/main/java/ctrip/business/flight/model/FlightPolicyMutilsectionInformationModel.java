/*
 * Models cash-back data for a multi-leg trip: a flag, a product ID, recommended cabin classes, a
 * rate, a total, a quantity, a rebate and an activity code. The fields take serializer indices 0
 * to 7 and have no product type. clone copies the bean and then rebuilds the class list through
 * BeanListCloner. The constructor sets the inherited realServiceCode.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 多程返现信息
 */
public class FlightPolicyMutilsectionInformationModel extends CtripBusinessBean implements Cloneable{
	public FlightPolicyMutilsectionInformationModel() {
		realServiceCode = "10002401";
		
	}
	
	/**
	 * Code 1 marks cash back as allowed. Code 2 marks the entry for the recommendation list.
	 */
	@SerializeField(format = "1=可以返现;2=推荐列表显示（推荐中间页）", 
			length = 0, 
			type = SerializeType.Int10, 
			require = false,
			index=0,
			serverType="")
	public int flag = 0;
	
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.Dynamic, 
			require = false,
			index=1,
			serverType="")
	public String productID = "";
	
	/**
	 * Unlike the single-policy model, the elements here are FlightRecommendClassInformationModel,
	 * named on the wire as "FlightRecommendClassInformation". The list starts empty.
	 */
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.List, 
			require = false,
			index=2,
			serverType="FlightRecommendClassInformation")
	public ArrayList<FlightRecommendClassInformationModel> classInforList = new ArrayList<FlightRecommendClassInformationModel>();
	
	/**
	 * Kept as a Decimal1-typed String, so no numeric conversion happens in this class.
	 */
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.Decimal1, 
			require = false,
			index=3,
			serverType="")
	public String discoundRate = "";
	
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.Price, 
			require = false,
			index=4,
			serverType="")
	public PriceType totalPrice = new PriceType();
	
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.Int4, 
			require = false,
			index=5,
			serverType="")
	public int quantity = 0;
	
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.Price, 
			require = false,
			index=6,
			serverType="")
	public PriceType rebateAmount = new PriceType();
	
	/**
	 * Only codes 0 and 1 are listed here, fewer than the single-policy model lists.
	 */
	@SerializeField(format = "0=无活动;1=手机专享;", 
			length = 0, 
			type = SerializeType.Int4, 
			require = false,
			index=7,
			serverType="")
	public int activityBitMap = 0;
	
	/**
	 * A failure in super.clone returns null. A failure in cloneBeans is logged, and the copy from
	 * super.clone is returned with its list as that call left it.
	 */
	@Override
	public FlightPolicyMutilsectionInformationModel clone() {
		FlightPolicyMutilsectionInformationModel o = null;
		try {
			o = (FlightPolicyMutilsectionInformationModel) super.clone();
			//DEEP
			o.classInforList = BeanListCloner.cloneBeans(this.classInforList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
	
}
