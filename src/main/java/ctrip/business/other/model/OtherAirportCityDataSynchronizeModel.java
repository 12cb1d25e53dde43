package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 机场城市同步数据信息
 */
public class OtherAirportCityDataSynchronizeModel extends CtripBusinessBean implements Cloneable{
	/**
	 * //城市ID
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
	@SerializeField(index = 1,length = 0,require = false, type = SerializeType.Dynamic)	
	public String cityName = "";
	/**
	 * //城市英文名
	 * machine="" length="0" index="2" desc="" require="false"
	 * 后端：String 客户端：Dynamic
	 */
	@SerializeField(index = 2,length = 0,require = false, type = SerializeType.Dynamic)	
	public String cityNameEN = "";
	/**
	 * //城市拼音
	 * machine="" length="0" index="3" desc="" require="false"
	 * 后端：String 客户端：Dynamic
	 */
	@SerializeField(index = 3,length = 0,require = false, type = SerializeType.Dynamic)	
	public String cityNamePY = "";
	/**
	 * //城市日文名
	 * machine="" length="16" index="4" desc="" require="false"
	 * 后端：String 客户端：Default
	 */
	@SerializeField(index = 4,length = 16,require = false, serverType="String",type = SerializeType.Default)	
	public String cityNameJP = "";
	/**
	 * //城市3字码
	 * machine="" length="8" index="5" desc="" require="false"
	 * 后端：String 客户端：Default
	 */
	@SerializeField(index = 5,length = 8,require = false, serverType="String",type = SerializeType.Default)	
	public String cityCode = "";
	/**
	 * //机场3字码
	 * machine="" length="8" index="6" desc="" require="false"
	 * 后端：String 客户端：Default
	 */
	@SerializeField(index = 6,length = 8,require = false, serverType="String",type = SerializeType.Default)	
	public String airportCode = "";
	/**
	 * //机场名称
	 * machine="" length="0" index="7" desc="" require="false"
	 * 后端：String 客户端：Dynamic
	 */
	@SerializeField(index = 7,length = 0,require = false, type = SerializeType.Dynamic)	
	public String airportName = "";
	/**
	 * //城市首字母
	 * machine="" length="1" index="8" desc="" require="false"
	 * 后端：String 客户端：Default
	 */
	@SerializeField(index = 8,length = 1,require = false, serverType="String",type = SerializeType.Default)	
	public String firstLetter = "";
	/**
	 * //国家编号
	 * machine="" length="10" index="9" desc="" require="false"
	 * 后端：Int32 客户端：Default
	 */
	@SerializeField(format = "", index = 9,length = 10,require = false, serverType="Int32",type = SerializeType.Default)	
	public int countryID = 0;
	/**
	 * //国家名称
	 * machine="" length="16" index="10" desc="" require="false"
	 * 后端：String 客户端：Default
	 */
	@SerializeField(index = 10,length = 16,require = false, serverType="String",type = SerializeType.Default)	
	public String countryName = "";
	/**
	 * //当前版本号
	 * machine="" length="4" index="11" desc="" require="false"
	 * 后端：Int32 客户端：Default
	 */
	@SerializeField(format = "", index = 11,length = 4,require = false, serverType="Int32",type = SerializeType.Default)	
	public int dataVersion = 0;
	/**
	 * //操作类型
	 * machine="" length="4" index="12" desc="" require="false"
	 * 后端：Int32 客户端：Default
	 */
	@SerializeField(format = "", index = 12,length = 4,require = false, serverType="Int32",type = SerializeType.Default)	
	public int operateType = 0;
	/**
	 * //废弃数据标志
	 * machine="" length="10" index="13" desc="" require="false"
	 * 后端：Int32 客户端：Default
	 */
	@SerializeField(format = "", index = 13,length = 10,require = false, serverType="Int32",type = SerializeType.Default)	
	public int flag = 0;
	/**
	 * //权重标志
	 * machine="" length="10" index="14" desc="" require="false"
	 * 后端：Int32 客户端：Default
	 */
	@SerializeField(format = "", index = 14,length = 10,require = false, serverType="Int32",type = SerializeType.Default)	
	public int weightFlag = 0;
	/**
	 * //纬度
	 * machine="" length="16" index="15" desc="" require="false"
	 * 后端：Double 客户端：Default
	 */
	@SerializeField(index = 15,length = 16,require = false, serverType="Double",type = SerializeType.Default)	
	public String latitude = "";
	/**
	 * //经度
	 * machine="" length="16" index="16" desc="" require="false"
	 * 后端：Double 客户端：Default
	 */
	@SerializeField(index = 16,length = 16,require = false, serverType="Double",type = SerializeType.Default)	
	public String longitude = "";
	/**
	 * //热点标志位
	 * machine="" length="18" index="17" desc="" require="false"
	 * 后端：Decimal 客户端：Decimal
	 */
	@SerializeField(index = 17,length = 18,require = false, type = SerializeType.Decimal)	
	public String hotFlag = "";
	/**
	 * //城市机场数据编号
	 * machine="" length="10" index="18" desc="" require="false"
	 * 后端：Int32 客户端：Default
	 */
	@SerializeField(format = "", index = 18,length = 10,require = false, serverType="Int32",type = SerializeType.Default)	
	public int airportCityDataId = 0;
	/**
	 * //城市机场名称
	 * machine="" length="0" index="19" desc="" require="false"
	 * 后端：无对应属性 客户端：Dynamic
	 */	
	@SerializeField(index = 19,length = 0,require = false, type = SerializeType.Dynamic)
	public String cityAirportName = "";
	
	/**
	 * All fields are ints or Strings, so a field-by-field copy gives a copy that does not depend
	 * on the original.
	 */
	@Override
	public OtherAirportCityDataSynchronizeModel clone(){
		OtherAirportCityDataSynchronizeModel other = null;
		try{
			// The cast cannot fail because Object.clone keeps the runtime class.
			Object tempObject = super.clone();
			other = (OtherAirportCityDataSynchronizeModel)tempObject;
		}
		catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}		
		return other;
	}
	
	/**
	 * The constructor sets the service code for airport city sync.
	 */
	public OtherAirportCityDataSynchronizeModel(){
		this.realServiceCode = "95001401";
	}
}
