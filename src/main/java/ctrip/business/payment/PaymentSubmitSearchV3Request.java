/*
 * Request bean for the payment submit call, with twenty-two public fields that callers fill
 * directly. Each field carries a SerializeField annotation giving its index (0 to 21 in
 * declaration order), its wire type and a required flag. Every field starts at a non-null default:
 * zero, an empty string, a NULL enum constant, an empty array or list, or a fresh model, so an
 * untouched request still holds values of the declared types. The constructor stamps a service
 * code that PaymentSubmitSearchV3Response also uses. clone() copies the bean through the
 * superclass, then reassigns the three list fields and the five nested model fields on the copy.
 */
package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicCoordinateModel;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.enumclass.BasicOperateTypeEnum;
import ctrip.business.enumclass.BasicPayTypeEnum;
import ctrip.business.enumclass.BasicUseTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.payment.model.CashInformationModel;
import ctrip.business.payment.model.PayCreditCardInformationModel;
import ctrip.business.payment.model.PayOrderInformationModel;
import ctrip.business.payment.model.PayRestrictEntityModel;
import ctrip.business.payment.model.PayThirdPartyInformationModel;
import ctrip.business.payment.model.PayTicketInformationModel;
import ctrip.business.payment.model.WalletPayInformationModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * Fields are public and mutable, and nothing in this class checks the annotations' require flags,
 * so a caller can still set a required field such as orderInfoModel to null; clone() tolerates
 * that.
 */
public class PaymentSubmitSearchV3Request extends CtripBusinessBean implements Cloneable { 

