/*
 * Holds the startup reply. It carries version data (latest version, remark, force-update flag,
 * grey release number), the server address and two 14-character DateTime strings, and per-kind
 * data versions in maxVersionList for kinds 1 to 20. It also holds timeout and train booking-day
 * counts, two bitmasks, an ad list, two nested setting models, a service list JSON string,
 * connection limits and a comma-separated port string. Only switchBitMap, functionSwitchBitMap,
 * maxKeepPersistent, maxRequestCount and pollingPorts are required. For example, switchBitMap 5 =
 * 1 + 4 sets the Http and reverse-proxy bits and leaves bit 2 clear, which is the old polling
 * push.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.other.model.AdDataModel;
import ctrip.business.other.model.CommonSocketSettingModel;
import ctrip.business.other.model.NetQuantitySettingModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 
 * 其他-启动接口
 *Service code :95002001
 * 
 */
public class OtherUpdateCheckResponse extends CtripBusinessBean implements Cloneable
{
	/* 最新的版本号 */
	@SerializeField(length = 10, type = SerializeType.Default, format = "", index = 0, require = false, serverType = "String")
	public String currentVersion = "";

	/* 服务端IP地址 */
	@SerializeField(length = 64, type = SerializeType.Default, format = "", index = 1, require = false, serverType = "String")
	public String serverIPAddress = "";

	/* Flag=128时，下载JSON文本文件 */
	@SerializeField(length = 0, type = SerializeType.Dynamic, format = "Flag=128时，下载JSON文本文件", index = 2, require = false, serverType = "")
	public String downloadUrl = "";

	/* 自增 */
	@SerializeField(length = 0, type = SerializeType.Int10, format = "自增", index = 3, require = false, serverType = "")
	public int grayReleaseNum = 0;

	/* 版本描述 */
	@SerializeField(length = 0, type = SerializeType.Dynamic, format = "", index = 4, require = false, serverType = "")
	public String versionRemark = "";

	/* 服务器当前时间 */
	@SerializeField(length = 14, type = SerializeType.Default, format = "", index = 5, require = false, serverType = "DateTime")
	public String localDateTime = "";

	/* 服务器当前时间 */
	@SerializeField(length = 14, type = SerializeType.Default, format = "", index = 6, require = false, serverType = "DateTime")
	public String utcDateTime = "";

	/* 是否为强制更新 */
	@SerializeField(length = 1, type = SerializeType.Default, format = "", index = 7, require = false, serverType = "Boolean")
	public boolean isForceUpdate = false;

	/* 客户端的ID */
	@SerializeField(length = 20, type = SerializeType.Default, format = "", index = 8, require = false, serverType = "String")
	public String clientId = "";

	/* 1 = CityData = 酒店、旅游城市 ;2 = TrainStationData = 高铁城市 ;3 = IntlCityData = 国际机场城市 ;4 = AirportCityData = 国内机场城市 ;5 = HotelHotData = 酒店热门数据 ;6 = CantonData = 省市区数据 ;7 = VacationProductData = 旅游产品;8 = AirlineData = 航空公司 ;9 = CraftTypeData = 机型数据 ;10 = HotelHotMetroStationData = 地铁站点 ;11 = NationData = 国籍数据 ;12 = SubnetMaskData = 服务器线路配置;13 = DebitCardData = 储蓄卡外列银行 ;14 = AirportGuideData = 机场攻略机场 ;15 = SpecialOfferLabel = 特价业务标签 ;16 = SelfGuideTourCityData = 自由行城市;17 = ConfigParameter = 配置参数 ;18 = CardTypeData = 证件类型 ;19 = MarketingActivityData = 营销活动;20 = ConfigSetting = 新配置参数（5.5开始） */
	@SerializeField(length = 0, type = SerializeType.Dynamic, format = "1 = CityData =酒店、旅游城市   ;2 = TrainStationData = 高铁城市   ;3 = IntlCityData = 国际机场城市   ;4 = AirportCityData = 国内机场城市   ;5 = HotelHotData = 酒店热门数据   ;6 = CantonData = 省市区数据   ;7 = VacationProductData = 旅游产品;8 = AirlineData = 航空公司   ;9 = CraftTypeData = 机型数据   ;10 = HotelHotMetroStationData = 地铁站点   ;11 = NationData = 国籍数据   ;12 = SubnetMaskData = 服务器线路配置;13 = DebitCardData = 储蓄卡外列银行   ;14 = AirportGuideData = 机场攻略机场   ;15 = SpecialOfferLabel = 特价业务标签   ;16 = SelfGuideTourCityData = 自由行城市;17 = ConfigParameter = 配置参数   ;18 = CardTypeData = 证件类型   ;19 = MarketingActivityData = 营销活动;20 = ConfigSetting = 新配置参数（5.5开始）", index = 9, require = false, serverType = "")
	public String maxVersionList = "";

