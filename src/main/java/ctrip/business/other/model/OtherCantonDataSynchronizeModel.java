package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 县区同步数据信息
 */
public class OtherCantonDataSynchronizeModel extends CtripBusinessBean implements Cloneable{
	/**
	 * //树键值
	 * machine="" length="10" index="0" desc="" require="false"
	 * 后端：Int32 客户端：Default
	 */
	@SerializeField(format = "", index = 0,length = 10,require = false, serverType="Int32",type = SerializeType.Default)	
	public int treeKey = 0;
	/**
	 * //父键值
	 * machine="" length="10" index="1" desc="" require="false"
	 * 后端：Int32 客户端：Default
	 */
	@SerializeField(format = "", index = 1,length = 10,require = false, serverType="Int32",type = SerializeType.Default)	
	public int parentKey = 0;
	/**
	 * //行政区域名称
	 * machine="" length="0" index="2" desc="" require="false"
	 * 后端：String 客户端：Dynamic
	 */
	@SerializeField(format = "", index = 2,length = 0,require = false, serverType="String",type = SerializeType.Dynamic)	
	public String cantonName = "";
	/**
	 * //省ID
	 * machine="" length="10" index="3" desc="" require="false"
	 * 后端：Int32 客户端：Default
	 */
	@SerializeField(format = "", index = 3,length = 10,require = false, serverType="Int32",type = SerializeType.Default)	
	public int provinceId = 0;
	/**
	 * //城市ID
	 * machine="" length="10" index="4" desc="" require="false"
	 * 后端：Int32 客户端：Default
	 */
	@SerializeField(format = "", index = 4,length = 10,require = false, serverType="Int32",type = SerializeType.Default)	
	public int cityId = 0;
	/**
	 * //县ID
	 * machine="" length="10" index="5" desc="" require="false"
	 * 后端：Int32 客户端：Default
	 */
	@SerializeField(format = "", index = 5,length = 10,require = false, serverType="Int32",type = SerializeType.Default)	
	public int cantonId = 0;
	/**
	 * //轨迹ID
	 * machine="" length="10" index="6" desc="" require="false"
	 * 后端：Int32 客户端：Default
	 */
	@SerializeField(format = "", index = 6,length = 10,require = false, serverType="Int32",type = SerializeType.Default)	
	public int addressId = 0;
	/**
	 * //当前版本号
	 * machine="" length="4" index="7" desc="" require="false"
	 * 后端：Int32 客户端：Default
	 */
	@SerializeField(format = "", index = 7,length = 4,require = false, serverType="Int32",type = SerializeType.Default)	
	public int dataVersion = 0;
	/**
	 * //操作类型
	 * machine="" length="4" index="8" desc="" require="false"
	 * 后端：Int32 客户端：Default
	 */
	@SerializeField(format = "", index = 8,length = 4,require = false, serverType="Int32",type = SerializeType.Default)	
	public int operateType = 0;
	/**
	 * //数据类型
	 * machine="" length="4" index="9" desc="" require="false"
	 * 后端：Int32 客户端：Default
	 */
	@SerializeField(format = "", index = 9,length = 4,require = false, serverType="Int32",type = SerializeType.Default)	
	public int dataFor = 0;
	/**
	 * //废弃数据标志
	 * machine="" length="10" index="10" desc="" require="false"
	 * 后端：Int32 客户端：Default
	 */
	@SerializeField(format = "", index = 10,length = 10,require = false, serverType="Int32",type = SerializeType.Default)	
	public int flag = 0;
	/**
	 * //热点标志位
	 * machine="" length="18" index="11" desc="" require="false"
	 * 后端：Decimal 客户端：Decimal
	 */
	@SerializeField(format = "#0.00000000000", index = 11,length = 18,require = false, serverType="Decimal",type = SerializeType.Decimal)	
	public String hotFlag = "";
	
	/**
	 * Every field is an int or a String, so the copy made by super.clone does not depend on the
	 * original.
	 */
	@Override
	public OtherCantonDataSynchronizeModel clone(){
		OtherCantonDataSynchronizeModel other = null;
		try{
			// The cast is safe because Object.clone keeps the runtime class.
			Object tempObject = super.clone();
			other = (OtherCantonDataSynchronizeModel)tempObject;
		}
		catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}		
		return other;
	}
	
	/**
	 * The constructor sets the service code for canton sync.
	 */
	public OtherCantonDataSynchronizeModel(){
		this.realServiceCode = "95001601";
	}
}
