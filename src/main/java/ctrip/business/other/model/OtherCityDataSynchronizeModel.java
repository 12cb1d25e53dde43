package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 城市同步数据信息
 */
public class OtherCityDataSynchronizeModel extends CtripBusinessBean implements Cloneable{
	/**
	 * //城市编号
	 * machine="" length="10" index="0" desc="" require="false"
	 * 后端：Int32 客户端：Default
	 */
	@SerializeField(format = "", index = 0,length = 10,require = false, serverType="Int32",type = SerializeType.Default)	
	public int cityID = 0;
	/**
	 * //城市名称
	 * machine="" length="0" index="1" desc="" require="false"
	 * 后端：String 客户端：Dynamic
	 */
	@SerializeField(format = "", index = 1,length = 0,require = false, serverType="String",type = SerializeType.Dynamic)	
	public String cityName = "";
	/**
	 * //城市英文名
	 * machine="" length="0" index="2" desc="" require="false"
	 * 后端：String 客户端：Dynamic
	 */
	@SerializeField(format = "", index = 2,length = 0,require = false, serverType="String",type = SerializeType.Dynamic)	
	public String cityNameEN = "";
	/**
	 * //城市拼音
	 * machine="" length="0" index="3" desc="" require="false"
	 * 后端：String 客户端：Dynamic
	 */
	@SerializeField(format = "", index = 3,length = 0,require = false, serverType="String",type = SerializeType.Dynamic)	
	public String cityNamePY = "";
	/**
	 * //城市日文名
	 * machine="" length="16" index="4" desc="" require="false"
	 * 后端：String 客户端：Default
	 */
	@SerializeField(format = "", index = 4,length = 16,require = false, serverType="String",type = SerializeType.Default)	
	public String cityNameJP = "";
	/**
	 * //城市首字母
	 * machine="" length="1" index="5" desc="" require="false"
	 * 后端：String 客户端：Default
	 */
	@SerializeField(format = "", index = 5,length = 1,require = false, serverType="String",type = SerializeType.Default)	
	public String firstLetter = "";
	/**
	 * //国家编号
	 * machine="" length="10" index="6" desc="" require="false"
	 * 后端：Int32 客户端：Default
	 */
	@SerializeField(format = "", index = 6,length = 10,require = false, serverType="Int32",type = SerializeType.Default)	
	public int countryID = 0;
	/**
	 * //国家名称
	 * machine="" length="16" index="7" desc="" require="false"
	 * 后端：String 客户端：Default
	 */
	@SerializeField(format = "", index = 7,length = 16,require = false, serverType="String",type = SerializeType.Default)	
	public String countryName = "";
	/**
	 * //当前版本号
	 * machine="" length="4" index="8" desc="" require="false"
	 * 后端：Int32 客户端：Default
	 */
	@SerializeField(format = "", index = 8,length = 4,require = false, serverType="Int32",type = SerializeType.Default)	
	public int dataVersion = 0;
	/**
	 * //操作类型
	 * machine="" length="4" index="9" desc="" require="false"
	 * 后端：Int32 客户端：Default
	 */
	@SerializeField(format = "", index = 9,length = 4,require = false, serverType="Int32",type = SerializeType.Default)	
	public int operateType = 0;
	/**
	 * //数据类型
	 * machine="" length="10" index="10" desc="" require="true"
	 * 后端：Int32 客户端：Default
	 */
	@SerializeField(format = "", index = 10,length = 10,require = true, serverType="Int32",type = SerializeType.Default)	
	public int dataFor = 0;
	/**
	 * //废弃数据标志
	 * machine="" length="10" index="11" desc="" require="false"
	 * 后端：Int32 客户端：Default
	 */
	@SerializeField(format = "", index = 11,length = 10,require = false, serverType="Int32",type = SerializeType.Default)	
	public int flag = 0;
	/**
	 * //纬度
	 * machine="" length="16" index="12" desc="" require="false"
	 * 后端：Double 客户端：Default
	 */
	@SerializeField(format = "", index = 12,length = 16,require = false, serverType="Double",type = SerializeType.Default)	
	public String latitude = "";
	/**
	 * //经度
	 * machine="" length="16" index="13" desc="" require="false"
	 * 后端：Double 客户端：Default
	 */
	@SerializeField(format = "", index = 13,length = 16,require = false, serverType="Double",type = SerializeType.Default)	
	public String longitude = "";
	/**
	 * //旧机票权重标志
	 * machine="" length="4" index="14" desc="" require="false"
	 * 后端：Int32 客户端：Default
	 */
	@SerializeField(format = "", index = 14,length = 4,require = false, serverType="Int32",type = SerializeType.Default)	
	public int weightFlag = 0;
	/**
	 * //县编号
	 * machine="" length="10" index="15" desc="" require="false"
	 * 后端：Int32 客户端：Default
	 */
	@SerializeField(format = "", index = 15,length = 10,require = false, serverType="Int32",type = SerializeType.Default)	
	public int districtId = 0;
	/**
	 * //优惠权重
	 * machine="" length="18" index="16" desc="" require="false"
	 * 后端：Decimal 客户端：Decimal
	 */
	@SerializeField(format = "#0.00000000000", index = 16,length = 18,require = false, serverType="Decimal",type = SerializeType.Decimal)	
	public String discountWeightFlag = "";
	/**
	 * //组织游权重
	 * machine="" length="18" index="17" desc="" require="false"
	 * 后端：Decimal 客户端：Decimal
	 */
	@SerializeField(format = "#0.00000000000", index = 17,length = 18,require = false, serverType="Decimal",type = SerializeType.Decimal)	
	public String groupWeightFlag = "";
	/**
	 * //自由行权重
	 * machine="" length="18" index="18" desc="" require="false"
	 * 后端：Decimal 客户端：Decimal
	 */
	@SerializeField(format = "#0.00000000000", index = 18,length = 18,require = false, serverType="Decimal",type = SerializeType.Decimal)	
	public String vacationWeightFlag = "";
	/**
	 * //热点标志位
	 * machine="" length="18" index="19" desc="" require="false"
	 * 后端：Decimal 客户端：Decimal
	 */
	@SerializeField(format = "#0.00000000000", index = 19,length = 18,require = false, serverType="Decimal",type = SerializeType.Decimal)	
	public String hotFlag = "";
	/**
	 * //城市数据编号
	 * machine="" length="10" index="20" desc="" require="false"
	 * 后端：Int32 客户端：Default
	 */
	@SerializeField(format = "", index = 20,length = 10,require = false, serverType="Int32",type = SerializeType.Default)	
	public int cityDataId = 0;
	/**
	 * //英文国家名
	 * machine="" length="0" index="21" desc="" require="true"
	 * 后端：String 客户端：Dynamic
	 */
	@SerializeField(format = "", index = 21,length = 0,require = true, serverType="String",type = SerializeType.Dynamic)	
	public String countryNameEN = "";
	/**
	 * //州名
	 * machine="" length="0" index="22" desc="" require="true"
	 * 后端：String 客户端：Dynamic
	 */
	@SerializeField(format = "", index = 22,length = 0,require = true, serverType="String",type = SerializeType.Dynamic)	
	public String stateName = "";
	/**
	 * //英文州名
	 * machine="" length="0" index="23" desc="" require="true"
	 * 后端：String 客户端：Dynamic
	 */
	@SerializeField(format = "", index = 23,length = 0,require = true, serverType="String",type = SerializeType.Dynamic)	
	public String stateNameEN = "";
	
	
	/**
	 * Every field is an int or a String, so super.clone gives a copy that does not depend on the
	 * original.
	 */
	@Override
	public OtherCityDataSynchronizeModel clone(){
		OtherCityDataSynchronizeModel other = null;
		try{
			// The cast cannot fail because the runtime type is kept.
			Object tempObject = super.clone();
			other = (OtherCityDataSynchronizeModel)tempObject;
		}
		catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}		
		return other;
	}
	
	/**
	 * The constructor sets the service code for city sync.
	 */
	public OtherCityDataSynchronizeModel(){
		this.realServiceCode = "95001001";
	}
}
