/*
 * Request bean for replying to a question under service code 22009501, which
 * DistrictAskReplyResponse shares. It has the same shape as the question-posting request, except
 * that askId in slot 0 takes the place of title and districtId. So content, pictrueList, flag,
 * extension, uniqueId, latitude and longitude sit one slot lower, at 1 to 7. clone() copies the
 * bean and then takes a separate copy of pictrueList, the only mutable field.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.DistrictPictrueItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictAskReplyRequest extends CtripBusinessBean implements Cloneable{
	public DistrictAskReplyRequest(){
		super();
		super.realServiceCode="22009501";
	}

	/**
	 * Identifies the question being answered. Its default of 0 goes out unchanged if it is never
	 * set, because require is false.
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int askId = 0;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String content = "";

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "DistrictPictrueItem", type = SerializeType.List)
	public ArrayList<DistrictPictrueItemModel> pictrueList = new ArrayList<DistrictPictrueItemModel>();

	@SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String uniqueId = "";

	/**
	 * A Decimal kept as a String, with pattern #0.000000 and length 12. It pairs with longitude in
	 * slot 7.
	 */
	@SerializeField(format = "#0.000000", index = 6, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String latitude = "";

	@SerializeField(format = "#0.000000", index = 7, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String longitude = "";

	@Override
	public DistrictAskReplyRequest clone() {
		DistrictAskReplyRequest newObj = null;
		try {
			newObj = (DistrictAskReplyRequest) super.clone();
			// If this throws, the logged copy keeps the original's pictrueList reference from
			// super.clone().
			newObj.pictrueList=BeanListCloner.cloneBeans(this.pictrueList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		// Null only when super.clone() or the cast failed.
		return newObj;
	}
}
