/*
 * Reply for service code 95006101, matching GlobalADListSearchRequest, carrying a required list of
 * ad information models that starts empty.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.other.model.GlobalADInformationModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class GlobalADListSearchResponse extends CtripBusinessBean implements Cloneable{

	@SerializeField(
			index = 0,
			length = 0,
			require = true,
			serverType = "GlobalADInformation",
			type = SerializeType.List)
	public ArrayList<GlobalADInformationModel> globalADInfoList = new ArrayList<GlobalADInformationModel>();

	public GlobalADListSearchResponse() {
		this.realServiceCode  = "95006101" ;
	}

	/**
	 * Replaces the list reference copied by super.clone with the output of
	 * BeanListCloner.cloneBeans for the original list. On an exception the logged error leaves
	 * newObj either null or holding the shallow copy.
	 */
	public GlobalADListSearchResponse clone()  {
		GlobalADListSearchResponse newObj = null ;
		try {
			newObj = (GlobalADListSearchResponse) super.clone();
			newObj.globalADInfoList = BeanListCloner.cloneBeans(this.globalADInfoList) ;
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		;

		return newObj;

	}

}
