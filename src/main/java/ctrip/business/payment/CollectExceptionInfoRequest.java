/*
 * Request bean that reports a payment exception: platform, business line, an exception code, a
 * category and a description, each tagged with its SerializeField index and wire type.
 * businessEType is serialized as an Enum against the server type BasicBusinessType, whose codes
 * the format string lists. The constructor fills neutral defaults and sets the realServiceCode
 * shared with CollectExceptionInfoResponse. clone uses only the base copy, as every field is a
 * primitive, a String or an enum constant.
 */
package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 释义：记录支付异常信息
 */
public class CollectExceptionInfoRequest extends CtripBusinessBean implements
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
	 *   业务类型 0 = Global = 全局;1 = Flight = 机票;3 = Hotel = 酒店;4 = Train = 火车票;41=TrainInternational=国际火车票;5 = Vacation = 旅游;6 = District = 社区攻略;7 = Ticket = 门票;8 = Car = 租车;9 = Package = 自由行(机 + 酒);10 = Tour = 周边/当地/团队游;11 = Group =团购;12 = SSH = 自由行(景 + 酒);13 = Liner=邮轮;101 = FlightInland = 国内机票;102 = FlightInternational = 国际机票;301 = HotelInland = 国内酒店;302 = HotelInternational = 海外酒店;303 = HotelXH = 惠选酒店;1001 = TourLocal = 周边当地游;1002 = TourGroup = 团队游;2001 = TravelTicket = 礼品卡售卖;3001 = SelectedMerchant=精选商户;4001 = Golf=高尔夫
	 */
	@SerializeField(format = "0 = Global = 全局;1 = Flight = 机票;3 = Hotel = 酒店;4 = Train = 火车票;41=TrainInternational=国际火车票;5 = Vacation = 旅游;6 = District = 社区攻略;7 = Ticket = 门票;8 = Car = 租车;9 = Package = 自由行(机 + 酒);10 = Tour = 周边/当地/团队游;11 = Group =团购;12 = SSH = 自由行(景 + 酒);13 = Liner=邮轮;101 = FlightInland = 国内机票;102 = FlightInternational = 国际机票;301 = HotelInland = 国内酒店;302 = HotelInternational = 海外酒店;303 = HotelXH = 惠选酒店;1001 = TourLocal = 周边当地游;1002 = TourGroup = 团队游;2001 = TravelTicket = 礼品卡售卖;3001 = SelectedMerchant=精选商户;4001 = Golf=高尔夫", index = 2, length = 0, require = true, serverType = "BasicBusinessType", type = SerializeType.Enum)
	public BasicBusinessTypeEnum businessEType;

	/**
	 *   异常代码
	 */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int exceptionCode;

	/**
	 *   支付异常类型：1=报文错误;2=客户端错误;3=网络错误;4=框架错误;
	 */
	@SerializeField(format = "1=报文错误;2=客户端错误;3=网络错误;4=框架错误;", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int exceptionType;

	/**
	 *   异常描述
	 */
	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String exceptionDesc;

	public CollectExceptionInfoRequest()
	{
		this.serviceVersion = 0;
		this.platform = 0;
		// Starts as BasicBusinessTypeEnum.NULL rather than Java null, so this required field is
		// never Java null unless a caller assigns null.
		this.businessEType = BasicBusinessTypeEnum.NULL;
		this.exceptionCode = 0;
		// 0 lies outside the listed categories 1 to 4 (message, client, network, framework
		// errors), so the default names no category.
		this.exceptionType = 0;
		this.exceptionDesc = "";

		realServiceCode = "31001401";
	}

	@Override
	public CollectExceptionInfoRequest clone()
	{
		CollectExceptionInfoRequest result = null;
		try
		{
			//调用基类的克隆
			result = (CollectExceptionInfoRequest) super.clone();
		}
		catch(Exception ex)
		{
			ExceptionLogger.logException("Exception", ex);
		}
		return result;
	}

}
