package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.ProductTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.intFlight.model.FlightOnlyPaymentItemModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 产品政策信息
 */
public class FlightDetailPolicyModel extends CtripBusinessBean implements Cloneable {
	//Class 类型：Int32 不可空 长度：4 是否定长：True
	@SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int classGrade = 0;
	//Class[For Display] 类型：Dynamic 不可空 长度：0 是否定长：False
	@SerializeField(index = 1, length = 0, require = false, type = SerializeType.Dynamic)
	public String classForDisplay = "";
	//SubClass 类型：String 不可空 长度：2 是否定长：True
	@SerializeField(index = 2, length = 2, require = false, serverType = "String", type = SerializeType.Default)
	public String subClass = "";
	//SubClass[For Display] 类型：String 不可空 长度：2 是否定长：True
	@SerializeField(index = 3, length = 2, require = false, serverType = "String", type = SerializeType.Default)
	public String subClassForDisplay = "";
	//ProductType 类型：Enum 不可空 长度：0 是否定长：False
	@SerializeField(format = "NA=0=未定义;Normal=1=普通 ;SingleTrip=2=提前预售;RoundTrip=3=往返特打包;AirHotel=4=特机 ;Corperation=5=商旅 ;OPRound=6=往返折上折 ;OPSingle =7=单程折上折产品,直减 ;OLDMAN =8=老年特 ;YOUNGMAN =9=青年特 ;Transit =10=中转联程 ;SingleRule =11=规则运价 ", index = 4, length = 0, require = false, serverType = "ProductType", type = SerializeType.Enum)
	public ProductTypeEnum productType = ProductTypeEnum.NULL;
	//DiscoundRate 类型：Decimal 不可空 长度：8 是否定长：True
	@SerializeField(index = 5, length = 8, require = false, type = SerializeType.Decimal)
	public String discoundRate = "";
	//Price 类型：Decimal 不可空 长度：8 是否定长：True
	@SerializeField(index = 6, length = 8, require = false, serverType = "Decimal", type = SerializeType.Default)
	public PriceType price = new PriceType();
	//StandardPrice 类型：Decimal 不可空 长度：8 是否定长：True
	@SerializeField(index = 7, length = 8, require = false, serverType = "Decimal", type = SerializeType.Default)
	public String standardPrice = "";
	//OilFee 类型：Decimal 不可空 长度：8 是否定长：True
	@SerializeField(index = 8, length = 8, require = false, serverType = "Decimal", type = SerializeType.Default)
	public PriceType oilFee = new PriceType();
	//Tax 类型：Decimal 不可空 长度：8 是否定长：True
	@SerializeField(index = 9, length = 8, require = false, serverType = "Decimal", type = SerializeType.Default)
	public PriceType tax = new PriceType();
	//Quantity 类型：Int32 不可空 长度：4 是否定长：True
	@SerializeField(format = "", index = 10, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int quantity = 0;
	//+FlightOnlyPaymentItem 类型：List 不可空 长度：0 是否定长：False
	@SerializeField(index = 11, length = 0, require = false, serverType = "FlightOnlyPaymentItem", type = SerializeType.List)
	public ArrayList<FlightOnlyPaymentItemModel> onlyPaymentItemList = new ArrayList<FlightOnlyPaymentItemModel>();
	//RebateAmount 类型：Decimal 不可空 长度：8 是否定长：True
	@SerializeField(index = 12, length = 8, require = false, serverType = "Decimal", type = SerializeType.Default)
	public PriceType rebateAmount = new PriceType();
	//MinPassengerNum 类型：Int32 不可空 长度：4 是否定长：True
	@SerializeField(format = "", index = 13, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int minPassengerNum = 0;
	//CardTypeList 类型：Dynamic 不可空 长度：0 是否定长：False
	@SerializeField(index = 14, length = 0, require = false, type = SerializeType.Dynamic)
	public String cardTypeList = "";
	//IsApplyChild 类型：Boolean 不可空 长度：1 是否定长：True
	@SerializeField(index = 15, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isApplyChild = false;
	//ChildPolicy 类型：Class 不可空 长度：0 是否定长：False
	@SerializeField(index = 16, length = 0, require = false, serverType = "ChildPolicy", type = SerializeType.NullableClass)
	public ChildPolicyModel childPolicyModel = new ChildPolicyModel();
	//BabyPolicy 类型：Class 不可空 长度：0 是否定长：False
	@SerializeField(index = 17, length = 0, require = false, serverType = "BabyPolicy", type = SerializeType.NullableClass)
	public BabyPolicyModel babyPolicyModel = new BabyPolicyModel();
	//+IsAddChd 类型：Int32 不可空 长度：4 是否定长：False
	@SerializeField(format = "", index = 18, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int isAddChd = 0;
	//+活动标志 类型：int4 不可空 长度：0 是否定长：False
	@SerializeField(format = "0:无活动 1:手机专享", index = 19, length = 0, require = false, type = SerializeType.Int4)
	public int activityBitMap = 0;
	/**
	 * Shares realServiceCode with the other flight detail models. activityBitMap follows the
	 * format 0 = no activity and 1 = mobile-only.
	 */
	public FlightDetailPolicyModel() {
		realServiceCode = "10400201";
	}

	/**
	 * Replaces the payment item list and clones the child and baby policies, so changes to those
	 * on the copy stay local. The PriceType fields price, oilFee, tax and rebateAmount are
	 * assigned by super.clone() and are not cloned here. If cloning fails, the exception is logged
	 * and null is returned.
	 */
	@Override
	public FlightDetailPolicyModel clone() {
		FlightDetailPolicyModel item = null;
		try {
			item = (FlightDetailPolicyModel) super.clone();
			// The payment list is copied before the nullable policies. Any exception aborts the
			// rest of the copy, and the method then returns null.
			item.onlyPaymentItemList = BeanListCloner.cloneBeans(this.onlyPaymentItemList);
			// The child and baby policies are NullableClass fields, so null stays null in the
			// copy.
			if (this.childPolicyModel != null) {
				item.childPolicyModel = this.childPolicyModel.clone();
			}
			if (this.babyPolicyModel != null) {
				item.babyPolicyModel = this.babyPolicyModel.clone();
			}
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return item;
	}
}
