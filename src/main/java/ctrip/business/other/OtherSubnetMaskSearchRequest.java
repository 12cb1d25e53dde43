/*
 * Request bean for the network mask lookup, carrying an integer flag and an extension string, both
 * optional in their tags. OtherSubnetMaskSearchResponse repeats these two fields at the same
 * indexes and uses the same service code.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 网络掩码查询
 */
public class OtherSubnetMaskSearchRequest extends CtripBusinessBean implements Cloneable{

	public OtherSubnetMaskSearchRequest(){
		// 服务编码，根据不同服务定制
    	realServiceCode = "95002201";
    }

	/**
	 * 查询标志
	 */
	@SerializeField(format="",index=0,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	public int flag;
	/**
	 * 扩展信息
	 */
	@SerializeField(format="",index=1,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	public String extension;

	/**
	 * 重写clone()函数
	 */
	@Override
	public OtherSubnetMaskSearchRequest clone(){
		OtherSubnetMaskSearchRequest other = null;
		try{
			other = (OtherSubnetMaskSearchRequest)super.clone();
		}catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}
		return other;
	}

	/**
	 * 为字段赋初始值
	 */
    {
    	// Zero and the empty string are what both optional fields hold unless the caller sets
    	// them.
    	flag = 0;
    	extension = "";
    }
}
