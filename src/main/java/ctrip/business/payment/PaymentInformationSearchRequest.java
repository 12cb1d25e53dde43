package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * PaymentInformationSearchRequest business bean
 * 
 */
public class PaymentInformationSearchRequest extends CtripBusinessBean implements Cloneable{

	/******************************************* Property Field *******************************************/
	/**
	 * @Field @serviceVersion : 服务版本号
	 */
	@SerializeField(index = 0, type=SerializeType.Int4, require = true, length = 0, format = "", serverType = "")
	public int serviceVersion = 0;

	/**
	 * @Field @platform : 版本标志<br>
	1_=IOS_Native;<br>
	2_=Android_Native;<br>
	3_=IOS_Hybrid;<br>
	4_=Android_Hybrid;<br>
	5_=H5;<br>
	6_=WindowsPhone_Native;<br>
	7_=WindowsPhone_Hybrid<br>
	 */
	@SerializeField(index = 1, type=SerializeType.Int4, require = true, length = 0, format = "1=IOS_Native;2=Android_Native;3=IOS_Hybrid;4=Android_Hybrid;5=H5;6=WindowsPhone_Native;7=WindowsPhone_Hybrid", serverType = "")
	public int platform = 0;

	/**
	 * @Field @businessEType : 业务类型枚举<br>
	0 = Global = 全局;<br>
	1 = Flight = 机票;<br>
	3 = Hotel = 酒店;<br>
	4 = Train = 火车票;<br>
	41=TrainInternational=国际火车票;<br>
	5 = Vacation = 旅游;<br>
	6 = District = 社区攻略;<br>
	7 = Ticket = 门票;<br>
	8 = Car = 租车;<br>
	9 = Package = 自由行(机 + 酒);<br>
	10 = Tour = 周边/当地/团队游;<br>
	11 = Group =团购;<br>
	12 = SSH = 自由行(景 + 酒);<br>
	13 = Liner=邮轮;<br>
	101 = FlightInland = 国内机票;<br>
	102 = FlightInternational = 国际机票;<br>
	301 = HotelInland = 国内酒店;<br>
	302 = HotelInternational = 海外酒店;<br>
	303 = HotelXH = 惠选酒店;<br>
	1001 = TourLocal = 周边当地游;<br>
	1002 = TourGroup = 团队游;<br>
	2001 = TravelTicket = 礼品卡售卖;<br>
	 */
	@SerializeField(index = 2, type=SerializeType.Enum, require = true, length = 0, format = "0 = Global = 全局;1 = Flight = 机票;3 = Hotel = 酒店;4 = Train = 火车票;41=TrainInternational=国际火车票;5 = Vacation = 旅游;6 = District = 社区攻略;7 = Ticket = 门票;8 = Car = 租车;9 = Package = 自由行(机 + 酒);10 = Tour = 周边/当地/团队游;11 = Group =团购;12 = SSH = 自由行(景 + 酒);13 = Liner=邮轮;101 = FlightInland = 国内机票;102 = FlightInternational = 国际机票;301 = HotelInland = 国内酒店;302 = HotelInternational = 海外酒店;303 = HotelXH = 惠选酒店;1001 = TourLocal = 周边当地游;1002 = TourGroup = 团队游;2001 = TravelTicket = 礼品卡售卖", serverType = "BasicBusinessType")
	public BasicBusinessTypeEnum businessEType = BasicBusinessTypeEnum.NULL;

	/**
	 * @Field @userSourceType : 请求来源类型<br>
	1 = alipay = 支付宝;<br>
	2 = wechat = 微信;<br>
	3 = sina = 新浪微博;<br>
	4 = qq = QQ;<br>
	5 = renren = 人人网;<br>
	6 = baidu = 百度;<br>
	7 = netease = 网易;<br>
	8 = hao360 = 360;<br>
	9 = msn = MSN;<br>
	 */
	@SerializeField(index = 3, type=SerializeType.Int4, require = true, length = 0, format = "1 = alipay = 支付宝;2 = wechat = 微信;3 = sina = 新浪微博;4 = qq = QQ;5 = renren = 人人网;6 = baidu = 百度;7 = netease = 网易;8 = hao360 = 360;9 = msn = MSN", serverType = "")
	public int userSourceType = 0;

	/**
	 * @Field @billNo : 订单号
	 */
	@SerializeField(index = 4, type=SerializeType.Dynamic, require = true, length = 0, format = "", serverType = "")
	public String billNo = "";

	/******************************************* Property Field *******************************************/
	

	/******************************************* ServiceCode Field *******************************************/
	public PaymentInformationSearchRequest(){
		// Shared with PaymentInformationSearchResponse as 31000901, and the two must stay equal.
		super();
		realServiceCode = "31000901";
	}
	/******************************************* ServiceCode Field *******************************************/
	
	
	/******************************************* Deep Clone Field *******************************************/
	@Override
	public PaymentInformationSearchRequest clone(){
		// The fields are ints, a String and an enum constant, none mutable through the copy, so no
		// nested clone is needed.
		PaymentInformationSearchRequest response = null;
		try{
			response = (PaymentInformationSearchRequest)super.clone();
		}catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}
		// Returns null if super.clone() throws; the error is only logged.
		return response;
	}
	/******************************************* Deep Clone Field *******************************************/
}
