/*
 * Models one cash-back policy entry: a flag, a product ID and product type, the cabin classes it
 * covers, a rate, a total price, a quantity, a rebate amount and an activity code. Every field is
 * declared for the serializer through SerializeField with indices 0 to 8. The list and enum fields
 * name their server-side type in serverType. clone copies the bean and then replaces the copy's
 * class list with BeanListCloner.cloneBeans of this object's list.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.ProductTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 返现政策明细
 */
public class FlightPolicyItemModel extends CtripBusinessBean implements Cloneable{
	/**
	 * Sets the inherited realServiceCode to a fixed code when the object is built.
	 */
	public FlightPolicyItemModel() {
		realServiceCode="10002301";
	}
	@SerializeField(format = "1=可以返现", 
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
	 * serverType "FlightClassInformation" is the element model's name without its Model suffix.
	 * The field starts as an empty list rather than null.
	 */
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.List, 
			require = false,
			index=2,
			serverType = "FlightClassInformation")
	public ArrayList<FlightClassInformationModel> classInforList = new ArrayList<FlightClassInformationModel>();
	
	/**
	 * Defaults to ProductTypeEnum.NULL rather than Java null, so reading the field before it is
	 * assigned gives no null reference.
	 */
	@SerializeField(format = "0=NA=未定义;1=Normal=普通;2=SingleTrip=提前预售;3=RoundTrip=往返特打包;4=AirHotel=特机;5=Corperation=商旅;6=OPRound=往返折上折;7=OPSingle=单程折上折产品,直减;8=OLDMAN=老年特;9=YOUNGMAN=青年特;10=Transit=中转联程;11=SingleRule=规则运价", 
			length = 0, 
			type = SerializeType.Enum, 
			require = false,
			index=3,
			serverType = "ProductType")
	public ProductTypeEnum productType = ProductTypeEnum.NULL;
	
	/**
	 * The rate is kept as a String typed Decimal1, not as a Java number, so callers parse it
	 * themselves.
	 */
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.Decimal1, 
			require = false,
			index=4,
			serverType="")
	public String discoundRate = "";
	
	/**
	 * Starts as a new PriceType, as rebateAmount does, so neither price field is null on a fresh
	 * object.
	 */
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.Price, 
			require = false,
			index=5,
			serverType="")
	public PriceType totalPrice = new PriceType();
	
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.Int4, 
			require = false,
			index=6,
			serverType="")
	public int quantity = 0;
	
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.Price, 
			require = false,
			index=7,
			serverType="")
	public PriceType rebateAmount = new PriceType();
	
	/**
	 * The listed codes are 0 to 3, where 0 means no activity.
	 */
	@SerializeField(format = "0=无活动;1=手机专享;2=旅行套餐;3=商务优选", 
			length = 0, 
			type = SerializeType.Int4, 
			require = false,
			index=8,
			serverType="")
	public int activityBitMap = 0;
	

	
	/**
	 * If super.clone throws, null is returned. If super.clone succeeds but cloneBeans throws, the
	 * exception is logged and o is still returned, with classInforList as super.clone left it.
	 */
	@Override
	public FlightPolicyItemModel clone() {
		FlightPolicyItemModel o = null;
		try {
			o = (FlightPolicyItemModel) super.clone();
			//DEEP
			o.classInforList = BeanListCloner.cloneBeans(this.classInforList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
