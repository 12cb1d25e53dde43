package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.payment.model.PayThirdPartyInformationModel;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * Request bean for service 31001001. orderID here is a long sent as Int20, while the V3 response
 * reports orderID as an int Int10 with a separate long orderIDExtend. Copy the right field when
 * building this request from that response.
 */
public class PaymentThirdPartySignatureSearchRequest extends CtripBusinessBean implements Cloneable { 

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
     * 格式化：0 = Global = 全局;1 = Flight = 机票;3 = Hotel = 酒店;4 = Train = 火车票;41=TrainInternational=国际火车票;5 = Vacation = 旅游;6 = District = 社区攻略;7 = Ticket = 门票;8 = Car = 租车;9 = Package = 自由行(机 + 酒);10 = Tour = 周边/当地/团队游;11 = Group =团购;12 = SSH = 自由行(景 + 酒);13 = Liner=邮轮;101 = FlightInland = 国内机票;102 = FlightInternational = 国际机票;301 = HotelInland = 国内酒店;302 = HotelInternational = 海外酒店;303 = HotelXH = 惠选酒店;1001 = TourLocal = 周边当地游;1002 = TourGroup = 团队游;2001 = TravelTicket = 礼品卡售卖
     * 是否必需：true
     * 序列化类型：Enum
     */
    @SerializeField(format = "0 = Global = 全局;1 = Flight = 机票;3 = Hotel = 酒店;4 = Train = 火车票;41=TrainInternational=国际火车票;5 = Vacation = 旅游;6 = District = 社区攻略;7 = Ticket = 门票;8 = Car = 租车;9 = Package = 自由行(机 + 酒);10 = Tour = 周边/当地/团队游;11 = Group =团购;12 = SSH = 自由行(景 + 酒);13 = Liner=邮轮;101 = FlightInland = 国内机票;102 = FlightInternational = 国际机票;301 = HotelInland = 国内酒店;302 = HotelInternational = 海外酒店;303 = HotelXH = 惠选酒店;1001 = TourLocal = 周边当地游;1002 = TourGroup = 团队游;2001 = TravelTicket = 礼品卡售卖", index = 2, length = 0, require = true, serverType = "BasicBusinessType", type = SerializeType.Enum)
    public BasicBusinessTypeEnum businessEType = BasicBusinessTypeEnum.NULL;
 
    /**
     * 序列化字段 4
     * 格式化：1 = alipay = 支付宝;2 = wechat = 微信;3 = sina = 新浪微博;4 = qq = QQ;5 = renren = 人人网;6 = baidu = 百度;7 = netease = 网易;8 = hao360 = 360;9 = msn = MSN
     * 是否必需：true
     * 序列化类型：Int4
     */
    @SerializeField(format = "1 = alipay = 支付宝;2 = wechat = 微信;3 = sina = 新浪微博;4 = qq = QQ;5 = renren = 人人网;6 = baidu = 百度;7 = netease = 网易;8 = hao360 = 360;9 = msn = MSN", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int userSourceType = 0;
 
    /**
     * 序列化字段 5
     * 格式化：
     * 是否必需：true
     * 序列化类型：Int20
     */
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Int20)
    public long orderID = 0;
 
    /**
     * 序列化字段 6
     * 格式化：
     * 是否必需：true
     * 序列化类型：Dynamic
     */
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String billNo = "";
 
    /**
     * 序列化字段 7
     * 格式化：
     * 是否必需：false
     * 序列化类型：Dynamic
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String externalNo = "";
 
    /**
     * 序列化字段 8
     * 格式化：
     * 是否必需：false
     * 序列化类型：NullableClass
     */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "PayThirdPartyInformation", type = SerializeType.NullableClass)
    public PayThirdPartyInformationModel thirdPartyInfoModel = new PayThirdPartyInformationModel();
 

	/**
	 * Shared with PaymentThirdPartySignatureSearchResponse so the pair refers to the same service.
	 */
	public PaymentThirdPartySignatureSearchRequest(){
		realServiceCode = "31001001";
	}

	/**
	 * Deep-copies only the nested third-party model. The enum and the strings are shared, which
	 * has no visible effect because they cannot be changed.
	 */
	@Override
	public PaymentThirdPartySignatureSearchRequest clone(){    
		// Stays null if cloning fails; the failure is only logged.
		PaymentThirdPartySignatureSearchRequest ret = null;
		try{
			ret = (PaymentThirdPartySignatureSearchRequest)super.clone();
			
			// Null stays null; any other value gets its own copy.
			if(this.thirdPartyInfoModel != null)
				ret.thirdPartyInfoModel = this.thirdPartyInfoModel.clone();
			
		}catch(Exception exception){
			ExceptionLogger.logException("Exception", exception);
		} 
		return ret;
	}
}
