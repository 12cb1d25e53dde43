/*
 * Request bean for the newer order call. It carries a version and an app version string, an order
 * type string, a ticket-type int, and optional 12306 login name, password and cookie. It also
 * carries an electronic voucher, an offset-ticket flag, a coupon code, ticket and passenger lists,
 * and contact, package and delivery models. The ten fields at indexes 0 to 9 leave serverType
 * empty and give their type only through SerializeType; only the list and class fields name a
 * server type. The constructor sets a third service code, and clone copies the lists and nested
 * models.
 */
package ctrip.business.train;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;
import ctrip.business.train.model.TrainContactModel;
import ctrip.business.train.model.TrainDeliveryInfoModel;
import ctrip.business.train.model.TrainInsuranceInfoModel;
import ctrip.business.train.model.TrainPassengerInfoModel;
import ctrip.business.train.model.TrainTicketInfoModel;

import java.util.ArrayList;

/**火车票新下单
 * @file TrainOrderCreateV3Request.java
 */
public class TrainOrderCreateV3Request extends CtripBusinessBean implements Cloneable
{
	/**版本号	*/
	@SerializeField(index = 0,length=0,require = true,format="",serverType="",type=SerializeType.Int4)
	public int 	serviceVersion = 0;
	
	/**版本信息	*/
	@SerializeField(index = 1,length=0,require = true,format="",serverType="",type=SerializeType.Dynamic)
	public String 	appVersion = "";
	
	/**订单操作类型。	*/
	@SerializeField(index = 2,length=0,require = true,format="",serverType="",type=SerializeType.Dynamic)
	public String 	orderType = "";
	
	/**订单是否是抢票订单。	*/
	@SerializeField(index = 3,length=0,require = true,format="",serverType="",type=SerializeType.Int4)
	public int 	orderTicketType = 0;
	
	/**12306登录账号	*/
	@SerializeField(index = 4,length=0,require = false,format="",serverType="",type=SerializeType.Dynamic)
	public String 	userName12306 = "";
	
	/**12306登录密码	*/
	@SerializeField(index = 5,length=0,require = false,format="",serverType="",type=SerializeType.Dynamic)
	public String 	userPass12306 = "";
	
	/**12306的cookie	*/
	@SerializeField(index = 6,length=0,require = false,format="",serverType="",type=SerializeType.Dynamic)
	public String 	cookie12306 = "";
	
	/**电子凭证	*/
	@SerializeField(index = 7,length=0,require = false,format="",serverType="",type=SerializeType.Dynamic)
	public String 	electronicNum = "";
	
	/**是否为抵票订单。
	  >传true或false。	*/
	@SerializeField(index = 8,length=0,require = false,format="",serverType="",type=SerializeType.Boolean)
	public boolean 	isOffsetTicket = false;
	
	/**个性化优惠券	*/
	@SerializeField(index = 9,length=0,require = false,format="",serverType="",type=SerializeType.Dynamic)
	public String 	couponCode = "";
	
	/**车票列表。	*/
	@SerializeField(index = 10,length=0,require = true,format="",serverType="TrainTicketInfo",type=SerializeType.List)
	public ArrayList<TrainTicketInfoModel> 	ticketList = new ArrayList<TrainTicketInfoModel>();
	
	/**乘客列表。	*/
	@SerializeField(index = 11,length=0,require = true,format="",serverType="TrainPassengerInfo",type=SerializeType.List)
	public ArrayList<TrainPassengerInfoModel> passengerList = new ArrayList<TrainPassengerInfoModel>();
	
	/**车次联系人信息。	*/
	@SerializeField(index = 12,length=0,require = true,format="",serverType="TrainContact",type=SerializeType.NullableClass)
	public TrainContactModel 	contactInfoModel = new TrainContactModel();
	
	/**选择套餐信息。	*/
	@SerializeField(index = 13,length=0,require = false,format="",serverType="TrainInsuranceInfo",type=SerializeType.NullableClass)
	public TrainInsuranceInfoModel 	packageInfoModel = new TrainInsuranceInfoModel();
	
	/**火车票邮寄信息模型	*/
	@SerializeField(index = 14,length=0,require = false,format="",serverType="TrainDeliveryInfo",type=SerializeType.NullableClass)
	public TrainDeliveryInfoModel 	deliveryInfoModel = new TrainDeliveryInfoModel();

	
	/**
	 * constructor
	 */
	public TrainOrderCreateV3Request()
	{	
		// TrainOrderCreateV3Response uses this same code.
		this.realServiceCode = "25100603";
	}

	/**
	 * Same deep-copy pattern as the older requests, but the lists are copied before the models:
	 * ticketList and passengerList go through BeanListCloner, then the contact, package and
	 * delivery models are cloned when non-null. The order matters only when a step throws, since
	 * later fields then keep the superclass copy's references.
	 */
	@Override
    public TrainOrderCreateV3Request clone() {
		// Returned as null if super.clone throws.
		TrainOrderCreateV3Request sObj = null;
        try {
            // The ten scalar and String fields, including the 12306 login fields and cookie, come
            // over unchanged from the superclass copy; Strings are immutable, so sharing them does
            // not link the two objects.
            sObj           = (TrainOrderCreateV3Request) super.clone();
            sObj.ticketList = BeanListCloner.cloneBeans(this.ticketList);
            sObj.passengerList = BeanListCloner.cloneBeans(this.passengerList);
            // packageInfoModel is declared as TrainInsuranceInfoModel, so this uses that type's
            // clone.
            if (contactInfoModel != null) sObj.contactInfoModel = this.contactInfoModel.clone();
            if (packageInfoModel != null) sObj.packageInfoModel = this.packageInfoModel.clone();
            if (deliveryInfoModel != null) sObj.deliveryInfoModel = this.deliveryInfoModel.clone();
        }
        catch (Exception e) {
            // Exceptions are logged and swallowed, so callers must allow for a null or partly
            // copied result.
            ExceptionLogger.logException("Exception", e);
        }
        return sObj;
    }
}
