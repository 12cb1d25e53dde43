/*
 * Response bean wrapping a single MainSuggestItemModel together with flag and extension. clone
 * additionally copies that nested model through its own clone method, so the copy does not rely on
 * super.clone for this field.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.MainSuggestItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictMainItemSearchResponse extends CtripBusinessBean implements Cloneable
{
	/**
	 * Tagged NullableClass and initialised to a new instance, so the field is non-null until
	 * something sets it to null.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "MainSuggestItem", type = SerializeType.NullableClass)
	public MainSuggestItemModel mainItemModel = new MainSuggestItemModel();

	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	public DistrictMainItemSearchResponse()
	{
		realServiceCode = "22003301";
	}

	@Override
	public DistrictMainItemSearchResponse clone()
	{
		DistrictMainItemSearchResponse out = null;
		try {
			out = (DistrictMainItemSearchResponse) super.clone();

			// The null check lets a response whose model was set to null still be cloned without a
			// NullPointerException. In that case the field is left as super.clone produced it.
			if (mainItemModel != null) {
				out.mainItemModel = mainItemModel.clone();
			}
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return out;
	}
}
