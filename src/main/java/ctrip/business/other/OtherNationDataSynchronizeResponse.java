/*
 * Response bean for hotel nation and region data synchronization. It carries an optional list of
 * OtherNationDataSynchronizeModel entries, empty by default. It shares its service code with the
 * request class. clone takes the inherited copy and then gives it the list that BeanListCloner
 * builds from this one.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.other.model.OtherNationDataSynchronizeModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 酒店国家区域数据同步
 * @sever OtherNationDataSynchronize
*/
public class OtherNationDataSynchronizeResponse extends CtripBusinessBean implements Cloneable{
	/**
	 * 国家区域数据列表
	 * @serverType OtherNationDataSynchronize
	*/
	@SerializeField(serverType="OtherNationDataSynchronize",require=false,length=0,index=0,format="",type=SerializeType.List)
	public ArrayList<OtherNationDataSynchronizeModel> nationDataList = new ArrayList<OtherNationDataSynchronizeModel>();
	
	public OtherNationDataSynchronizeResponse(){
		realServiceCode="95001801";
	}
	 
	@Override
	public OtherNationDataSynchronizeResponse clone() {
		OtherNationDataSynchronizeResponse object = null;
		try {
			object = (OtherNationDataSynchronizeResponse) super.clone();
	 		// If cloneBeans throws, the copy made by super.clone is still returned with the list
	 		// reference it already holds.
	 		object.nationDataList = BeanListCloner.cloneBeans(nationDataList);  
	 	}catch(Exception e){
			// The exception is logged and swallowed; null results only from a failure in
			// super.clone.
			ExceptionLogger.logException("Exception", e);
	 	}
		return object;
	}
}
