/*
 * Request bean that submits one qualification record for a merchant. It carries the merchant id, a
 * qualification type, two image ids, a certificate number and an enterprise name, followed by the
 * usual flag and extension at indexes 6 and 7. No field is marked required, so every value,
 * including merchantsId, may be left at its zero or empty default. The constructor sets the
 * realServiceCode that DistrictLocalMerchantsQualificationAddResponse also uses.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictLocalMerchantsQualificationAddRequest extends CtripBusinessBean implements Cloneable
{
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int merchantsId = 0;

	@SerializeField(format = "", index = 1, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int qualificationType = 0;

	/**
	 * Images are referenced only by int ids here, with no URL or image data in the request. Zero
	 * is the unset default for both imageId and additionalImageId.
	 */
	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int imageId = 0;

	@SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int additionalImageId = 0;

	/**
	 * Free-form strings default to "" rather than null, so unset text fields still hold a value.
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String certificateNumber = "";

	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String enterpriseName = "";

	@SerializeField(format = "", index = 6, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	public DistrictLocalMerchantsQualificationAddRequest()
	{
		realServiceCode = "22012701";
	}

	@Override
	public DistrictLocalMerchantsQualificationAddRequest clone()
	{
		// All fields are ints or Strings, so the copy from super.clone needs no further work. If
		// super.clone throws, null is returned after logging.
		DistrictLocalMerchantsQualificationAddRequest out = null;
		try {
			out = (DistrictLocalMerchantsQualificationAddRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return out;
	}
}
