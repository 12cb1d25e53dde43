/*
 * Holds comment configuration for service code 15005601: a version model, an optional list of
 * simple group models and an optional list of BasicItemSettingModel static data entries. Only
 * versionInfoModel is required in its SerializeField tag. clone copies the bean and replaces the
 * version model with its own clone when it is not null. It also replaces both lists with
 * BeanListCloner copies.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicItemSettingModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 点评配置信息
 * 服務編碼：15005601
 *
 */
public class HotelModuleCommentConfigInformationModel extends CtripBusinessBean implements
		Cloneable{
	
	/**
	 * 静态数据的版本号
	 */
	@SerializeField(serverType="HotelModuleVersionInformation", type=ctrip.business.handle.annotation.SerializeType.NullableClass, index=0, length=0, require=true, format="")
	public HotelModuleVersionInformationModel versionInfoModel = new HotelModuleVersionInformationModel();
	
	/**
	 * 分组信息列表
	 */
	@SerializeField(serverType="HotelModuleConfigSimpleGroupInformation", type=ctrip.business.handle.annotation.SerializeType.List, index=1, length=0, require=false, format="")
	public ArrayList<HotelModuleConfigSimpleGroupInformationModel> groupInfoList = new ArrayList<HotelModuleConfigSimpleGroupInformationModel>();
	
	/**
	 * 静态数据
	 */
	@SerializeField(serverType="BasicItemSetting", type=ctrip.business.handle.annotation.SerializeType.List, index=2, length=0, require=false, format="")
	public ArrayList<BasicItemSettingModel> settingsList = new ArrayList<BasicItemSettingModel>();
	
	/**
	 * DefaultConstructor
	 */
	public HotelModuleCommentConfigInformationModel() {
		super();
		realServiceCode = "15005601";
	}
	
	@Override
	public HotelModuleCommentConfigInformationModel clone() {
		HotelModuleCommentConfigInformationModel o = null;
		try{
			o = (HotelModuleCommentConfigInformationModel)super.clone();
			// A null version model is skipped, so that field stays as super.clone() set it.
			if (versionInfoModel != null)
				o.versionInfoModel = versionInfoModel.clone();
			// The lists are replaced after the version model, so if the version clone throws, both
			// lists stay as in the super.clone() copy.
			o.groupInfoList = BeanListCloner.cloneBeans(groupInfoList);
			o.settingsList = BeanListCloner.cloneBeans(settingsList);
		}catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}
		// Null is returned only when super.clone() throws; later failures return a partly replaced
		// copy.
		return o;
	}
}
