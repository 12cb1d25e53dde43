package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 航空公司同步数据信息
 */
public class OtherAirlineDataSynchronizeModel extends CtripBusinessBean implements Cloneable{
	/**
	 * //航空公司编号
	 * machine="" length="10" index="0" desc="" require="false"
	 * 后端：Int32 客户端：Default
	 */
	@SerializeField(format = "", index = 0,length = 10,require = false, serverType="Int32",type = SerializeType.Default)	
	public int airlineID = 0;
	/**
	 * //航空公司三字码
	 * machine="" length="8" index="1" desc="" require="false"
	 * 后端：String 客户端：Default
	 */
	@SerializeField(format = "", index = 1,length = 8,require = false, serverType="String",type = SerializeType.Default)	
	public String airlineCode = "";
	/**
	 * //航空公司名称
	 * machine="" length="32" index="2" desc="" require="false"
	 * 后端：String 客户端：Default
	 */
	@SerializeField(format = "", index = 2,length = 32,require = false, serverType="String",type = SerializeType.Default)	
	public String airlineName = "";
	/**
	 * //航空公司英文名称
	 * machine="" length="0" index="3" desc="" require="false"
	 * 后端：String 客户端：Dynamic
	 */
	@SerializeField(format = "", index = 3,length = 0,require = false, serverType="String",type = SerializeType.Dynamic)	
	public String airlineNameEN = "";
	/**
	 * //航空公司名称拼音
	 * machine="" length="0" index="4" desc="" require="false"
	 * 后端：String 客户端：Dynamic
	 */
	@SerializeField(format = "", index = 4,length = 0,require = false, serverType="String",type = SerializeType.Dynamic)	
	public String airlineNamePY = "";
	/**
	 * //航空公司名称日文
	 * machine="" length="16" index="5" desc="" require="false"
	 * 后端：String 客户端：Default
	 */
	@SerializeField(format = "", index = 5,length = 16,require = false, serverType="String",type = SerializeType.Default)	
	public String airlineNameJP = "";
	/**
	 * //航空公司英文字母
	 * machine="" length="1" index="6" desc="" require="false"
	 * 后端：String 客户端：Default
	 */
	@SerializeField(format = "", index = 6,length = 1,require = false, serverType="String",type = SerializeType.Default)	
	public String firstLetterEN = "";
	/**
	 * //航空公司拼音字母
	 * machine="" length="1" index="7" desc="" require="false"
	 * 后端：String 客户端：Default
	 */
	@SerializeField(format = "", index = 7,length = 1,require = false, serverType="String",type = SerializeType.Default)	
	public String firstLetterPY = "";
	/**
	 * //国家编号
	 * machine="" length="10" index="8" desc="" require="false"
	 * 后端：Int32 客户端：Default
	 */
	@SerializeField(format = "", index = 8,length = 10,require = false, serverType="Int32",type = SerializeType.Default)	
	public int countryID = 0;
	/**
	 * //国家名称
	 * machine="" length="16" index="9" desc="" require="false"
	 * 后端：String 客户端：Default
	 */
	@SerializeField(format = "", index = 9,length = 16,require = false, serverType="String",type = SerializeType.Default)	
	public String countryName = "";
	/**
	 * //当前版本号
	 * machine="" length="4" index="10" desc="" require="false"
	 * 后端：Int32 客户端：Default
	 */
	@SerializeField(format = "", index = 10,length = 4,require = false, serverType="Int32",type = SerializeType.Default)	
	public int dataVersion = 0;
	/**
	 * //操作类型
	 * machine="" length="4" index="11" desc="" require="false"
	 * 后端：Int32 客户端：Default
	 */
	@SerializeField(format = "", index = 11,length = 4,require = false, serverType="Int32",type = SerializeType.Default)	
	public int operateType = 0;
	/**
	 * //废弃数据标志
	 * machine="" length="10" index="12" desc="" require="false"
	 * 后端：Int32 客户端：Default
	 */
	@SerializeField(format = "", index = 12,length = 10,require = false, serverType="Int32",type = SerializeType.Default)	
	public int flag = 0;
	/**
	 * //权重标志
	 * machine="" length="10" index="13" desc="" require="false"
	 * 后端：Int32 客户端：Default
	 */
	@SerializeField(format = "", index = 13,length = 10,require = false, serverType="Int32",type = SerializeType.Default)	
	public int weightFlag = 0;
	/**
	 * //热点标志位
	 * machine="" length="18" index="14" desc="" require="false"
	 * 后端：Decimal 客户端：Decimal
	 */
	@SerializeField(format = "#0.00000000000", index = 14,length = 18,require = false, serverType="Decimal",type = SerializeType.Decimal)	
	public String hotFlag = "";
	/**
	 * //航空公司名称(简称)
	 * machine="" length="0" index="15" desc="" require="false"
	 * 后端：String 客户端：Dynamic
	 */
	@SerializeField(format = "", index = 15,length = 0,require = false, serverType="String",type = SerializeType.Dynamic)	
	public String airlineShortName = "";
	
	/**
	 * Every field is an int or a String, so the field copy made by super.clone is enough to
	 * separate the copy from the original.
	 */
	@Override
	public OtherAirlineDataSynchronizeModel clone(){
		OtherAirlineDataSynchronizeModel other = null;
		try{
			// Object.clone copies the fields as they are; the cast below cannot fail because the
			// runtime type is this class.
			Object tempObject = super.clone();
			other = (OtherAirlineDataSynchronizeModel)tempObject;
		}
		catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}		
		return other;
	}
	
		
	/**
	 * Each instance is tagged on creation with the service code for this airline sync request.
	 */
	public OtherAirlineDataSynchronizeModel(){
		this.realServiceCode = "95001201";
	}
}
