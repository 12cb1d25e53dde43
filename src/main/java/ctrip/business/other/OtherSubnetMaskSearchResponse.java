/*
 * Response bean for the network mask lookup. Indexes 0 and 1 repeat the request's flag and
 * extension tags, followed by an integer return code and an iPAddress string. Its service code
 * matches OtherSubnetMaskSearchRequest.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 网络掩码查询返回
 */
public class OtherSubnetMaskSearchResponse extends CtripBusinessBean implements Cloneable{

	public OtherSubnetMaskSearchResponse(){
		// 服务编码，根据不同服务定制
    	realServiceCode = "95002201";
    }

	/**
	 * 查询标志
	 */
	@SerializeField(format="",index=0,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	public int flag;
	/**
	 * Same tag as the request's extension field at index 1.
	 */
	@SerializeField(format="",index=1,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	public String extension;
	/**
	 * 返回结果
	 */
	@SerializeField(format="",index=2,length=4,require=false,serverType="Int32",type=SerializeType.Default)
	public int retCode;
	/**
	 * Last tagged field, index 3, a dynamic-length string like extension.
	 */
	@SerializeField(format="",index=3,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	public String iPAddress;

	/**
	 * 重写clone()函数
	 */
	@Override
	public OtherSubnetMaskSearchResponse clone(){
		OtherSubnetMaskSearchResponse other = null;
		try{
			// Every field is an int or a String, so super.clone alone copies the whole bean; on
			// failure the error is logged and null is returned.
			other = (OtherSubnetMaskSearchResponse)super.clone();
		}catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}
		return other;
	}

	/**
	 * 为字段赋初始值
	 */
    {
    	flag = 0;
        extension = "";
        retCode = 0;
        iPAddress = "";
    }
}
