package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 客户端日志
 */
public class OtherClientLogModel extends CtripBusinessBean implements Cloneable{
	/**
	 * //日志类型
	 * machine="" length="4" index="0" desc="" require="true"
	 * 后端：Int32 客户端：Default
	 */
	@SerializeField(format = "", index = 0,length = 4,require = true, serverType="Int32",type = SerializeType.Default)	
	public int logType = 0;
	/**
	 * //日志编号
	 * machine="" length="8" index="1" desc="" require="false"
	 * 后端：String 客户端：Default
	 */
	@SerializeField(format = "", index = 1,length = 8,require = false, serverType="String",type = SerializeType.Default)	
	public String logCode = "";
	/**
	 * //模块编号
	 * machine="" length="0" index="2" desc="" require="true"
	 * 后端：String 客户端：Dynamic
	 */
	@SerializeField(format = "", index = 2,length = 0,require = true, serverType="String",type = SerializeType.Dynamic)	
	public String logNewCode = "";
	/**
	 * //发生时间
	 * machine="" length="14" index="3" desc="" require="false"
	 * 后端：DateTime 客户端：Default
	 */
	@SerializeField(format = "", index = 3,length = 14,require = false, serverType="DateTime",type = SerializeType.Default)	
	public String occurDate = "";
	/**
	 * //日志信息描述
	 * machine="" length="0" index="4" desc="" require="false"
	 * 后端：String 客户端：Dynamic
	 */	
	@SerializeField(format = "", index = 4,length = 0,require = false, serverType="String",type = SerializeType.Dynamic)
	public String description = "";
	
	/**
	 * All fields are primitive or String, so the field copy is a full copy.
	 */
	@Override
	public OtherClientLogModel clone(){
		OtherClientLogModel other = null;
		try{
			Object tempObject = super.clone();
			other = (OtherClientLogModel)tempObject;
		}
		catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}		
		return other;
	}
	
	/**
	 * Every log entry is tagged on creation with this service code.
	 */
	public OtherClientLogModel(){
		this.realServiceCode = "95000201";
	}
}
