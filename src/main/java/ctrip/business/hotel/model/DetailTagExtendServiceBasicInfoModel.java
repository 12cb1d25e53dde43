/*
 * Describes one extended service on a detail tag, serialized at indices 0 to 3. It holds the
 * service type, its display name, a serviceMap code and a ServiceParameterModel. Per its format
 * list, serviceType tells H5 jump services from natively controlled ones, and serviceMap picks one
 * of four entries. clone copies the parameter object only when it is present.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 详情标签扩展服务基本信息
 */
public class DetailTagExtendServiceBasicInfoModel extends CtripBusinessBean implements Cloneable{
		
	/**
	 * 服务类型
	 */
	@SerializeField(index = 0, type = SerializeType.Int4, require = true, length = 0, serverType = "", format = "1：H5跳转类 ;2：Native控制类")
	public int serviceType = 0;
	/**
	 * 服务展示名称
	 */
	@SerializeField(index = 1, type = SerializeType.Dynamic, require = true, length = 0, serverType = "", format = "")
	public String serviceDisplayName = "";
	/**
	 * 服务对应Map
	 */
	@SerializeField(index = 2, type = SerializeType.Int10, require = true, length = 0, serverType = "", format = "1 = 附近热卖酒店;2 = 特色酒店;3 = 同品牌酒店;4 = 比价入口                   ")
	public int serviceMap = 0;
	/**
	 * 服务参数信息
	 */
	@SerializeField(index = 3, type = SerializeType.NullableClass, require = true, length = 0, serverType = "ServiceParameter", format = "")
	public ServiceParameterModel serviceParaModel = new ServiceParameterModel();

	/**
	 * This realServiceCode is the same value DetailTagHotelBasicInfoModel sets.
	 */
	public DetailTagExtendServiceBasicInfoModel() {
		this.realServiceCode = "15005003";
	}

	@Override
	public DetailTagExtendServiceBasicInfoModel clone() {
		DetailTagExtendServiceBasicInfoModel out = null;
		try {
			out = (DetailTagExtendServiceBasicInfoModel) super.clone();
			// A null parameter object stays null in the copy, so calling clone on null never
			// triggers the logged error path.
			if (this.serviceParaModel != null) {
				// Replaces the reference that super.clone carried over with the parameter object's
				// own clone() result.
				out.serviceParaModel = this.serviceParaModel.clone();
			}
		} catch (Exception e) {
			// Logs the failure. The result is null only if super.clone itself threw.
			ExceptionLogger.logException("Exception", e);
		}
		return out;
	}
}
