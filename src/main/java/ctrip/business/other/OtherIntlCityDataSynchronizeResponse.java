/*
 * Response bean for international hotel destination data synchronization. It holds an optional
 * list of OtherIntlCityDataSynchronizeModel entries, empty by default; its annotation omits
 * format, which the other list fields set to an empty string. It shares its service code with the
 * request. clone copies the bean and then replaces the list through BeanListCloner.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.other.model.OtherIntlCityDataSynchronizeModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 取得国际酒店目的地数据库同步
 * @sever OtherIntlCityDataSynchronize
*/
public class OtherIntlCityDataSynchronizeResponse extends CtripBusinessBean implements Cloneable{
	/**
	 * 国际城市数据列表
	 * @serverType OtherIntlCityDataSynchronize
	*/
	@SerializeField(serverType="OtherIntlCityDataSynchronize",require=false,length=0,index=0,type=SerializeType.List)
	public ArrayList<OtherIntlCityDataSynchronizeModel> intlCityDataSyncList = new ArrayList<OtherIntlCityDataSynchronizeModel>();
	
	public OtherIntlCityDataSynchronizeResponse(){
		realServiceCode="95001701";
	}
	 
	@Override
	public OtherIntlCityDataSynchronizeResponse clone() {
		OtherIntlCityDataSynchronizeResponse object = null;
		try {
			object = (OtherIntlCityDataSynchronizeResponse) super.clone();
	 		// If cloneBeans throws, the copy is still returned, carrying the list reference from
	 		// super.clone.
	 		object.intlCityDataSyncList = BeanListCloner.cloneBeans(intlCityDataSyncList);  
	 	}catch(Exception e){
			// Null results only from a failure in super.clone; the cause is logged.
			ExceptionLogger.logException("Exception", e);
	 	}
		return object;
	}
}
