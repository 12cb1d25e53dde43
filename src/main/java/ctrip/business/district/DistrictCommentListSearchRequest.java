/*
 * Request bean for service code "21011101", asking for one page of comments. The page is chosen by
 * search type and search value, and the order by order name and order type. searchType,
 * searchValue, pageNumber, orderName and orderType are marked required, while serviceVersion, flag
 * and extension are optional. clone returns a shallow copy, which covers every field since they
 * are all ints or strings. If cloning fails, clone logs the exception and returns null.
 */
package ctrip.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictCommentListSearchRequest extends CtripBusinessBean implements
		Cloneable {
	public DistrictCommentListSearchRequest() {
		this.realServiceCode = "21011101";
	}

	@SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int serviceVersion = 0;

	@SerializeField(format = "", index = 1, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int searchType = 0;

	/**
	 * searchValue allows length 10, while searchType, pageNumber and the two ordering fields allow
	 * length 4.
	 */
	@SerializeField(format = "", index = 2, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int searchValue = 0;

	@SerializeField(format = "", index = 3, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int pageNumber = 0;

	@SerializeField(format = "", index = 4, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int orderName = 0;

	@SerializeField(format = "", index = 5, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int orderType = 0;

	@SerializeField(format = "", index = 6, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	@Override
	public DistrictCommentListSearchRequest clone() {
		DistrictCommentListSearchRequest clone = null;
		try {
			clone = (DistrictCommentListSearchRequest) super.clone();
		} catch (Exception ex) {
			ExceptionLogger.logException("Exception", ex);
		}
		return clone;
	}

}
