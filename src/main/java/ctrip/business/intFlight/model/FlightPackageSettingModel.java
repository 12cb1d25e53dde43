/*
 * Groups one package category, insurance (1) or gift card (2) per its format string, with a list
 * of detail settings. packageType defaults to BasicPackageTypeEnum.NULL and the list to empty, and
 * both are marked required for serialization. clone copies the object, then gives the copy the
 * list that BeanListCloner.cloneBeans returns for settingDetailList.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPackageTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * @brief 保险与代金券项目信息
 */
public class FlightPackageSettingModel extends CtripBusinessBean implements Cloneable{

	public FlightPackageSettingModel() {
		// super() runs first, so the realServiceCode assigned on the next line is the value that
		// remains.
		super();
		realServiceCode = "11000502";
	}
	
	/**
	 * @brief 项目类型
	 */
	@SerializeField(format = "1=Insurance=保险;2=Coupon=礼品卡", index = 0, length = 0, require = true, serverType = "BasicPackageType", type = SerializeType.Enum)
	public BasicPackageTypeEnum packageType = BasicPackageTypeEnum.NULL;
	
	/**
	 * @brief 项目明细列表
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "PackageSettingInformation", type = SerializeType.List)
	public ArrayList<PackageSettingInformationModel> settingDetailList = new ArrayList<PackageSettingInformationModel>();
	
	@Override
	public FlightPackageSettingModel clone() {
		
		FlightPackageSettingModel newModel = null;
		
		try {
			newModel = (FlightPackageSettingModel)super.clone();
			
			// The list field is reassigned to cloneBeans' result so the copy does not keep the
			// list reference that super.clone carried over. A new list field added to this class
			// needs the same treatment here.
			newModel.settingDetailList = BeanListCloner.cloneBeans(this.settingDetailList);
			
		} catch (Exception Ex) {
			// The exception is logged and swallowed. The return is null if super.clone failed, or
			// the copy without a replaced list if cloneBeans failed.
			ExceptionLogger.logException("Exception", Ex);
		}
		
		return newModel;
	}
}