    /**
     * 序列化字段 1
     * 格式化：
     * 是否必需：true
     * 序列化类型：Int4
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;
 
    /**
     * 序列化字段 2
     * 格式化：1=IOS_Native;2=Android_Native;3=IOS_Hybrid;4=Android_Hybrid;5=H5;6=WindowsPhone_Native;7=WindowsPhone_Hybrid
     * 是否必需：true
     * 序列化类型：Int4
     */
    @SerializeField(format = "1=IOS_Native;2=Android_Native;3=IOS_Hybrid;4=Android_Hybrid;5=H5;6=WindowsPhone_Native;7=WindowsPhone_Hybrid", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int platform = 0;
 
    /**
     * 序列化字段 3
     * 格式化：
     * 是否必需：false
     * 序列化类型：Dynamic
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String requestID = "";
 
    /**
     * 序列化字段 4
     * 格式化：1=使用上次成功支付方式支付
     * 是否必需：false
     * 序列化类型：Dynamic
     */
    @SerializeField(format = "1=使用上次成功支付方式支付", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String forStatistics = "";
 
    /**
     * 序列化字段 5
     * 格式化：1 = Add = 添加或支付;2= Delete = 删除或取消;4 = Update = 修改;5 = Check = 检测;6 = ReAdd = 重新添加;7 = ReUpdate = 重新更新
     * 是否必需：true
     * 序列化类型：Enum
     */
    @SerializeField(format = "1 = Add = 添加或支付;2= Delete = 删除或取消;4 = Update = 修改;5 = Check = 检测;6 = ReAdd = 重新添加;7 = ReUpdate = 重新更新", index = 4, length = 0, require = true, serverType = "BasicOperateType", type = SerializeType.Enum)
    public BasicOperateTypeEnum operateType = BasicOperateTypeEnum.NULL;
 
    /**
     * 序列化字段 6
     * 格式化：0 = Global = 全局;1 = Flight = 机票;3 = Hotel = 酒店;4 = Train = 火车票;41=TrainInternational=国际火车票;5 = Vacation = 旅游;51=insurance=保险;6 = District = 社区攻略;7 = Ticket = 门票;71=LocalActivity=当地活动;8 = Car = 租车;9 = Package = 自由行(机 + 酒);10 = Tour = 周边/当地/团队游;11 = Group =团购;12 = SSH = 自由行(景 + 酒);13 = Liner=邮轮;14=Bus=汽车票;15=PackageInternational=海外机酒;18=SECKill=秒杀;151=packageInternationalSDP=海外机酒SDP;101 = FlightInland = 国内机票;102 = FlightInternational = 国际机票;301 = HotelInland = 国内酒店;302 = HotelInternational = 海外酒店;303 = HotelXH = 惠选酒店;888=Wallet=钱包;1001 = TourLocal = 周边当地游;1002 = TourGroup = 团队游;2001 = TravelTicket = 礼品卡售卖;3001 = SelectedMerchant=精选商户;4001 = Golf=高尔夫;4002=NewGolf=新高尔夫;5001=HH=鸿鹄游
     * 是否必需：true
     * 序列化类型：Enum
     */
    @SerializeField(format = "0 = Global = 全局;1 = Flight = 机票;3 = Hotel = 酒店;4 = Train = 火车票;41=TrainInternational=国际火车票;5 = Vacation = 旅游;51=insurance=保险;6 = District = 社区攻略;7 = Ticket = 门票;71=LocalActivity=当地活动;8 = Car = 租车;9 = Package = 自由行(机 + 酒);10 = Tour = 周边/当地/团队游;11 = Group =团购;12 = SSH = 自由行(景 + 酒);13 = Liner=邮轮;14=Bus=汽车票;15=PackageInternational=海外机酒;18=SECKill=秒杀;151=packageInternationalSDP=海外机酒SDP;101 = FlightInland = 国内机票;102 = FlightInternational = 国际机票;301 = HotelInland = 国内酒店;302 = HotelInternational = 海外酒店;303 = HotelXH = 惠选酒店;888=Wallet=钱包;1001 = TourLocal = 周边当地游;1002 = TourGroup = 团队游;2001 = TravelTicket = 礼品卡售卖;3001 = SelectedMerchant=精选商户;4001 = Golf=高尔夫;4002=NewGolf=新高尔夫;5001=HH=鸿鹄游", index = 5, length = 0, require = true, serverType = "BasicBusinessType", type = SerializeType.Enum)
    public BasicBusinessTypeEnum businessEType = BasicBusinessTypeEnum.NULL;
 
    /**
     * 序列化字段 7
     * 格式化：1=Pay=支付;2=Guarantee=担保
     * 是否必需：true
     * 序列化类型：Enum
     */
    @SerializeField(format = "1=Pay=支付;2=Guarantee=担保", index = 6, length = 0, require = true, serverType = "BasicUseType", type = SerializeType.Enum)
    public BasicUseTypeEnum useEType = BasicUseTypeEnum.NULL;
 
    /**
     * 序列化字段 8
     * 格式化：1= PreAuth=预授权
     * 是否必需：false
     * 序列化类型：Int10
     */
    @SerializeField(format = "1= PreAuth=预授权", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    public int subUseEType = 0;
 
    /**
     * 序列化字段 9
     * 格式化：0 = ToExampleCo = 预付给ExampleCo;1 = ToHotel = 预付给酒店;2 = Cash = 现金
     * 是否必需：true
     * 序列化类型：Int4
     */
    @SerializeField(format = "0 = ToExampleCo = 预付给ExampleCo;1 = ToHotel = 预付给酒店;2 = Cash = 现金", index = 8, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int subPayType = 0;
 
    /**
     * 序列化字段 10
     * 格式化：1=实时风控;2=选择DCC支付;4=实时支付;
     * 是否必需：false
     * 序列化类型：Int10
     */
    @SerializeField(format = "1=实时风控;2=选择DCC支付;4=实时支付;", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    public int oPAdapterBitMap = 0;
 
    /**
     * 序列化字段 11
     * 格式化：
     * 是否必需：false
     * 序列化类型：Price
     */
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType foreignCardFee = new PriceType();
 
    /**
     * 序列化字段 12
     * 格式化：
     * 是否必需：true
     * 序列化类型：Int10
     */
    @SerializeField(format = "", index = 11, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int foreignCardCharge = 0;
 
    /**
     * 序列化字段 13
     * 格式化：1 = alipay = 支付宝(限制只支持支付宝,含礼品卡);2 = wechat = 微信;3 = sina = 新浪微博;4 = qq = QQ;5 = renren = 人人网;6 = baidu = 百度;7 = netease = 网易;8 = hao360 = 360;9 = msn = MSN
     * 是否必需：true
     * 序列化类型：Int4
     */
    @SerializeField(format = "1 = alipay = 支付宝(限制只支持支付宝,含礼品卡);2 = wechat = 微信;3 = sina = 新浪微博;4 = qq = QQ;5 = renren = 人人网;6 = baidu = 百度;7 = netease = 网易;8 = hao360 = 360;9 = msn = MSN", index = 12, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int userSourceType = 0;
 
    /**
     * 序列化字段 14
     * 格式化：1=Traval=游票;2=Credit=信用卡;4=Third=第三方;8=AliPay=支付宝储蓄卡外列;16=Cash=现金支付;32=Wallet=钱包支付
     * 是否必需：true
     * 序列化类型：EnumB
     */
    @SerializeField(format = "1=Traval=游票;2=Credit=信用卡;4=Third=第三方;8=AliPay=支付宝储蓄卡外列;16=Cash=现金支付;32=Wallet=钱包支付", index = 13, length = 0, require = true, serverType = "BasicPayType", type = SerializeType.EnumB)
    public BasicPayTypeEnum[] payEType = new BasicPayTypeEnum[0];
 
    /**
     * 序列化字段 15
     * 格式化：
     * 是否必需：false
     * 序列化类型：List
     */
    @SerializeField(format = "", index = 14, length = 0, require = false, serverType = "BasicCoordinate", type = SerializeType.List)
    public ArrayList<BasicCoordinateModel> coordinateItemList = new ArrayList<BasicCoordinateModel>();
 
    /**
     * 序列化字段 16
     * 格式化：
     * 是否必需：false
     * 序列化类型：NullableClass
     */
    @SerializeField(format = "", index = 15, length = 0, require = false, serverType = "PayRestrictEntity", type = SerializeType.NullableClass)
    public PayRestrictEntityModel payRestrictModel = new PayRestrictEntityModel();
 
    /**
     * 序列化字段 17
     * 格式化：
     * 是否必需：true
     * 序列化类型：NullableClass
     */
    @SerializeField(format = "", index = 16, length = 0, require = true, serverType = "PayOrderInformation", type = SerializeType.NullableClass)
    public PayOrderInformationModel orderInfoModel = new PayOrderInformationModel();
 
    /**
     * 序列化字段 18
     * 格式化：
     * 是否必需：false
     * 序列化类型：NullableClass
     */
    @SerializeField(format = "", index = 17, length = 0, require = false, serverType = "PayTicketInformation", type = SerializeType.NullableClass)
    public PayTicketInformationModel travelTicketInfoModel = new PayTicketInformationModel();
 
    /**
     * 序列化字段 19
     * 格式化：
     * 是否必需：false
     * 序列化类型：NullableClass
     */
    @SerializeField(format = "", index = 18, length = 0, require = false, serverType = "PayCreditCardInformation", type = SerializeType.NullableClass)
    public PayCreditCardInformationModel creditCardInfoModel = new PayCreditCardInformationModel();
 
    /**
     * 序列化字段 20
     * 格式化：
     * 是否必需：false
     * 序列化类型：NullableClass
     */
    @SerializeField(format = "", index = 19, length = 0, require = false, serverType = "PayThirdPartyInformation", type = SerializeType.NullableClass)
    public PayThirdPartyInformationModel thirdPartyInfoModel = new PayThirdPartyInformationModel();
 
    /**
     * 序列化字段 21
     * 格式化：
     * 是否必需：false
     * 序列化类型：List
     */
    @SerializeField(format = "", index = 20, length = 0, require = false, serverType = "CashInformation", type = SerializeType.List)
    public ArrayList<CashInformationModel> cashInfoList = new ArrayList<CashInformationModel>();
 
    /**
     * 序列化字段 22
     * 格式化：
     * 是否必需：false
     * 序列化类型：List
     */
    @SerializeField(format = "", index = 21, length = 0, require = false, serverType = "WalletPayInformation", type = SerializeType.List)
    public ArrayList<WalletPayInformationModel> walletPayInfoList = new ArrayList<WalletPayInformationModel>();
 

	/**
	 * Field initializers run before this body, so the defaults are already in place when
	 * realServiceCode is set; setting that inherited field is the constructor's only work.
	 */
	public PaymentSubmitSearchV3Request(){
		// Same value as in PaymentSubmitSearchV3Response; changing it here alone would leave the
		// request and response beans with different codes.
		realServiceCode = "31000303";
	}

	/**
	 * Covariant override that returns this type. It never throws: it returns null when the
	 * superclass clone fails, and otherwise returns the copy.
	 */
	@Override
	public PaymentSubmitSearchV3Request clone(){    
		// Stays null unless super.clone() succeeds, which is how a failure there turns into a null
		// return.
		PaymentSubmitSearchV3Request ret = null;
		// Steps run in order: base copy first, then each reference field on ret is reassigned. If
		// a later step throws, the earlier reassignments stay and ret is returned partly rebuilt.
		try{
			// The superclass clone supplies ret with this object's field values. The lines below
			// overwrite only the list and nested-model fields on ret; the other fields keep what
			// this call gave them.
			ret = (PaymentSubmitSearchV3Request)super.clone();
			// The list is passed without a null check, so how a null or empty coordinate list is
			// handled depends on BeanListCloner.cloneBeans.
			ret.coordinateItemList = BeanListCloner.cloneBeans(this.coordinateItemList);
			
			// The guard keeps a null optional model as it came from the superclass copy instead of
			// throwing NullPointerException. The same guard repeats for each of the five nested
			// models.
			if(this.payRestrictModel != null)
				ret.payRestrictModel = this.payRestrictModel.clone();
			
			// orderInfoModel is flagged as required, yet it is guarded like the optional models,
			// so a request with it cleared still clones.
			if(this.orderInfoModel != null)
				ret.orderInfoModel = this.orderInfoModel.clone();
			
			// Each nested model is cloned on its own and none depends on another, so the order of
			// these blocks does not matter.
			if(this.travelTicketInfoModel != null)
				ret.travelTicketInfoModel = this.travelTicketInfoModel.clone();
			
			// A null credit card model is left as is on ret rather than replaced.
			if(this.creditCardInfoModel != null)
				ret.creditCardInfoModel = this.creditCardInfoModel.clone();
			
			// The request's third-party field is a PayThirdPartyInformationModel, while the
			// response's field of the same name is a ThirdPayPackageModel, so the two cannot be
			// copied across.
			if(this.thirdPartyInfoModel != null)
				ret.thirdPartyInfoModel = this.thirdPartyInfoModel.clone();
			
			// Same unguarded BeanListCloner call as for the coordinates, applied to the cash
			// entries.
			ret.cashInfoList = BeanListCloner.cloneBeans(this.cashInfoList);

			// Last reassignment; if it throws, every earlier field has already been rebuilt on
			// ret.
			ret.walletPayInfoList = BeanListCloner.cloneBeans(this.walletPayInfoList);
		}catch(Exception exception){
			// Logs and swallows any exception, including a CloneNotSupportedException from the
			// superclass. The caller sees a failure only as a null or partly rebuilt result.
			ExceptionLogger.logException("Exception", exception);
		} 
		// Callers must check for null before using the copy.
		return ret;
	}
}
