/*
 * Response bean for hotel station-and-city hot-data synchronization. It carries an optional list
 * of OtherHotelHotMetroDataSynchronizeModel entries, empty by default. The service code matches
 * the request class. clone makes the inherited copy and then replaces its list with the one
 * BeanListCloner builds from this instance's list.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.other.model.OtherHotelHotMetroDataSynchronizeModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 酒店站城关联热点数据同步
 * @sever OtherHotelHotMetroDataSynchronize
*/
public class OtherHotelHotMetroDataSynchronizeResponse extends CtripBusinessBean implements Cloneable{
	/**
	 * 热点数据列表
	 * @serverType OtherHotelHotMetroDataSynchronize
	*/
	@SerializeField(serverType="OtherHotelHotMetroDataSynchronize",require=false,length=0,index=0,format="",type=SerializeType.List)
	public ArrayList<OtherHotelHotMetroDataSynchronizeModel> hotDataList = new ArrayList<OtherHotelHotMetroDataSynchronizeModel>();
	
	public OtherHotelHotMetroDataSynchronizeResponse(){
		realServiceCode="95001901";
	}
	 
	@Override
	public OtherHotelHotMetroDataSynchronizeResponse clone() {
		OtherHotelHotMetroDataSynchronizeResponse object = null;
		try {
			object = (OtherHotelHotMetroDataSynchronizeResponse) super.clone();
	 		// If cloneBeans throws, the copy made by super.clone is still returned, holding the
	 		// list reference it was given there.
	 		object.hotDataList = BeanListCloner.cloneBeans(hotDataList);  
	 	}catch(Exception e){
			// The exception is logged, not propagated; null reaches the caller only if super.clone
			// fails.
			ExceptionLogger.logException("Exception", e);
	 	}
		return object;
	}
}
