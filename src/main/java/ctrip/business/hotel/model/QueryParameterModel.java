/*
 * Holds one query parameter: a required integer query type followed by an optional value, name, id
 * and extension, all four as variable-length strings with server type String, serialized by index
 * 0 to 4. The constructor stores the service code, and clone is a field copy only, which is enough
 * because every field is an int or a String.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 查询参数实体模型
 * 
 * @Servicecode 15004901
 */
public class QueryParameterModel extends CtripBusinessBean  implements Cloneable {

	/**
	 * 查询类型
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int queryType = 0;

	/**
	 * 查询值
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)                                                                                
	public String queryValue = "";
	
	/**
	 * 查询名称
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)                                                                                
	public String queryName = "";
	
	/**
	 * Optional identifier at index 3, carried as a variable-length string and empty by default.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)                                                                                
	public String queryId = "";
	
	/**
	 * Optional string at index 4, empty by default; a new field would take index 5 to keep the
	 * order unbroken.
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)                                                                                
	public String extention = "";
	
	
	public QueryParameterModel() {
		this.realServiceCode = "15004901";
	}
	@Override
	public QueryParameterModel clone() {
		QueryParameterModel item = null;
		try {
			// If cloning fails, the exception is logged and null is returned, so callers should
			// check the result.
			item = (QueryParameterModel) super.clone();
		} catch (Exception exc) {
			ExceptionLogger.logException("Exception", exc);
		}
		return item;
	}
}
