package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.enumclass.BasicUseTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.payment.model.PayRestrictEntityModel;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * PaymentListSearchRequest business bean
 * 
 */
public class PaymentListSearchRequest extends CtripBusinessBean implements Cloneable{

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
	 * @Field @requestID : 请求标识
	 */
	@SerializeField(index = 2, type=SerializeType.Dynamic, require = false, length = 0, format = "", serverType = "")
	public String requestID = "";

	/**
	 * @Field @forStatistics : 统计标示
	 */
	@SerializeField(index = 3, type=SerializeType.Dynamic, require = false, length = 0, format = "1=使用上次成功支付方式支付;2=有上次成功支付方式，但是支付没有使用上次成功支付方式;3=没有上次成功支付方式", serverType = "")
	public String forStatistics = "";

	/**
	 * @Field @businessEType : 业务类型枚举<br>
	0 = Global = 全局;<br>
	1 = Flight = 机票;<br>
	3 = Hotel = 酒店;<br>
	4 = Train = 火车票;<br>
	41=TrainInternational=国际火车票;<br>
	5 = Vacation = 旅游;<br>
	51=insurance=保险;<br>
	6 = District = 社区攻略;<br>
	7 = Ticket = 门票;<br>
	71=LocalActivity=当地活动;<br>
	8 = Car = 租车;<br>
	9 = Package = 自由行(机 + 酒);<br>
	10 = Tour = 周边/当地/团队游;<br>
	11 = Group =团购;<br>
	12 = SSH = 自由行(景 + 酒);<br>
	13 = Liner=邮轮;<br>
	14=Bus=汽车票;<br>
	141=AirportBus=机场巴士;<br>
	15=PackageInternational=海外机酒;<br>
	18=SECKill=秒杀;<br>
	19=HH=鸿鹄游;<br>
	151=packageInternationalSDP=海外机酒SDP;<br>
	101 = FlightInland = 国内机票;<br>
	102 = FlightInternational = 国际机票;<br>
	301 = HotelInland = 国内酒店;<br>
	302 = HotelInternational = 海外酒店;<br>
	303 = HotelXH = 惠选酒店;<br>
	888=Wallet=钱包;<br>
	1001 = TourLocal = 周边当地游;<br>
	1002 = TourGroup = 团队游;<br>
	2001 = TravelTicket = 礼品卡售卖;<br>
	2002=LYSC=礼遇商城 ;<br>
	3001 = SelectedMerchant=精选商户;<br>
	4001 = Golf=高尔夫;<br>
	4002=NewGolf=新高尔夫;<br>
	 */
	@SerializeField(index = 4, type=SerializeType.Enum, require = true, length = 0, format = "0 = Global = 全局;1 = Flight = 机票;3 = Hotel = 酒店;4 = Train = 火车票;41=TrainInternational=国际火车票;5 = Vacation = 旅游;51=insurance=保险;6 = District = 社区攻略;7 = Ticket = 门票;71=LocalActivity=当地活动;8 = Car = 租车;9 = Package = 自由行(机 + 酒);10 = Tour = 周边/当地/团队游;11 = Group =团购;12 = SSH = 自由行(景 + 酒);13 = Liner=邮轮;14=Bus=汽车票;141=AirportBus=机场巴士;15=PackageInternational=海外机酒;18=SECKill=秒杀;19=HH=鸿鹄游;151=packageInternationalSDP=海外机酒SDP;101 = FlightInland = 国内机票;102 = FlightInternational = 国际机票;301 = HotelInland = 国内酒店;302 = HotelInternational = 海外酒店;303 = HotelXH = 惠选酒店;888=Wallet=钱包;1001 = TourLocal = 周边当地游;1002 = TourGroup = 团队游;2001 = TravelTicket = 礼品卡售卖;2002=LYSC=礼遇商城 ;3001 = SelectedMerchant=精选商户;4001 = Golf=高尔夫;4002=NewGolf=新高尔夫;", serverType = "BasicBusinessType")
	public BasicBusinessTypeEnum businessEType = BasicBusinessTypeEnum.NULL;

	/**
	 * @Field @useEType : 使用类型枚举<br>
	1 = Pay = 支付;<br>
	2 = Guarantee = 担保;<br>
	 */
	@SerializeField(index = 5, type=SerializeType.Enum, require = true, length = 0, format = "1 = Pay = 支付;2 = Guarantee = 担保;", serverType = "BasicUseType")
	public BasicUseTypeEnum useEType = BasicUseTypeEnum.NULL;

