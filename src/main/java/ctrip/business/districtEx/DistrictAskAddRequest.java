/*
 * Request bean for posting a question under service code 22009701, which DistrictAskAddResponse
 * also uses. Slots 0 to 8 carry the title, content, districtId, a list of DistrictPictrueItemModel
 * pictures, flag, extension, uniqueId and a latitude and longitude pair. clone() is a shallow copy
 * plus a separate copy of pictrueList, because that list is the only mutable field. Strings and
 * ints can stay shared.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.DistrictPictrueItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictAskAddRequest extends CtripBusinessBean implements Cloneable{
	public DistrictAskAddRequest(){
		super();
		super.realServiceCode="22009701";
	}

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String title = "";

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String content = "";

	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int districtId = 0;

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "DistrictPictrueItem", type = SerializeType.List)
	public ArrayList<DistrictPictrueItemModel> pictrueList = new ArrayList<DistrictPictrueItemModel>();

	@SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String uniqueId = "";

	/**
	 * The value is kept as a String even though the server type is Decimal. The pattern #0.000000
	 * asks for six digits after the point within length 12. The default empty string means no
	 * position is set.
	 */
	@SerializeField(format = "#0.000000", index = 7, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String latitude = "";

	/**
	 * Uses the same pattern and length as latitude. The two should be filled together so that they
	 * give one position.
	 */
	@SerializeField(format = "#0.000000", index = 8, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String longitude = "";

	@Override
	public DistrictAskAddRequest clone() {
		DistrictAskAddRequest newObj = null;
		try {
			newObj = (DistrictAskAddRequest) super.clone();
			// Replaces the list reference that super.clone() copied, so adding pictures to the
			// copy leaves the original's list as it was.
			newObj.pictrueList=BeanListCloner.cloneBeans(this.pictrueList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		// Null means super.clone() or the cast failed, and the exception has already been logged.
		return newObj;
	}
}
