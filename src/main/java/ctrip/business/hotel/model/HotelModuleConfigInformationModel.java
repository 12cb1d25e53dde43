/*
 * Holds module configuration for service code 15005601: a required version model and an optional
 * configInfoData string serialized as Dynamic10. clone copies the bean and gives the copy its own
 * version model clone. The string needs no copy because Strings are immutable.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 模块配置信息
 * 服務編碼：15005601
 *
 */
public class HotelModuleConfigInformationModel extends CtripBusinessBean implements
		Cloneable{
	
	/**
	 * 静态数据的版本号
	 */
	@SerializeField(serverType="HotelModuleVersionInformation", type=ctrip.business.handle.annotation.SerializeType.NullableClass, index=0, length=0, require=true, format="")
	public HotelModuleVersionInformationModel versionInfoModel = new HotelModuleVersionInformationModel();
	
	/**
	 * 静态数据
	 */
	@SerializeField(serverType="", type=ctrip.business.handle.annotation.SerializeType.Dynamic10, index=1, length=0, require=false, format="")
	public String configInfoData = "";
	
	/**
	 * DefaultConstructor
	 */
	public HotelModuleConfigInformationModel() {
		super();
		realServiceCode = "15005601";
	}
	
	@Override
	public HotelModuleConfigInformationModel clone() {
		HotelModuleConfigInformationModel o = null;
		try{
			o = (HotelModuleConfigInformationModel)super.clone();
			// Skipped when versionInfoModel is null. If this clone throws, the failure is logged
			// and the method returns the super.clone() copy without a fresh version model.
			if (versionInfoModel != null)
				o.versionInfoModel = versionInfoModel.clone();
		}catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
