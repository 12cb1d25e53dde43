/*
 * Describes one extended service, serialized at indices 0 to 3: its type, display name, an icon
 * description object and a parameter object. Both nested objects are NullableClass fields that
 * start non-null. clone copies each one separately and leaves a null one as null.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 扩展服务基本信息
 */
public class ExtendServiceBasicInfoModel extends CtripBusinessBean implements Cloneable{
		
	/**
	 * 服务类型
	 */
	@SerializeField(index = 0, type = SerializeType.Int4, require = true, length = 0, serverType = "", format = "")
	public int serviceType = 0;
	/**
	 * 服务展示名称
	 */
	@SerializeField(index = 1, type = SerializeType.Dynamic, require = true, length = 0, serverType = "", format = "")
	public String serviceDisplayName = "";
	/**
	 * 服务图标信息
	 */
	@SerializeField(index = 2, type = SerializeType.NullableClass, require = true, length = 0, serverType = "ServiceIconInformation", format = "")
	public ServiceIconInformationModel serviceIconInfoModel = new ServiceIconInformationModel();
	/**
	 * 服务参数信息
	 */
	@SerializeField(index = 3, type = SerializeType.NullableClass, require = true, length = 0, serverType = "ServiceParameter", format = "")
	public ServiceParameterModel serviceParaModel = new ServiceParameterModel();

	/**
	 * Every instance carries this one fixed realServiceCode.
	 */
	public ExtendServiceBasicInfoModel() {
		this.realServiceCode = "15005002";
	}

	@Override
	public ExtendServiceBasicInfoModel clone() {
		ExtendServiceBasicInfoModel out = null;
		try {
			out = (ExtendServiceBasicInfoModel) super.clone();
			// Each nested object is checked on its own, so a null icon does not stop the
			// parameters from being copied.
			if (this.serviceIconInfoModel != null) {
				out.serviceIconInfoModel = this.serviceIconInfoModel.clone();
			}
			if (this.serviceParaModel != null) {
				out.serviceParaModel = this.serviceParaModel.clone();
			}
		} catch (Exception e) {
			// If the parameter copy throws, the icon has already been replaced but
			// serviceParaModel still holds the reference from super.clone, and that partial copy
			// is returned.
			ExceptionLogger.logException("Exception", e);
		}
		return out;
	}
}