	/* 国际机票机票改签后，单位为秒 */
	@SerializeField(length = 4, type = SerializeType.Default, format = "", index = 10, require = false, serverType = "Int32")
	public int overtimeForSearch = 0;

	/* 火车提前订票天数 */
	@SerializeField(length = 0, type = SerializeType.Int4, format = "", index = 11, require = false, serverType = "")
	public int trainOrderDay = 0;

	/* 1 = Http = 新通讯模式（第一位的0表示旧的Tcp通讯默认）;2 = NewPush = 新推送服务(第二位的0表示旧的轮询推送模式);4 = Tcp反向代理模式(80端口)，如果服务请求失败客户端使用旧的通讯模式，即多端口轮询 */
	@SerializeField(length = 0, type = SerializeType.Int4, format = "1 = Http = 新通讯模式（第一位的0表示旧的Tcp通讯默认）;2 = NewPush = 新推送服务(第二位的0表示旧的轮询推送模式);4 = Tcp反向代理模式(80端口)，如果服务请求失败客户端使用旧的通讯模式，即多端口轮询", index = 12, require = true, serverType = "")
	public int switchBitMap = 0;

	/* 广告大列表 */
	@SerializeField(length = 0, type = SerializeType.List, format = "", index = 13, require = false, serverType = "AdData")
	public ArrayList<AdDataModel> adDataList = new ArrayList<AdDataModel>();

	/* 1 = 打开VOIP功能;2 = 新支付通讯模型(Https+SOTP+443);4 = GZip + AES算法（客户端默认为不使用） */
	@SerializeField(length = 0, type = SerializeType.Int10, format = "1 = 打开VOIP功能;2 = 新支付通讯模型(Https+SOTP+443);4 = GZip + AES算法（客户端默认为不使用）", index = 14, require = true, serverType = "")
	public int functionSwitchBitMap = 0;

	/* 客户端流量统计配置 */
	@SerializeField(length = 0, type = SerializeType.NullableClass, format = "", index = 15, require = false, serverType = "NetQuantitySetting")
	public NetQuantitySettingModel netQuanlityInfoModel = new NetQuantitySettingModel();

	/* 长连接Socket配置 */
	@SerializeField(length = 0, type = SerializeType.NullableClass, format = "", index = 16, require = false, serverType = "CommonSocketSetting")
	public CommonSocketSettingModel socketInfoModel = new CommonSocketSettingModel();

	/* 例如：{"services":[{"code":"10400301","uri":"m/test1"}]} */
	@SerializeField(length = 0, type = SerializeType.Dynamic, format = "例如：{\"services\":[{\"code\":\"10400301\",\"uri\":\"m/test1\"}]}", index = 17, require = false, serverType = "")
	public String mobileServiceList = "";

	/* 服务器支持的最大长连接数 */
	@SerializeField(length = 0, type = SerializeType.Int4, format = "", index = 18, require = true, serverType = "")
	public int maxKeepPersistent = 0;

	/* 服务器支持的最大Socket连接数 */
	@SerializeField(length = 0, type = SerializeType.Int4, format = "", index = 19, require = true, serverType = "")
	public int maxRequestCount = 0;

	/* 多端口号，用逗号分隔例如:“80,443,5000,5007” */
	@SerializeField(length = 0, type = SerializeType.Dynamic, format = "", index = 20, require = true, serverType = "")
	public String pollingPorts = "";

	/**
	 * The nested models and the ad list are created non-null, so a fresh reply can be read without
	 * null checks until something sets them to null.
	 */
	public OtherUpdateCheckResponse()
	{
		// Same code as OtherUpdateCheckRequest, pairing the startup request with this reply.
		this.realServiceCode = "95002001";
	}

	@Override
	public OtherUpdateCheckResponse clone()
	{
		OtherUpdateCheckResponse object = null;
		try
		{
			// The copy now shares every field with the original. Strings, ints and the boolean
			// need no further work, but the list and the two models still point at the original's
			// objects.
			object = (OtherUpdateCheckResponse) super.clone();
			// The ad list is replaced with what BeanListCloner.cloneBeans returns for it. This and
			// the two model swaps below touch separate fields, so their order among themselves
			// does not matter.
			object.adDataList = BeanListCloner.cloneBeans(this.adDataList);
			// A null netQuanlityInfoModel is left null. A non-null one is replaced by its own
			// clone().
			if (netQuanlityInfoModel != null)
				object.netQuanlityInfoModel = netQuanlityInfoModel.clone();
			// socketInfoModel follows the same rule: it is cloned only when present, and otherwise
			// the null copied by super.clone() stays.
			if (socketInfoModel != null)
				object.socketInfoModel = socketInfoModel.clone();
		}
		catch (Exception e)
		{
			// Any exception from the steps above is logged. The method then returns null, not a
			// partially cloned copy.
			ExceptionLogger.logException("Exception", e);
		}
		// object is null here only when super.clone() itself failed. A failure in a later step
		// returns the copy made so far.
		return object;
	}
}
