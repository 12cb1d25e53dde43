/*
 * Entry bean for the 23000906 recommendation request. Each instance describes one lookup: a
 * request id, departure and arrival city ids and names, a business type and detail, and five
 * extension tags, all as strings. The twelve fields take SerializeField indexes 0 through 11 in
 * declaration order, and each is required, of Dynamic type, with server type String. Instances sit
 * in CarProductRecommendRequest.remdinfoList and are handed to BeanListCloner.cloneBeans when that
 * request is cloned.
 */
package ctrip.business.carProduct.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 *  服务代码 23000906
 * **/

public class remdinfoModel extends CtripBusinessBean implements Cloneable{

	public remdinfoModel(){
		 // This is the same code the request bean holding these entries sets.
		 realServiceCode = "23000906";
	}

	@Override
	public remdinfoModel clone() {
		remdinfoModel ret = null;
		try {
			// All fields are Strings, so this single super.clone() is the whole copy and no field
			// is reassigned afterwards.
			ret = (remdinfoModel) super.clone();
			 
		} catch (Exception e) {
			// On any exception ret stays null, so callers get null instead of an exception.
			ExceptionLogger.logException("Exception", e);
		}

		return ret;
	}
	
	/*
	 数据请求的唯一编号
	 */
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 0, serverType = "String", format = "", length = 0)
	public String reqid="";

	
	/*
	 出发地ID
	 */
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 1, serverType = "String", format = "", length = 0)
	public String dcityid="";

	
	/*
	 出发地名
	 */
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 2, serverType = "String", format = "", length = 0)
	public String dcityname="";

	
	/*
	 目的地ID
	 */
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 3, serverType = "String", format = "", length = 0)
	public String acityid="";

	
	/*
	 目的地名
	 */
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 4, serverType = "String", format = "", length = 0)
	public String acityname="";

	
	/*
	 业务类型ID
	 */
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 5, serverType = "String", format = "", length = 0)
	public String biztype="";

	
	/*
	 细分业务类型
	 */
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 6, serverType = "String", format = "", length = 0)
	public String bizdetail="";

	
	/*
	 扩展标签1
	 */
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 7, serverType = "String", format = "", length = 0)
	public String extendno1="";

	
	/*
	 扩展标签2
	 */
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 8, serverType = "String", format = "", length = 0)
	public String extendno2="";

	
	/*
	 扩展标签3
	 */
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 9, serverType = "String", format = "", length = 0)
	public String extendno3="";

	
	/*
	 扩展标签4
	 */
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 10, serverType = "String", format = "", length = 0)
	public String extendno4="";

	
	/*
	 扩展标签5
	 */
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 11, serverType = "String", format = "", length = 0)
	public String extendno5="";

}
