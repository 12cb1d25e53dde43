/*
 * Request bean for fetching payment account information for an order: platform, business line,
 * order ID, optional device info, a request ID and a bitmap choosing which items to return. Each
 * field carries SerializeField metadata for its wire index and type; deviceInfoModel is a
 * NullableClass and opBitMap is not required. The constructor sets defaults, including a fresh
 * PayDeviceInformationModel, and the inherited realServiceCode. clone replaces the device model
 * with its own clone.
 */
package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.payment.model.PayDeviceInformationModel;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 释义：获取支付账户信息
 */
public class GetAccountInfoRequest extends CtripBusinessBean implements
		Cloneable
{

	/**
	 *   服务版本号
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int serviceVersion;

	/**
	 *   平台类型 1=IOS_Native 2=Android_Native 3=IOS_Hybrid 4=Android_Hybrid
	 */
	@SerializeField(format = "1=IOS_Native;2=Android_Native;3=IOS_Hybrid;4=Android_Hybrid;5=H5;6=WindowsPhone_Native;7=WindowsPhone_Hybrid", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int platform;

	/**
	 *   业务类型 0 = Global = 全局;1 = Flight = 机票;3 = Hotel = 酒店;4 = Train = 火车票;41=TrainInternational=国际火车票;5 = Vacation = 旅游;51=insurance=保险;6 = District = 社区攻略;7 = Ticket = 门票;71=LocalActivity=当地活动;8 = Car = 租车;9 = Package = 自由行(机 + 酒);10 = Tour = 周边/当地/团队游;11 = Group =团购;12 = SSH = 自由行(景 + 酒);13 = Liner=邮轮;14=Bus=汽车票;15=PackageInternational=海外机酒;18=SECKill=秒杀;151=packageInternationalSDP=海外机酒SDP;101 = FlightInland = 国内机票;102 = FlightInternational = 国际机票;301 = HotelInland = 国内酒店;302 = HotelInternational = 海外酒店;303 = HotelXH = 惠选酒店;888=Wallet=钱包;1001 = TourLocal = 周边当地游;1002 = TourGroup = 团队游;2001 = TravelTicket = 礼品卡售卖;3001 = SelectedMerchant=精选商户;4001 = Golf=高尔夫;4002=NewGolf=新高尔夫;5001=HH=鸿鹄游
	 */
	@SerializeField(format = "0 = Global = 全局;1 = Flight = 机票;3 = Hotel = 酒店;4 = Train = 火车票;41=TrainInternational=国际火车票;5 = Vacation = 旅游;51=insurance=保险;6 = District = 社区攻略;7 = Ticket = 门票;71=LocalActivity=当地活动;8 = Car = 租车;9 = Package = 自由行(机 + 酒);10 = Tour = 周边/当地/团队游;11 = Group =团购;12 = SSH = 自由行(景 + 酒);13 = Liner=邮轮;14=Bus=汽车票;15=PackageInternational=海外机酒;18=SECKill=秒杀;151=packageInternationalSDP=海外机酒SDP;101 = FlightInland = 国内机票;102 = FlightInternational = 国际机票;301 = HotelInland = 国内酒店;302 = HotelInternational = 海外酒店;303 = HotelXH = 惠选酒店;888=Wallet=钱包;1001 = TourLocal = 周边当地游;1002 = TourGroup = 团队游;2001 = TravelTicket = 礼品卡售卖;3001 = SelectedMerchant=精选商户;4001 = Golf=高尔夫;4002=NewGolf=新高尔夫;5001=HH=鸿鹄游", index = 2, length = 0, require = true, serverType = "BasicBusinessType", type = SerializeType.Enum)
	public BasicBusinessTypeEnum businessEType;

	/**
	 *   订单编号
	 */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int20)
	public long orderID;

	/**
	 *   设备信息Model
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "PayDeviceInformation", type = SerializeType.NullableClass)
	public PayDeviceInformationModel deviceInfoModel;

	/**
	 *   请求ID
	 */
	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String requestID;

	/**
	 *   操作位图：用于表示获取哪些内容
	 */
	@SerializeField(format = "1=获取风控手机号;2=获取是否设置交易密码;4=获取是否开通指纹支付", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int opBitMap;

	public GetAccountInfoRequest()
	{
		this.serviceVersion = 0;
		this.platform = 0;
		this.businessEType = BasicBusinessTypeEnum.NULL;
		// orderID is a long, so order numbers above Integer.MAX_VALUE fit.
		this.orderID = 0l;
		// Created by default, so a request carries device info unless a caller sets the field to
		// null; the annotation marks it NullableClass and not required.
		this.deviceInfoModel = new PayDeviceInformationModel();
		this.requestID = "";
		// Bits combine: 1 asks for the risk-control phone number, 2 for whether a trade password
		// is set, 4 for whether fingerprint payment is on. 3 asks for the first two, and 0 asks
		// for none of the listed items.
		this.opBitMap = 0;

		realServiceCode = "31001501";
	}

	@Override
	public GetAccountInfoRequest clone()
	{
		GetAccountInfoRequest result = null;
		try
		{
			//调用基类的克隆
			result = (GetAccountInfoRequest) super.clone();
			// A null device model is left as the base clone set it, so cloning a request without
			// device info does not throw.
			if(deviceInfoModel != null)
			{
				result.deviceInfoModel = this.deviceInfoModel.clone();
			}
		}
		catch(Exception ex)
		{
			ExceptionLogger.logException("Exception", ex);
		}
		return result;
	}

}