	/**
	 * @Field @subUseEType : 使用方式子类型枚举<br>
	1= PreAuth=预授权;<br>
	2=积分担保<br>
	 */
	@SerializeField(index = 6, type=SerializeType.Int10, require = false, length = 0, format = "1= PreAuth=预授权;2=积分担保", serverType = "")
	public int subUseEType = 0;

	/**
	 * @Field @subPayType : 支付子类型<br>
	0 = ToCtrip = 预付给携程;<br>
	1 = ToHotel = 预付给酒店;<br>
	2 = Cash = 现金<br>
	 */
	@SerializeField(index = 7, type=SerializeType.Int4, require = true, length = 0, format = "0 = ToCtrip = 预付给携程;1 = ToHotel = 预付给酒店;2 = Cash = 现金", serverType = "")
	public int subPayType = 0;

	/**
	 * @Field @orderID : 订单号
	 */
	@SerializeField(index = 8, type=SerializeType.Int10, require = true, length = 0, format = "", serverType = "")
	public int orderID = 0;

	/**
	 * @Field @orderIDExtend : 扩展订单号
	 */
	@SerializeField(index = 9, type=SerializeType.Int20, require = false, length = 0, format = "", serverType = "")
	public long orderIDExtend = 0L;

	/**
	 * @Field @orderDesc : 订单描述
	 */
	@SerializeField(index = 10, type=SerializeType.Dynamic, require = false, length = 0, format = "", serverType = "")
	public String orderDesc = "";

	/**
	 * @Field @orderAmount : 订单总金额
	 */
	@SerializeField(index = 11, type=SerializeType.Price, require = false, length = 0, format = "", serverType = "")
	public PriceType orderAmount = new PriceType();

	/**
	 * @Field @userSourceType : 请求来源类型<br>
	1 = alipay = 支付宝(限制只支持支付宝);<br>
	2 = wechat = 微信;<br>
	3 = sina = 新浪微博;<br>
	4 = qq = QQ;<br>
	5 = renren = 人人网;<br>
	6 = baidu = 百度;<br>
	7 = netease = 网易;<br>
	8 = hao360 = 360;<br>
	9 = msn = MSN<br>
	 */
	@SerializeField(index = 12, type=SerializeType.Int4, require = true, length = 0, format = "1 = alipay = 支付宝(限制只支持支付宝);2 = wechat = 微信;3 = sina = 新浪微博;4 = qq = QQ;5 = renren = 人人网;6 = baidu = 百度;7 = netease = 网易;8 = hao360 = 360;9 = msn = MSN", serverType = "")
	public int userSourceType = 0;

	/**
	 * @Field @payRestrictModel : 支付限制条件实体类
	 */
	@SerializeField(index = 13, type=SerializeType.NullableClass, require = false, length = 0, format = "", serverType = "PayRestrictEntity")
	public PayRestrictEntityModel payRestrictModel = new PayRestrictEntityModel();

	/**
	 * @Field @searchBitMap : 搜索位位图
	 */
	@SerializeField(index = 14, type=SerializeType.Int10, require = true, length = 0, format = "", serverType = "")
	public int searchBitMap = 0;

	/******************************************* Property Field *******************************************/
	

	/******************************************* ServiceCode Field *******************************************/
	public PaymentListSearchRequest(){
		// Service code 31000101 selects the payment list search on the server and must match the
		// paired response bean.
		super();
		realServiceCode = "31000101";
	}
	/******************************************* ServiceCode Field *******************************************/
	
	
	/******************************************* Deep Clone Field *******************************************/
	@Override
	public PaymentListSearchRequest clone(){
		// Only payRestrictModel is deep-copied. orderAmount stays shared between the original and
		// the copy, so mutating one copy's price also changes the other's.
		PaymentListSearchRequest response = null;
		try{
			response = (PaymentListSearchRequest)super.clone();
			
			// payRestrictModel is NullableClass, so it may be null; the guard keeps the clone from
			// throwing and leaves the copy's field null.
			if(payRestrictModel != null){
				// Gives the copy its own restriction model so edits to limits on one request do
				// not leak into the other.
				response.payRestrictModel = payRestrictModel.clone();
			}
		}catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}
		// The exception is logged and swallowed, so the result is null if super.clone() failed, or
		// a copy still sharing payRestrictModel if only the nested clone threw.
		return response;
	}
	/******************************************* Deep Clone Field *******************************************/
}
