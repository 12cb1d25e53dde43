/*
 * Describes a paged query for comments on a resource: the resource id and type and the page index,
 * plus optional star type, sort type, globlePoiId and a clientAuth string. Like the other classes
 * here, it sets its service code in the constructor and offers a field copy through clone.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 攻略-目的地：景点信息点评列表查询接口
 * 
 */
public class DistrictSightCommentListSearchRequest extends CtripBusinessBean implements Cloneable {
	// 景点id
	@SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int resouceId = 0;

	// 资源类型
	@SerializeField(format = "", index = 1, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int resourceType = 0;

	// 页码
	@SerializeField(format = "", index = 2, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int pageIndex = 0;

	/**
	 * Indices 0 to 2 are required; flag at index 3 and every field after it are optional.
	 */
	@SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	// 点评类型
	@SerializeField(format = "", index = 5, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int starType = 0;

	/**
	 * clientAuth is an optional String with an empty-string default, serialized in the same
	 * Dynamic form as extension.
	 */
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String clientAuth = "";

	// 资源所在poiId
	@SerializeField(format = "", index = 7, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int globlePoiId = 0;

	// 排序方式
	@SerializeField(format = "", index = 8, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int sortType = 0;

	public DistrictSightCommentListSearchRequest() {
		// Same code as DistrictSightCommentListSearchResponse.
		realServiceCode = "22006901";
	}

	@Override
	public DistrictSightCommentListSearchRequest clone() {
		DistrictSightCommentListSearchRequest newObj = null;
		try {
			// All fields are int or String, so nothing beyond super.clone is needed.
			newObj = (DistrictSightCommentListSearchRequest) super.clone();
		} catch (Exception e) {
			// Logged and swallowed; the method then returns null because newObj was never
			// assigned.
			ExceptionLogger.logException("Exception", e);

		}
		return newObj;
	}

}
